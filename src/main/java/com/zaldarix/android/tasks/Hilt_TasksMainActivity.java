/*
 * Registers injection in the constructor so it fires on the first available context, leaving
 * TasksMainActivity's @Inject fields filled when its own onCreate code runs. The activity
 * component comes from a manager created on first use.
 */
package com.zaldarix.android.tasks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for TasksMainActivity: builds its activity component and injects it as soon as a context is
 * available, before onCreate runs.
 */
public abstract class Hilt_TasksMainActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * contentLayoutId goes to AppCompatActivity, which sets it as the content view during onCreate.
   */
  Hilt_TasksMainActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // inject isn't called directly in the constructor because the activity has no application or
    // base context yet.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected void inject() {
    // Guarded by injected, so repeat context callbacks don't inject again.
    if (!injected) {
      injected = true;
      ((TasksMainActivity_GeneratedInjector) generatedComponent()).injectTasksMainActivity(UnsafeCasts.<TasksMainActivity>unsafeCast(this));
    }
  }
}
