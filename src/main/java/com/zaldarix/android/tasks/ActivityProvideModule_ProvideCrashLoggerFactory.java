/*
 * Provides the ICrashLogger from ActivityProvideModule with no inputs. The static method and get
 * behave the same, and both throw if the module yields null.
 */
package com.zaldarix.android.tasks;

import com.zaldarix.android.tasks.session.ICrashLogger;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityProvideModule_ProvideCrashLoggerFactory implements Provider {
  public static ICrashLogger provideCrashLogger() {
    return Preconditions.checkNotNullFromProvides(ActivityProvideModule.INSTANCE.provideCrashLogger());
  }

  @Override
  public ICrashLogger get() {
    return provideCrashLogger();
  }
}
