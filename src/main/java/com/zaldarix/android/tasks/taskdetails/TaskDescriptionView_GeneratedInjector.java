/*
 * Declares the single method through which a TaskDescriptionView receives its dependencies.
 */
package com.zaldarix.android.tasks.taskdetails;

public interface TaskDescriptionView_GeneratedInjector {
  void injectTaskDescriptionView(TaskDescriptionView taskDescriptionView);
}
