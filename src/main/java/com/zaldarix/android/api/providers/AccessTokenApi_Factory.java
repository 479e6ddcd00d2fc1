/*
 * Produces AccessTokenApi objects wired to the client that the stored provider returns. Each
 * create() call makes a new factory, and get() fetches the client afresh each time, so whether
 * interceptors share a client depends on how that provider is bound.
 */
package com.zaldarix.android.api.providers;

import com.zaldarix.android.api.ZaldaRixOAuthClient;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class AccessTokenApi_Factory implements Provider<AccessTokenApi> {
  private final Provider<ZaldaRixOAuthClient> oAuthClientProvider;

  public AccessTokenApi_Factory(Provider<ZaldaRixOAuthClient> oAuthClientProvider) {
    this.oAuthClientProvider = oAuthClientProvider;
  }

  @Override
  public AccessTokenApi get() {
    return newInstance(oAuthClientProvider.get());
  }

  public static AccessTokenApi_Factory create(Provider<ZaldaRixOAuthClient> oAuthClientProvider) {
    return new AccessTokenApi_Factory(oAuthClientProvider);
  }

  public static AccessTokenApi newInstance(ZaldaRixOAuthClient oAuthClient) {
    return new AccessTokenApi(oAuthClient);
  }
}
