/*
 * Derives the IMorePageView from the current Fragment through
 * FragmentProvideModule.provideMorePageView. get pulls a Fragment from fragmentProvider on every
 * call and passes it on. A null module result throws a NullPointerException via Preconditions.
 */
package com.zaldarix.android.tasks;

import androidx.fragment.app.Fragment;

import com.zaldarix.android.tasks.more.mvp.IMorePageView;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentProvideModule_ProvideMorePageViewFactory implements Provider {
  private final Provider<Fragment> fragmentProvider;

  public FragmentProvideModule_ProvideMorePageViewFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  public static IMorePageView provideMorePageView(Fragment fragment) {
    return Preconditions.checkNotNullFromProvides(FragmentProvideModule.INSTANCE.provideMorePageView(fragment));
  }

  @Override
  public IMorePageView get() {
    return provideMorePageView(fragmentProvider.get());
  }
}
