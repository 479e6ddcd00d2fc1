/*
 * Declares one method that fills an InactivityTimerView's injected fields.
 */
package com.zaldarix.android.tasks.timer;

public interface InactivityTimerView_GeneratedInjector {
  void injectInactivityTimerView(InactivityTimerView inactivityTimerView);
}
