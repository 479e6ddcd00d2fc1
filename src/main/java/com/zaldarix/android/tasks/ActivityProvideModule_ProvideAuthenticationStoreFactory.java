/*
 * Returns the AuthenticationStore from ActivityProvideModule.provideAuthenticationStore. get
 * simply delegates to the static method, and a null module result throws a NullPointerException
 * rather than being handed out.
 */
package com.zaldarix.android.tasks;

import com.zaldarix.android.api.utils.AuthenticationStore;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityProvideModule_ProvideAuthenticationStoreFactory implements Provider {
  public static AuthenticationStore provideAuthenticationStore() {
    return Preconditions.checkNotNullFromProvides(ActivityProvideModule.INSTANCE.provideAuthenticationStore());
  }

  @Override
  public AuthenticationStore get() {
    return provideAuthenticationStore();
  }
}
