package com.zaldarix.android.seventasks.login;

import androidx.fragment.app.Fragment;

import com.zaldarix.android.seventasks.pickers.CompanyPickerFragment;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a CompanyPickerFragment that LoginProviderModule derives from the current Fragment. On
 * every call, get pulls a Fragment from the wrapped provider and hands it to the static method. If
 * the module returns null, Preconditions.checkNotNullFromProvides throws a NullPointerException.
 */
public final class LoginProviderModule_ProvideCompanyPickerFragmentFactory implements Provider {
  private final Provider<Fragment> fragmentProvider;

  public LoginProviderModule_ProvideCompanyPickerFragmentFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  /**
   * Static, so a caller already holding a Fragment can skip the provider.
   */
  public static CompanyPickerFragment provideCompanyPickerFragment(Fragment fragment) {
    return Preconditions.checkNotNullFromProvides(LoginProviderModule.INSTANCE.provideCompanyPickerFragment(fragment));
  }

  @Override
  public CompanyPickerFragment get() {
    return provideCompanyPickerFragment(fragmentProvider.get());
  }
}
