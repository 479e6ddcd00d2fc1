/*
 * Declares one method that fills a TaskListFragment's injected fields.
 */
package com.zaldarix.android.tasks.tasklist;

public interface TaskListFragment_GeneratedInjector {
  void injectTaskListFragment(TaskListFragment taskListFragment);
}
