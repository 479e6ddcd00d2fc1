/*
 * Supplies CheckAutoLoginCapabilityUseCase instances through javax.inject's Provider interface,
 * wrapping a provider of AuthenticationStore. create() builds the factory, and get() delegates to
 * newInstance(), which can also build a use case directly from a store already in hand.
 */
package com.zaldarix.android.api.login;

import com.zaldarix.android.api.utils.AuthenticationStore;

import javax.inject.Provider;

public final class CheckAutoLoginCapabilityUseCase_Factory
    implements Provider<CheckAutoLoginCapabilityUseCase> {
  private final Provider<AuthenticationStore> authenticationStoreProvider;

  public CheckAutoLoginCapabilityUseCase_Factory(
      Provider<AuthenticationStore> authenticationStoreProvider) {
    this.authenticationStoreProvider = authenticationStoreProvider;
  }

  @Override
  public CheckAutoLoginCapabilityUseCase get() {
    // Each call asks the store provider again and builds a fresh use case; nothing is cached.
    return newInstance(authenticationStoreProvider.get());
  }

  public static CheckAutoLoginCapabilityUseCase_Factory create(
      Provider<AuthenticationStore> authenticationStoreProvider) {
    return new CheckAutoLoginCapabilityUseCase_Factory(authenticationStoreProvider);
  }

  public static CheckAutoLoginCapabilityUseCase newInstance(
      AuthenticationStore authenticationStore) {
    return new CheckAutoLoginCapabilityUseCase(authenticationStore);
  }
}
