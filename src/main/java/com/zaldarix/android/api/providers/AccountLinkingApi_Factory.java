/*
 * Produces AccountLinkingApi objects around a ZaldaRixApi2 service obtained from the stored
 * provider. get() reads the provider on each call; newInstance lets code that already holds a
 * service build the API without any provider.
 */
package com.zaldarix.android.api.providers;

import com.zaldarix.android.api.ZaldaRixApi2;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class AccountLinkingApi_Factory implements Provider<AccountLinkingApi> {
  private final Provider<ZaldaRixApi2> serviceProvider;

  public AccountLinkingApi_Factory(Provider<ZaldaRixApi2> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public AccountLinkingApi get() {
    return newInstance(serviceProvider.get());
  }

  public static AccountLinkingApi_Factory create(Provider<ZaldaRixApi2> serviceProvider) {
    return new AccountLinkingApi_Factory(serviceProvider);
  }

  public static AccountLinkingApi newInstance(ZaldaRixApi2 service) {
    return new AccountLinkingApi(service);
  }
}
