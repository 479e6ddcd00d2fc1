/*
 * Declares the single method through which a TaskActivityView receives its dependencies.
 */
package com.zaldarix.android.tasks.taskdetails;

public interface TaskActivityView_GeneratedInjector {
  void injectTaskActivityView(TaskActivityView taskActivityView);
}
