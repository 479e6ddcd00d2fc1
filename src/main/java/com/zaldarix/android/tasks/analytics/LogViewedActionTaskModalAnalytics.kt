/*
 * Logs viewed_action_task_modal for the page the modal was shown on, with the user's choice in the
 * modal and the task's action and completion type.
 */
package com.zaldarix.android.tasks.analytics

import com.zaldarix.android.tasks.domain.tasklist.Task

class LogViewedActionTaskModalAnalytics(
  private val analytics: ITaskAnalyticsEvents,
  private val toTaskActionMapper: ToTaskActionMapper,
  private val toTaskCompletionTypeMapper: ToTaskCompletionTypeMapper,
) {
  operator fun invoke(
    task: Task,
    page: ITaskAnalyticsEvents.Page,
    modalAction: ModalAction,
  ) {
    when (page) {
      ITaskAnalyticsEvents.Page.TASK_LIST -> {
        analytics.viewedActionTaskModalFromTaskList(
          action = modalAction.stringValue,
          taskCompletionType = toTaskCompletionTypeMapper.map(task),
          taskAction = toTaskActionMapper.map(task)
        )
      }
      ITaskAnalyticsEvents.Page.TASK_DETAILS -> {
        analytics.viewedActionTaskModalFromTaskDetails(
          action = modalAction.stringValue,
          taskCompletionType = toTaskCompletionTypeMapper.map(task),
          taskAction = toTaskActionMapper.map(task)
        )
      }
      else -> {}
    }
  }

  /**
   * stringValue, not the enum name, is sent as the action, so renaming a constant leaves the
   * logged value unchanged.
   */
  enum class ModalAction(val stringValue: String) {
    CONFIRM("confirm"),
    CANCEL("cancel")
  }
}
