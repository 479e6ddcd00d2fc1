/*
 * Injects InactivityTimerView during construction. inject() takes the component of a lazily
 * created ViewComponentManager, casts it to InactivityTimerView_GeneratedInjector and injects the
 * subclass. The holder methods give other code the same component afterwards.
 */
package com.zaldarix.android.tasks.timer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for InactivityTimerView: injects the view from the view component of its Hilt activity as
 * soon as it is constructed.
 */
public abstract class Hilt_InactivityTimerView extends AppCompatTextView implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  private boolean injected;

  Hilt_InactivityTimerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @Override
  public final ViewComponentManager componentManager() {
    if (componentManager == null) {
      // false marks the view as having no fragment bindings, so the component is found through the
      // activity context rather than a fragment.
      componentManager = new ViewComponentManager(this, false);
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected void inject() {
    // Once true, later inject() calls are no-ops. That gives one injection per instance, even if
    // the first attempt threw.
    if (!injected) {
      injected = true;
      ((InactivityTimerView_GeneratedInjector) generatedComponent()).injectInactivityTimerView(UnsafeCasts.<InactivityTimerView>unsafeCast(this));
    }
  }
}
