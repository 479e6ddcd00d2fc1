/*
 * Provides the LoginFragment that LoginProviderModule.provideLoginFragment derives from the
 * injected Fragment. get reads the Fragment afresh from its provider on each call, and a null from
 * the module throws instead of being returned.
 */
package com.zaldarix.android.seventasks.login;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginProviderModule_ProvideLoginFragmentFactory implements Provider {
  private final Provider<Fragment> fragmentProvider;

  public LoginProviderModule_ProvideLoginFragmentFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  public static LoginFragment provideLoginFragment(Fragment fragment) {
    return Preconditions.checkNotNullFromProvides(LoginProviderModule.INSTANCE.provideLoginFragment(fragment));
  }

  @Override
  public LoginFragment get() {
    return provideLoginFragment(fragmentProvider.get());
  }
}
