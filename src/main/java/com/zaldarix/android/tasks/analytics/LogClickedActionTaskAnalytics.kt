/*
 * Logs clicked_action_task for the given page, with the action and completion type taken from the
 * task before the action. For example, a completed photo task on TASK_LIST sends task_action
 * reopen and task_completion_type photo.
 */
package com.zaldarix.android.tasks.analytics

import com.zaldarix.android.tasks.domain.tasklist.Task

class LogClickedActionTaskAnalytics(
  private val analytics: ITaskAnalyticsEvents,
  private val toTaskActionMapper: ToTaskActionMapper,
  private val toTaskCompletionTypeMapper: ToTaskCompletionTypeMapper,
) {
  /**
   * The task must be passed before its completion state changes, or the action is reported the
   * wrong way round.
   */
  operator fun invoke(
    taskBeforeAction: Task,
    page: ITaskAnalyticsEvents.Page,
  ) {
    when (page) {
      ITaskAnalyticsEvents.Page.TASK_LIST -> {
        analytics.clickedActionTaskFromTaskListPage(
          taskAction = toTaskActionMapper.map(taskBeforeAction),
          taskCompletionType = toTaskCompletionTypeMapper.map(taskBeforeAction)
        )
      }
      ITaskAnalyticsEvents.Page.TASK_DETAILS -> {
        analytics.clickedActionTaskFromTaskDetailsPage(
          taskAction = toTaskActionMapper.map(taskBeforeAction),
          taskCompletionType = toTaskCompletionTypeMapper.map(taskBeforeAction)
        )
      }
      else -> {}
    }
  }
}
