/*
 * Three static setters copy the presenter, API client and task session references into an existing
 * PunchPadFragment's fields. Each setter stores its argument unchecked and replaces any earlier
 * value, so the last call for a field wins.
 */
package com.zaldarix.android.seventasks.punchpad;

import com.zaldarix.android.api.ZaldaRixApiClient;
import com.zaldarix.android.seventasks.punchpad.mvp.PunchPadPresenter;
import com.zaldarix.android.tasks.session.ITaskSession;

public final class PunchPadFragment_MembersInjector {
  public static void injectPresenter(PunchPadFragment instance, PunchPadPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectApiClient(PunchPadFragment instance, ZaldaRixApiClient apiClient) {
    instance.apiClient = apiClient;
  }

  public static void injectTaskSession(PunchPadFragment instance, ITaskSession taskSession) {
    instance.taskSession = taskSession;
  }
}
