/*
 * Defers building a ZaldaRixApiClient until get is called. The factory stores five providers when
 * it is constructed and resolves each of them on every get. It then passes the results, in a fixed
 * order, to newInstance, which calls the client constructor. The factory keeps no client of its
 * own, so each get returns a new instance built from whatever the providers currently supply.
 */
package com.zaldarix.android.api;

import android.content.Context;

import com.zaldarix.android.api.okhttp.interceptors.AuthorizationInterceptor;
import com.zaldarix.android.api.okhttp.interceptors.CompanyIdInterceptor;
import com.zaldarix.android.api.okhttp.interceptors.HostInterceptor;
import com.zaldarix.android.api.okhttp.interceptors.UnauthorizedInterceptor;

import javax.inject.Provider;

/**
 * Builds a ZaldaRixApiClient from a context and four interceptors, each fetched from its own
 * provider.
 */
public final class ZaldaRixApiClient_Factory implements Provider<ZaldaRixApiClient> {
  /**
   * Each provider field is final and read only in get, so the dependencies are resolved lazily
   * rather than when the factory is created.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AuthorizationInterceptor> authorizationInterceptorProvider;

  private final Provider<CompanyIdInterceptor> companyIdInterceptorProvider;

  private final Provider<UnauthorizedInterceptor> unauthorizedInterceptorProvider;

  private final Provider<HostInterceptor> hostInterceptorProvider;

  public ZaldaRixApiClient_Factory(Provider<Context> contextProvider,
      Provider<AuthorizationInterceptor> authorizationInterceptorProvider,
      Provider<CompanyIdInterceptor> companyIdInterceptorProvider,
      Provider<UnauthorizedInterceptor> unauthorizedInterceptorProvider,
      Provider<HostInterceptor> hostInterceptorProvider) {
    this.contextProvider = contextProvider;
    this.authorizationInterceptorProvider = authorizationInterceptorProvider;
    this.companyIdInterceptorProvider = companyIdInterceptorProvider;
    this.unauthorizedInterceptorProvider = unauthorizedInterceptorProvider;
    this.hostInterceptorProvider = hostInterceptorProvider;
  }

  @Override
  public ZaldaRixApiClient get() {
    // The argument order matches newInstance: context, then the authorization, company id,
    // unauthorized and host interceptors. All five types differ, so arguments in the wrong order
    // fail to compile.
    return newInstance(contextProvider.get(), authorizationInterceptorProvider.get(), companyIdInterceptorProvider.get(), unauthorizedInterceptorProvider.get(), hostInterceptorProvider.get());
  }

  /**
   * This static entry point is equivalent to calling the constructor and does no checks on the
   * providers it receives.
   */
  public static ZaldaRixApiClient_Factory create(Provider<Context> contextProvider,
      Provider<AuthorizationInterceptor> authorizationInterceptorProvider,
      Provider<CompanyIdInterceptor> companyIdInterceptorProvider,
      Provider<UnauthorizedInterceptor> unauthorizedInterceptorProvider,
      Provider<HostInterceptor> hostInterceptorProvider) {
    return new ZaldaRixApiClient_Factory(contextProvider, authorizationInterceptorProvider, companyIdInterceptorProvider, unauthorizedInterceptorProvider, hostInterceptorProvider);
  }

  /**
   * Builds a client directly from values the caller has already resolved, without using any
   * provider; get routes through here.
   */
  public static ZaldaRixApiClient newInstance(Context context,
      AuthorizationInterceptor authorizationInterceptor,
      CompanyIdInterceptor companyIdInterceptor,
      UnauthorizedInterceptor unauthorizedInterceptor, HostInterceptor hostInterceptor) {
    return new ZaldaRixApiClient(context, authorizationInterceptor, companyIdInterceptor, unauthorizedInterceptor, hostInterceptor);
  }
}
