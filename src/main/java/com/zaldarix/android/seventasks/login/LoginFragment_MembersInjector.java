/*
 * Writes each dependency straight into a field of an existing LoginFragment, with one static
 * setter per field. The fragment must already exist, so these setters run after it is constructed
 * and before the fields are read. The setters can run in any order. Each one overwrites whatever
 * its field held, so calling one twice keeps the last value. Because the fields are written
 * directly from another class, they must stay visible to this package and cannot be private.
 */
package com.zaldarix.android.seventasks.login;

import com.zaldarix.android.api.ZaldaRixApiClient;
import com.zaldarix.android.api.ZaldaRixOAuthClient;
import com.zaldarix.android.seventasks.cache.LoginCache;
import com.zaldarix.android.seventasks.cache.SevenTasksAuthenticationStore;
import com.zaldarix.android.seventasks.login.mvp.LoginPermissionPresenter;
import com.zaldarix.android.seventasks.login.mvp.LoginPresenter;
import com.zaldarix.android.seventasks.utils.security.AppProtectedValues;
import com.zaldarix.android.tasks.session.ITaskSession;

public final class LoginFragment_MembersInjector {
  /**
   * Any value passed in, null included, is stored as is, and nothing checks it.
   */
  public static void injectPresenter(LoginFragment instance, LoginPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectLoginPermissionPresenter(LoginFragment instance,
      LoginPermissionPresenter loginPermissionPresenter) {
    instance.loginPermissionPresenter = loginPermissionPresenter;
  }

  public static void injectSevenTasksAuthStore(LoginFragment instance,
      SevenTasksAuthenticationStore sevenTasksAuthStore) {
    instance.sevenTasksAuthStore = sevenTasksAuthStore;
  }

  public static void injectApiClient(LoginFragment instance, ZaldaRixApiClient apiClient) {
    instance.apiClient = apiClient;
  }

  public static void injectOAuthClient(LoginFragment instance,
      ZaldaRixOAuthClient oAuthClient) {
    instance.oAuthClient = oAuthClient;
  }

  public static void injectAccessTokenGateway(LoginFragment instance,
      IAccessTokenGateway accessTokenGateway) {
    instance.accessTokenGateway = accessTokenGateway;
  }

  public static void injectLoginCache(LoginFragment instance, LoginCache loginCache) {
    instance.loginCache = loginCache;
  }

  public static void injectTaskSession(LoginFragment instance, ITaskSession taskSession) {
    instance.taskSession = taskSession;
  }

  public static void injectProtectedValues(LoginFragment instance,
      AppProtectedValues protectedValues) {
    instance.protectedValues = protectedValues;
  }
}
