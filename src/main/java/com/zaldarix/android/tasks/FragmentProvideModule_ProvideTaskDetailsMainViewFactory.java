/*
 * Resolves the ITaskDetailsMainView by handing the current Fragment to
 * FragmentProvideModule.provideTaskDetailsMainView. get reads a Fragment from fragmentProvider per
 * call, so both entry points behave alike. Preconditions throws if the module returns null.
 */
package com.zaldarix.android.tasks;

import androidx.fragment.app.Fragment;

import com.zaldarix.android.tasks.taskdetails.mvp.ITaskDetailsMainView;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentProvideModule_ProvideTaskDetailsMainViewFactory implements Provider {
  private final Provider<Fragment> fragmentProvider;

  public FragmentProvideModule_ProvideTaskDetailsMainViewFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  public static ITaskDetailsMainView provideTaskDetailsMainView(Fragment fragment) {
    return Preconditions.checkNotNullFromProvides(FragmentProvideModule.INSTANCE.provideTaskDetailsMainView(fragment));
  }

  @Override
  public ITaskDetailsMainView get() {
    return provideTaskDetailsMainView(fragmentProvider.get());
  }
}
