/*
 * Static setters that each assign one dependency to the matching field of a SevenApplication
 * instance. The API clients, token API, authentication store, login cache and analytics each get
 * their own method. Each setter writes the field directly, so those fields must be accessible from
 * this package. No null check is made, so passing null stores null. The methods are independent of
 * one another, and calling one again overwrites the field's earlier value.
 */
package com.zaldarix.android.seventasks;

import com.zaldarix.android.api.ZaldaRixApiClient;
import com.zaldarix.android.api.ZaldaRixOAuthClient;
import com.zaldarix.android.api.providers.AccessTokenApi;
import com.zaldarix.android.api.utils.AuthenticationStore;
import com.zaldarix.android.lib.analytics.Analytics;
import com.zaldarix.android.tasks.session.ITaskLoginCache;

public final class SevenApplication_MembersInjector {
  public static void injectZaldaRixApiClient(
      SevenApplication instance, ZaldaRixApiClient zaldaRixApiClient) {
    instance.zaldaRixApiClient = zaldaRixApiClient;
  }

  public static void injectZaldaRixOAuthClient(SevenApplication instance,
      ZaldaRixOAuthClient zaldaRixOAuthClient) {
    instance.zaldaRixOAuthClient = zaldaRixOAuthClient;
  }

  public static void injectAccessTokenApi(SevenApplication instance,
      AccessTokenApi accessTokenApi) {
    instance.accessTokenApi = accessTokenApi;
  }

  public static void injectAuthenticationStore(SevenApplication instance,
      AuthenticationStore authenticationStore) {
    instance.authenticationStore = authenticationStore;
  }

  public static void injectLoginCache(SevenApplication instance, ITaskLoginCache loginCache) {
    instance.loginCache = loginCache;
  }

  public static void injectAnalytics(SevenApplication instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
