package com.zaldarix.android.tasks;

import android.view.View;

import com.zaldarix.android.tasks.taskdetails.mvp.ITaskActivityView;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewProvideModule_ProvideTaskActivityViewFactory implements Provider {
  /**
   * Returns the module's view for the given root, failing fast if the module hands back null.
   */
  public static ITaskActivityView provideTaskActivityView(View view) {
    return Preconditions.checkNotNullFromProvides(ViewProvideModule.INSTANCE.provideTaskActivityView(view));
  }
}
