/*
 * Serves as a Provider of UnauthorizedInterceptor; the interceptor takes no constructor arguments,
 * so one shared factory suffices, while get() still builds a new interceptor per call.
 */
package com.zaldarix.android.api.okhttp.interceptors;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class UnauthorizedInterceptor_Factory implements Provider<UnauthorizedInterceptor> {
  @Override
  public UnauthorizedInterceptor get() {
    return newInstance();
  }

  public static UnauthorizedInterceptor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UnauthorizedInterceptor newInstance() {
    return new UnauthorizedInterceptor();
  }

  private static final class InstanceHolder {
    private static final UnauthorizedInterceptor_Factory INSTANCE = new UnauthorizedInterceptor_Factory();
  }
}
