/*
 * Builds the ITaskListRenderView from the current Fragment through
 * FragmentProvideModule.provideTaskListRenderView. get pulls the Fragment from fragmentProvider on
 * each call and delegates to the static method. A null module result throws through Preconditions.
 */
package com.zaldarix.android.tasks;

import androidx.fragment.app.Fragment;

import com.zaldarix.android.tasks.tasklist.mvp.ITaskListRenderView;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentProvideModule_ProvideTaskListRenderViewFactory implements Provider {
  private final Provider<Fragment> fragmentProvider;

  public FragmentProvideModule_ProvideTaskListRenderViewFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  public static ITaskListRenderView provideTaskListRenderView(Fragment fragment) {
    return Preconditions.checkNotNullFromProvides(FragmentProvideModule.INSTANCE.provideTaskListRenderView(fragment));
  }

  @Override
  public ITaskListRenderView get() {
    return provideTaskListRenderView(fragmentProvider.get());
  }
}
