package com.zaldarix.android.tasks;

import android.view.View;

import com.zaldarix.android.tasks.taskdetails.mvp.ITaskActivityEntryView;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewProvideModule_ProvideTaskActivityEntryViewFactory implements Provider {
  /**
   * Wraps the module call in a provides-null check; a null from the module throws here instead of
   * later.
   */
  public static ITaskActivityEntryView provideTaskActivityEntryView(View view) {
    return Preconditions.checkNotNullFromProvides(ViewProvideModule.INSTANCE.provideTaskActivityEntryView(view));
  }
}
