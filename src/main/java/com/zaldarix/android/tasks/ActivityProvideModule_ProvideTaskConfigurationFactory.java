package com.zaldarix.android.tasks;

import com.zaldarix.android.tasks.session.ITaskConfiguration;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the ITaskConfiguration from ActivityProvideModule without inputs. get forwards to the
 * static method, and a null from the module throws a NullPointerException through Preconditions.
 */
public final class ActivityProvideModule_ProvideTaskConfigurationFactory implements Provider {
  public static ITaskConfiguration provideTaskConfiguration() {
    return Preconditions.checkNotNullFromProvides(ActivityProvideModule.INSTANCE.provideTaskConfiguration());
  }

  @Override
  public ITaskConfiguration get() {
    return provideTaskConfiguration();
  }
}
