/*
 * Declares one method that takes a TasksMainActivity; implementations supply its behaviour.
 */
package com.zaldarix.android.tasks;

public interface TasksMainActivity_GeneratedInjector {
  void injectTasksMainActivity(TasksMainActivity tasksMainActivity);
}
