/*
 * Hands out AcceptLanguageInterceptor objects as a Provider; nothing is cached, so every get()
 * returns a distinct interceptor.
 */
package com.zaldarix.android.api.okhttp.interceptors;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class AcceptLanguageInterceptor_Factory implements Provider<AcceptLanguageInterceptor> {
  @Override
  public AcceptLanguageInterceptor get() {
    return newInstance();
  }

  public static AcceptLanguageInterceptor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AcceptLanguageInterceptor newInstance() {
    return new AcceptLanguageInterceptor();
  }

  /**
   * Holder idiom: the JVM initializes INSTANCE once, when create() first touches this class.
   */
  private static final class InstanceHolder {
    private static final AcceptLanguageInterceptor_Factory INSTANCE = new AcceptLanguageInterceptor_Factory();
  }
}
