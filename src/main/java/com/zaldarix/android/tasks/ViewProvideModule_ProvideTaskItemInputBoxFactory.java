package com.zaldarix.android.tasks;

import android.view.View;

import com.zaldarix.android.tasks.tasklist.mvp.ITaskItemInputBoxView;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewProvideModule_ProvideTaskItemInputBoxFactory implements Provider {
  /**
   * Delegates to the module and enforces a non-null result, so injected input boxes are never
   * null.
   */
  public static ITaskItemInputBoxView provideTaskItemInputBox(View view) {
    return Preconditions.checkNotNullFromProvides(ViewProvideModule.INSTANCE.provideTaskItemInputBox(view));
  }
}
