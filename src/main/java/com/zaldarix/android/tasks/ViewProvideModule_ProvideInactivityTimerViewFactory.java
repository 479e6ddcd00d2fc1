/*
 * Dagger provider that turns a View into an IInactivityTimerView through the ViewProvideModule
 * singleton.
 */
package com.zaldarix.android.tasks;

import android.view.View;

import com.zaldarix.android.tasks.timer.mvp.IInactivityTimerView;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewProvideModule_ProvideInactivityTimerViewFactory implements Provider {
  private final Provider<View> viewProvider;

  public ViewProvideModule_ProvideInactivityTimerViewFactory(Provider<View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  public static IInactivityTimerView provideInactivityTimerView(View view) {
    // Fails with an exception instead of returning null when the module method yields null.
    return Preconditions.checkNotNullFromProvides(ViewProvideModule.INSTANCE.provideInactivityTimerView(view));
  }

  @Override
  public IInactivityTimerView get() {
    // Nothing is cached here: every call asks viewProvider for a View again.
    return provideInactivityTimerView(viewProvider.get());
  }
}
