/*
 * Declares one method that fills a TaskListOverviewFragment's injected fields.
 */
package com.zaldarix.android.tasks.tasklistoverview;

public interface TaskListOverviewFragment_GeneratedInjector {
  void injectTaskListOverviewFragment(TaskListOverviewFragment taskListOverviewFragment);
}
