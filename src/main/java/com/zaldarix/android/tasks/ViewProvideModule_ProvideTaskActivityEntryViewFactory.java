/*
 * Supplies an ITaskActivityEntryView to Dagger by passing the View from viewProvider to
 * ViewProvideModule.INSTANCE.
 */
package com.zaldarix.android.tasks;

import android.view.View;

import com.zaldarix.android.tasks.taskdetails.mvp.ITaskActivityEntryView;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewProvideModule_ProvideTaskActivityEntryViewFactory implements Provider {
  private final Provider<View> viewProvider;

  public ViewProvideModule_ProvideTaskActivityEntryViewFactory(Provider<View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  public static ITaskActivityEntryView provideTaskActivityEntryView(View view) {
    // The static form lets callers build the view without a Provider, and a null result from the
    // module raises an exception here.
    return Preconditions.checkNotNullFromProvides(ViewProvideModule.INSTANCE.provideTaskActivityEntryView(view));
  }

  @Override
  public ITaskActivityEntryView get() {
    // Each call resolves the View anew.
    return provideTaskActivityEntryView(viewProvider.get());
  }
}
