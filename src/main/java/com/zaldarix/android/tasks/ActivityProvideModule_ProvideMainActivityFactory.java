/*
 * Turns the current Activity into an ITasksMainView through
 * ActivityProvideModule.provideMainActivity. get reads the Activity from activityProvider on each
 * call and passes it to the static method. If the module returns null, Preconditions throws a
 * NullPointerException.
 */
package com.zaldarix.android.tasks;

import android.app.Activity;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityProvideModule_ProvideMainActivityFactory implements Provider {
  private final Provider<Activity> activityProvider;

  public ActivityProvideModule_ProvideMainActivityFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  public static ITasksMainView provideMainActivity(Activity activity) {
    return Preconditions.checkNotNullFromProvides(ActivityProvideModule.INSTANCE.provideMainActivity(activity));
  }

  @Override
  public ITasksMainView get() {
    return provideMainActivity(activityProvider.get());
  }
}
