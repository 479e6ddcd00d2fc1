/*
 * Builds a LocationPickerFragment from the current Fragment through
 * LoginProviderModule.provideLocationPickerFragment. get asks fragmentProvider for a Fragment each
 * time and delegates to the static method, so both paths behave alike. A null result from the
 * module throws a NullPointerException through Preconditions.
 */
package com.zaldarix.android.seventasks.login;

import androidx.fragment.app.Fragment;

import com.zaldarix.android.seventasks.pickers.LocationPickerFragment;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginProviderModule_ProvideLocationPickerFragmentFactory implements Provider {
  private final Provider<Fragment> fragmentProvider;

  public LoginProviderModule_ProvideLocationPickerFragmentFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  public static LocationPickerFragment provideLocationPickerFragment(Fragment fragment) {
    return Preconditions.checkNotNullFromProvides(LoginProviderModule.INSTANCE.provideLocationPickerFragment(fragment));
  }

  @Override
  public LocationPickerFragment get() {
    return provideLocationPickerFragment(fragmentProvider.get());
  }
}
