/*
 * Declares one method that fills a TaskItemInputBox's injected fields.
 */
package com.zaldarix.android.tasks.tasklist;

public interface TaskItemInputBox_GeneratedInjector {
  void injectTaskItemInputBox(TaskItemInputBox taskItemInputBox);
}
