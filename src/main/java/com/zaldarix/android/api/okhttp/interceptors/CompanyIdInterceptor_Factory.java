/*
 * Acts as a Provider of CompanyIdInterceptor objects with no dependencies; create() returns a
 * single lazily made factory, while each get() call constructs a new interceptor.
 */
package com.zaldarix.android.api.okhttp.interceptors;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class CompanyIdInterceptor_Factory implements Provider<CompanyIdInterceptor> {
  @Override
  public CompanyIdInterceptor get() {
    return newInstance();
  }

  public static CompanyIdInterceptor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CompanyIdInterceptor newInstance() {
    return new CompanyIdInterceptor();
  }

  private static final class InstanceHolder {
    private static final CompanyIdInterceptor_Factory INSTANCE = new CompanyIdInterceptor_Factory();
  }
}
