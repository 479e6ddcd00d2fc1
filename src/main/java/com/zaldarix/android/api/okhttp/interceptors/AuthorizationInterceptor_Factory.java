/*
 * Creates AuthorizationInterceptor objects, each given an AccessTokenApi taken from the stored
 * provider. create() and the constructor only store that provider; it is first queried inside
 * get(), once per interceptor built.
 */
package com.zaldarix.android.api.okhttp.interceptors;

import com.zaldarix.android.api.providers.AccessTokenApi;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class AuthorizationInterceptor_Factory implements Provider<AuthorizationInterceptor> {
  private final Provider<AccessTokenApi> accessTokenApiProvider;

  public AuthorizationInterceptor_Factory(Provider<AccessTokenApi> accessTokenApiProvider) {
    this.accessTokenApiProvider = accessTokenApiProvider;
  }

  @Override
  public AuthorizationInterceptor get() {
    return newInstance(accessTokenApiProvider.get());
  }

  public static AuthorizationInterceptor_Factory create(Provider<AccessTokenApi> accessTokenApiProvider) {
    return new AuthorizationInterceptor_Factory(accessTokenApiProvider);
  }

  /**
   * Callers that already hold an AccessTokenApi can use this directly and skip the provider.
   */
  public static AuthorizationInterceptor newInstance(AccessTokenApi accessTokenApi) {
    return new AuthorizationInterceptor(accessTokenApi);
  }
}
