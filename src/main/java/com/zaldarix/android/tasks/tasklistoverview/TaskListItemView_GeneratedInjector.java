/*
 * Declares one method that fills a TaskListItemView's injected fields.
 */
package com.zaldarix.android.tasks.tasklistoverview;

public interface TaskListItemView_GeneratedInjector {
  void injectTaskListItemView(TaskListItemView taskListItemView);
}
