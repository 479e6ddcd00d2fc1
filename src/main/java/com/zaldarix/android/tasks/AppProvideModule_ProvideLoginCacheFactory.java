package com.zaldarix.android.tasks;

import com.zaldarix.android.tasks.session.ITaskLoginCache;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Returns the ITaskLoginCache from AppProvideModule. The module takes no arguments, and a null
 * result throws a NullPointerException through Preconditions.
 */
public final class AppProvideModule_ProvideLoginCacheFactory implements Provider {
  public static ITaskLoginCache provideLoginCache() {
    return Preconditions.checkNotNullFromProvides(AppProvideModule.INSTANCE.provideLoginCache());
  }

  @Override
  public ITaskLoginCache get() {
    return provideLoginCache();
  }
}
