/*
 * Produces an ITagUserForTaskView from the injected Fragment using
 * FragmentProvideModule.provideTagUserForTaskView. get fetches the Fragment from its provider each
 * time and delegates to the static method. A null from the module is rejected with a
 * NullPointerException.
 */
package com.zaldarix.android.tasks;

import androidx.fragment.app.Fragment;

import com.zaldarix.android.tasks.tagging.ITagUserForTaskView;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentProvideModule_ProvideTagUserForTaskViewFactory implements Provider {
  private final Provider<Fragment> fragmentProvider;

  public FragmentProvideModule_ProvideTagUserForTaskViewFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  public static ITagUserForTaskView provideTagUserForTaskView(Fragment fragment) {
    return Preconditions.checkNotNullFromProvides(FragmentProvideModule.INSTANCE.provideTagUserForTaskView(fragment));
  }

  @Override
  public ITagUserForTaskView get() {
    return provideTagUserForTaskView(fragmentProvider.get());
  }
}
