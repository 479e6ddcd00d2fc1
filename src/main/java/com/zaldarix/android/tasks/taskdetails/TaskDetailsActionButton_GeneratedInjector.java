/*
 * Declares the single method through which a TaskDetailsActionButton receives its dependencies.
 */
package com.zaldarix.android.tasks.taskdetails;

public interface TaskDetailsActionButton_GeneratedInjector {
  void injectTaskDetailsActionButton(TaskDetailsActionButton taskDetailsActionButton);
}
