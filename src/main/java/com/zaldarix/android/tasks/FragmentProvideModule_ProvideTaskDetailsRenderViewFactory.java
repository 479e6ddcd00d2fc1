/*
 * Supplies the ITaskDetailsRenderView that FragmentProvideModule derives from the current
 * Fragment. get obtains that Fragment from fragmentProvider on each call before delegating. A null
 * result from the module surfaces as a NullPointerException through Preconditions.
 */
package com.zaldarix.android.tasks;

import androidx.fragment.app.Fragment;

import com.zaldarix.android.tasks.taskdetails.mvp.ITaskDetailsRenderView;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentProvideModule_ProvideTaskDetailsRenderViewFactory implements Provider {
  private final Provider<Fragment> fragmentProvider;

  public FragmentProvideModule_ProvideTaskDetailsRenderViewFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  public static ITaskDetailsRenderView provideTaskDetailsRenderView(Fragment fragment) {
    return Preconditions.checkNotNullFromProvides(FragmentProvideModule.INSTANCE.provideTaskDetailsRenderView(fragment));
  }

  @Override
  public ITaskDetailsRenderView get() {
    return provideTaskDetailsRenderView(fragmentProvider.get());
  }
}
