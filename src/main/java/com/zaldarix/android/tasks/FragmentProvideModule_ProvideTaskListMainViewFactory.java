/*
 * Turns the current Fragment into an ITaskListMainView through
 * FragmentProvideModule.provideTaskListMainView. get asks fragmentProvider for the Fragment on
 * every call and defers to the static method. A null from the module throws instead of being
 * returned.
 */
package com.zaldarix.android.tasks;

import androidx.fragment.app.Fragment;

import com.zaldarix.android.tasks.tasklist.mvp.ITaskListMainView;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentProvideModule_ProvideTaskListMainViewFactory implements Provider {
  private final Provider<Fragment> fragmentProvider;

  public FragmentProvideModule_ProvideTaskListMainViewFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  public static ITaskListMainView provideTaskListMainView(Fragment fragment) {
    return Preconditions.checkNotNullFromProvides(FragmentProvideModule.INSTANCE.provideTaskListMainView(fragment));
  }

  @Override
  public ITaskListMainView get() {
    return provideTaskListMainView(fragmentProvider.get());
  }
}
