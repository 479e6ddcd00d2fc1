/*
 * Declares the single method through which a TaskDetailsFragment receives its dependencies.
 */
package com.zaldarix.android.tasks.taskdetails;

public interface TaskDetailsFragment_GeneratedInjector {
  void injectTaskDetailsFragment(TaskDetailsFragment taskDetailsFragment);
}
