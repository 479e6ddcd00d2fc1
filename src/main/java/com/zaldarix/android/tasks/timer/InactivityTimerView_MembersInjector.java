/*
 * Assigns an InactivityTimerView's presenter field through a single static setter that stores its
 * argument unchecked.
 */
package com.zaldarix.android.tasks.timer;

import com.zaldarix.android.tasks.timer.mvp.InactivityTimerPresenter;

public final class InactivityTimerView_MembersInjector {
  public static void injectPresenter(InactivityTimerView instance,
      InactivityTimerPresenter presenter) {
    instance.presenter = presenter;
  }
}
