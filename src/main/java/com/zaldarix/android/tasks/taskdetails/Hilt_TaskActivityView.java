/*
 * Injects TaskActivityView as soon as FrameLayout's constructor returns, so subclass constructor
 * code can already use @Inject fields. Its view component manager is created on first request and
 * kept.
 */
package com.zaldarix.android.tasks.taskdetails;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for TaskActivityView: injects the view from the view component of its Hilt activity as soon
 * as it is constructed.
 */
public abstract class Hilt_TaskActivityView extends FrameLayout implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  private boolean injected;

  Hilt_TaskActivityView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @Override
  public final ViewComponentManager componentManager() {
    if (componentManager == null) {
      // false: no fragment bindings, so the view needs no enclosing Hilt fragment.
      componentManager = new ViewComponentManager(this, false);
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected void inject() {
    // The flag is set before the injector runs, so later calls to inject do nothing.
    if (!injected) {
      injected = true;
      ((TaskActivityView_GeneratedInjector) generatedComponent()).injectTaskActivityView(UnsafeCasts.<TaskActivityView>unsafeCast(this));
    }
  }
}
