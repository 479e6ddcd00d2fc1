/*
 * Provides HostInterceptor instances without any inputs; the one factory from create() is shared,
 * and get() delegates to newInstance, which builds a fresh interceptor each time.
 */
package com.zaldarix.android.api.okhttp.interceptors;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class HostInterceptor_Factory implements Provider<HostInterceptor> {
  @Override
  public HostInterceptor get() {
    return newInstance();
  }

  public static HostInterceptor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HostInterceptor newInstance() {
    return new HostInterceptor();
  }

  private static final class InstanceHolder {
    private static final HostInterceptor_Factory INSTANCE = new HostInterceptor_Factory();
  }
}
