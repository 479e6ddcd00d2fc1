/*
 * Declares the hook a component calls to inject TasksAuthActivity.
 */
package com.zaldarix.android.seventasks.main;

public interface TasksAuthActivity_GeneratedInjector {
  void injectTasksAuthActivity(TasksAuthActivity tasksAuthActivity);
}
