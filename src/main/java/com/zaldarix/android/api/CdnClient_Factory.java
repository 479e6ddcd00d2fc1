/*
 * Supplies CdnClient objects through the Provider interface, and get builds a new CdnClient on
 * every call.
 */
package com.zaldarix.android.api;

import javax.inject.Provider;

public final class CdnClient_Factory implements Provider<CdnClient> {
  @Override
  public CdnClient get() {
    return newInstance();
  }

  public static CdnClient_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CdnClient newInstance() {
    return new CdnClient();
  }

  /**
   * The JVM initializes this holder only when INSTANCE is first read, so create lazily returns one
   * shared factory.
   */
  private static final class InstanceHolder {
    private static final CdnClient_Factory INSTANCE = new CdnClient_Factory();
  }
}
