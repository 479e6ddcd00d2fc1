/*
 * Declares the hook a dependency component calls to inject a LoginFragment.
 */
package com.zaldarix.android.seventasks.login;

public interface LoginFragment_GeneratedInjector {
  void injectLoginFragment(LoginFragment loginFragment);
}
