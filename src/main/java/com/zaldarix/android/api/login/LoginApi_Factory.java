/*
 * Builds LoginApi objects through javax.inject's Provider interface from a Context provider and a
 * ZaldaRixApiClient provider. get() resolves both providers on every call and passes them to
 * newInstance(), which calls the constructor, so each call yields a new LoginApi. create() wraps a
 * pair of providers in a factory.
 */
package com.zaldarix.android.api.login;

import android.content.Context;

import com.zaldarix.android.api.ZaldaRixApiClient;

import javax.inject.Provider;

public final class LoginApi_Factory implements Provider<LoginApi> {
  private final Provider<Context> contextProvider;

  private final Provider<ZaldaRixApiClient> apiClientProvider;

  public LoginApi_Factory(
      Provider<Context> contextProvider, Provider<ZaldaRixApiClient> apiClientProvider) {
    this.contextProvider = contextProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public LoginApi get() {
    return newInstance(contextProvider.get(), apiClientProvider.get());
  }

  public static LoginApi_Factory create(
      Provider<Context> contextProvider, Provider<ZaldaRixApiClient> apiClientProvider) {
    return new LoginApi_Factory(contextProvider, apiClientProvider);
  }

  public static LoginApi newInstance(Context context, ZaldaRixApiClient apiClient) {
    return new LoginApi(context, apiClient);
  }
}
