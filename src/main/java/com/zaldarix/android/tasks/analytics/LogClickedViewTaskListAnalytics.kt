/*
 * Logs clicked_view_task_list for a list: its type, whether any of its tasks is tagged, and its
 * status.
 */
package com.zaldarix.android.tasks.analytics

import com.zaldarix.android.tasks.domain.tasklist.TaskList

class LogClickedViewTaskListAnalytics(
  private val analytics: ITaskAnalyticsEvents,
  private val toListTypeMapper: ToListTypeMapper,
  private val toListStatusMapper: ToListStatusMapper,
) {
  fun invoke(taskList: TaskList) {
    val listType = toListTypeMapper.map(taskList)
    // This is false for a list with no tasks.
    val taggedEmployees = taskList.tasks.any { it.isTagged }
    analytics.clickedViewTaskList(
      listType,
      taggedEmployees,
      toListStatusMapper.map(taskList)
    )
  }
}
