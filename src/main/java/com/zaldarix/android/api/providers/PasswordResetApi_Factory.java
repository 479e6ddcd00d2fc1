/*
 * Builds PasswordResetApi objects around the service the stored provider returns, querying it anew
 * on every get(). Its service type, ZaldaRixService, differs from the one
 * AccountLinkingApi_Factory uses, so the two are supplied by separate providers.
 */
package com.zaldarix.android.api.providers;

import com.zaldarix.android.api.ZaldaRixService;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class PasswordResetApi_Factory implements Provider<PasswordResetApi> {
  private final Provider<ZaldaRixService> serviceProvider;

  public PasswordResetApi_Factory(Provider<ZaldaRixService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public PasswordResetApi get() {
    return newInstance(serviceProvider.get());
  }

  public static PasswordResetApi_Factory create(Provider<ZaldaRixService> serviceProvider) {
    return new PasswordResetApi_Factory(serviceProvider);
  }

  public static PasswordResetApi newInstance(ZaldaRixService service) {
    return new PasswordResetApi(service);
  }
}
