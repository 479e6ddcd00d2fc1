/*
 * Uses the same lazy provider pattern with only two inputs. Each get resolves the context and host
 * interceptor providers and builds a new ZaldaRixOAuthClient.
 */
package com.zaldarix.android.api;

import android.content.Context;

import com.zaldarix.android.api.okhttp.interceptors.HostInterceptor;

import javax.inject.Provider;

/**
 * Builds a ZaldaRixOAuthClient needing only a context and the host interceptor.
 */
public final class ZaldaRixOAuthClient_Factory implements Provider<ZaldaRixOAuthClient> {
  private final Provider<Context> contextProvider;

  private final Provider<HostInterceptor> hostInterceptorProvider;

  public ZaldaRixOAuthClient_Factory(Provider<Context> contextProvider,
      Provider<HostInterceptor> hostInterceptorProvider) {
    this.contextProvider = contextProvider;
    this.hostInterceptorProvider = hostInterceptorProvider;
  }

  @Override
  public ZaldaRixOAuthClient get() {
    // Both providers are queried on every call, so this factory reuses neither a client nor a
    // dependency.
    return newInstance(contextProvider.get(), hostInterceptorProvider.get());
  }

  public static ZaldaRixOAuthClient_Factory create(Provider<Context> contextProvider,
      Provider<HostInterceptor> hostInterceptorProvider) {
    return new ZaldaRixOAuthClient_Factory(contextProvider, hostInterceptorProvider);
  }

  /**
   * A direct construction path for callers that already hold the context and the host interceptor.
   */
  public static ZaldaRixOAuthClient newInstance(Context context,
      HostInterceptor hostInterceptor) {
    return new ZaldaRixOAuthClient(context, hostInterceptor);
  }
}
