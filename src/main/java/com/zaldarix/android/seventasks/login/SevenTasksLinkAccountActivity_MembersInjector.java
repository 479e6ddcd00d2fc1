/*
 * Assigns the ZaldaRixApiClient to the activity's apiClient field, storing the passed value
 * unchecked.
 */
package com.zaldarix.android.seventasks.login;

import com.zaldarix.android.api.ZaldaRixApiClient;

public final class SevenTasksLinkAccountActivity_MembersInjector {
  public static void injectApiClient(SevenTasksLinkAccountActivity instance,
      ZaldaRixApiClient apiClient) {
    instance.apiClient = apiClient;
  }
}
