/*
 * Provides the ITaskListOverviewView derived from the injected Fragment by
 * FragmentProvideModule.provideTaskListOverviewView. get reads the Fragment from its provider each
 * time and forwards it. Preconditions.checkNotNullFromProvides throws a NullPointerException if
 * the module yields null.
 */
package com.zaldarix.android.tasks;

import androidx.fragment.app.Fragment;

import com.zaldarix.android.tasks.tasklistoverview.mvp.ITaskListOverviewView;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentProvideModule_ProvideTaskListOverviewViewFactory implements Provider {
  private final Provider<Fragment> fragmentProvider;

  public FragmentProvideModule_ProvideTaskListOverviewViewFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  public static ITaskListOverviewView provideTaskListOverviewView(Fragment fragment) {
    return Preconditions.checkNotNullFromProvides(FragmentProvideModule.INSTANCE.provideTaskListOverviewView(fragment));
  }

  @Override
  public ITaskListOverviewView get() {
    return provideTaskListOverviewView(fragmentProvider.get());
  }
}
