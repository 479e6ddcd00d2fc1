/*
 * Supplies new AcceptInterceptor instances through the javax.inject Provider interface; create()
 * always returns one shared factory, but each get() or newInstance() call builds a fresh
 * interceptor.
 */
package com.zaldarix.android.api.okhttp.interceptors;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class AcceptInterceptor_Factory implements Provider<AcceptInterceptor> {
  @Override
  public AcceptInterceptor get() {
    return newInstance();
  }

  public static AcceptInterceptor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AcceptInterceptor newInstance() {
    return new AcceptInterceptor();
  }

  private static final class InstanceHolder {
    private static final AcceptInterceptor_Factory INSTANCE = new AcceptInterceptor_Factory();
  }
}
