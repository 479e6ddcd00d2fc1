package com.zaldarix.android.tasks;

import android.view.View;

import com.zaldarix.android.tasks.timer.mvp.IInactivityTimerView;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewProvideModule_ProvideInactivityTimerViewFactory implements Provider {
  /**
   * Delegates to the module singleton and rejects a null result, so callers never receive a null
   * view.
   */
  public static IInactivityTimerView provideInactivityTimerView(View view) {
    return Preconditions.checkNotNullFromProvides(ViewProvideModule.INSTANCE.provideInactivityTimerView(view));
  }
}
