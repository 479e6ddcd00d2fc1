/*
 * Declares the hook a component calls to inject SevenTasksLinkAccountActivity.
 */
package com.zaldarix.android.seventasks.login;

public interface SevenTasksLinkAccountActivity_GeneratedInjector {
  void injectSevenTasksLinkAccountActivity(SevenTasksLinkAccountActivity sevenTasksLinkAccountActivity);
}
