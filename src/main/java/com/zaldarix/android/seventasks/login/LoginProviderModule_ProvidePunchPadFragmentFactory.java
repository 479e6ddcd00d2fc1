/*
 * Resolves a PunchPadFragment by passing the current Fragment to
 * LoginProviderModule.providePunchPadFragment. get fetches the Fragment from fragmentProvider on
 * every call and defers to the static method. Preconditions.checkNotNullFromProvides turns a null
 * module result into a NullPointerException.
 */
package com.zaldarix.android.seventasks.login;

import androidx.fragment.app.Fragment;

import com.zaldarix.android.seventasks.punchpad.PunchPadFragment;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginProviderModule_ProvidePunchPadFragmentFactory implements Provider {
  private final Provider<Fragment> fragmentProvider;

  public LoginProviderModule_ProvidePunchPadFragmentFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  public static PunchPadFragment providePunchPadFragment(Fragment fragment) {
    return Preconditions.checkNotNullFromProvides(LoginProviderModule.INSTANCE.providePunchPadFragment(fragment));
  }

  @Override
  public PunchPadFragment get() {
    return providePunchPadFragment(fragmentProvider.get());
  }
}
