package com.zaldarix.android.tasks;

import android.view.View;

import com.zaldarix.android.tasks.taskdetails.mvp.ITaskDescriptionView;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewProvideModule_ProvideTaskDescriptionViewFactory implements Provider {
  /**
   * The module result must be non-null; the precondition check throws rather than returning a null
   * view.
   */
  public static ITaskDescriptionView provideTaskDescriptionView(View view) {
    return Preconditions.checkNotNullFromProvides(ViewProvideModule.INSTANCE.provideTaskDescriptionView(view));
  }
}
