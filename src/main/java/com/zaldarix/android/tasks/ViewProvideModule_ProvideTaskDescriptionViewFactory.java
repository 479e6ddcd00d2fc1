/*
 * Provides an ITaskDescriptionView for injection, built from a View by the ViewProvideModule
 * singleton.
 */
package com.zaldarix.android.tasks;

import android.view.View;

import com.zaldarix.android.tasks.taskdetails.mvp.ITaskDescriptionView;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewProvideModule_ProvideTaskDescriptionViewFactory implements Provider {
  private final Provider<View> viewProvider;

  public ViewProvideModule_ProvideTaskDescriptionViewFactory(Provider<View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  public static ITaskDescriptionView provideTaskDescriptionView(View view) {
    // A null from the module method is rejected with an exception rather than passed on.
    return Preconditions.checkNotNullFromProvides(ViewProvideModule.INSTANCE.provideTaskDescriptionView(view));
  }

  @Override
  public ITaskDescriptionView get() {
    // The factory holds no result, so each get asks viewProvider for a View first.
    return provideTaskDescriptionView(viewProvider.get());
  }
}
