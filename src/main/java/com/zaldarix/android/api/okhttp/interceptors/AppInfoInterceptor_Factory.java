/*
 * Builds AppInfoInterceptor objects from a Context supplied by the stored provider. Unlike the
 * no-argument factories, create() makes a new factory on each call, and get() asks the provider
 * for a Context every time before passing it to newInstance.
 */
package com.zaldarix.android.api.okhttp.interceptors;

import android.content.Context;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class AppInfoInterceptor_Factory implements Provider<AppInfoInterceptor> {
  private final Provider<Context> contextProvider;

  public AppInfoInterceptor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppInfoInterceptor get() {
    return newInstance(contextProvider.get());
  }

  public static AppInfoInterceptor_Factory create(Provider<Context> contextProvider) {
    return new AppInfoInterceptor_Factory(contextProvider);
  }

  public static AppInfoInterceptor newInstance(Context context) {
    return new AppInfoInterceptor(context);
  }
}
