/*
 * Dagger factory that adapts a View into an ITaskListItemView via the ViewProvideModule singleton.
 */
package com.zaldarix.android.tasks;

import android.view.View;

import com.zaldarix.android.tasks.tasklistoverview.mvp.ITaskListItemView;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewProvideModule_ProvideTaskListItemViewFactory implements Provider {
  private final Provider<View> viewProvider;

  public ViewProvideModule_ProvideTaskListItemViewFactory(Provider<View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  public static ITaskListItemView provideTaskListItemView(View view) {
    // A null from provideTaskListItemView raises an exception here instead of reaching the
    // consumer.
    return Preconditions.checkNotNullFromProvides(ViewProvideModule.INSTANCE.provideTaskListItemView(view));
  }

  @Override
  public ITaskListItemView get() {
    // No instance is stored, so every get repeats the lookup.
    return provideTaskListItemView(viewProvider.get());
  }
}
