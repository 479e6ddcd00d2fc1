/*
 * Dagger factory for ITaskActivityView: get resolves a View from viewProvider and hands it to the
 * ViewProvideModule singleton.
 */
package com.zaldarix.android.tasks;

import android.view.View;

import com.zaldarix.android.tasks.taskdetails.mvp.ITaskActivityView;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewProvideModule_ProvideTaskActivityViewFactory implements Provider {
  private final Provider<View> viewProvider;

  public ViewProvideModule_ProvideTaskActivityViewFactory(Provider<View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  public static ITaskActivityView provideTaskActivityView(View view) {
    // checkNotNullFromProvides turns a null return from the module into an exception, so consumers
    // can rely on a non-null view.
    return Preconditions.checkNotNullFromProvides(ViewProvideModule.INSTANCE.provideTaskActivityView(view));
  }

  @Override
  public ITaskActivityView get() {
    return provideTaskActivityView(viewProvider.get());
  }
}
