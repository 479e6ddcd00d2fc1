/*
 * Builds an ITaskItemInputBoxView for Dagger by forwarding a View from viewProvider to
 * ViewProvideModule.INSTANCE.
 */
package com.zaldarix.android.tasks;

import android.view.View;

import com.zaldarix.android.tasks.tasklist.mvp.ITaskItemInputBoxView;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewProvideModule_ProvideTaskItemInputBoxFactory implements Provider {
  private final Provider<View> viewProvider;

  public ViewProvideModule_ProvideTaskItemInputBoxFactory(Provider<View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  public static ITaskItemInputBoxView provideTaskItemInputBox(View view) {
    // Can be called directly with a View, and the null check makes a null module result fail at
    // this point.
    return Preconditions.checkNotNullFromProvides(ViewProvideModule.INSTANCE.provideTaskItemInputBox(view));
  }

  @Override
  public ITaskItemInputBoxView get() {
    return provideTaskItemInputBox(viewProvider.get());
  }
}
