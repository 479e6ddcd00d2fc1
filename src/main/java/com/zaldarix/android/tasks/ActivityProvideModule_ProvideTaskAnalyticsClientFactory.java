package com.zaldarix.android.tasks;

import com.zaldarix.android.tasks.analytics.ITaskAnalyticsEvents;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the ITaskAnalyticsEvents instance from
 * ActivityProvideModule.provideTaskAnalyticsClient, which takes no arguments. get forwards to the
 * static method, so a null module result throws on either path.
 */
public final class ActivityProvideModule_ProvideTaskAnalyticsClientFactory implements Provider {
  public static ITaskAnalyticsEvents provideTaskAnalyticsClient() {
    return Preconditions.checkNotNullFromProvides(ActivityProvideModule.INSTANCE.provideTaskAnalyticsClient());
  }

  @Override
  public ITaskAnalyticsEvents get() {
    return provideTaskAnalyticsClient();
  }
}
