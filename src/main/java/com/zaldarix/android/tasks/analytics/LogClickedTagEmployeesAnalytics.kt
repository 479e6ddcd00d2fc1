/*
 * Logs clicked_tag_employees with the list's recurrence, which needs the whole TaskList. invoke
 * stores the page, then asks the repo to load the list by id with this object as the callback.
 * taskListLoaded sends the event using the stored page. A failed load or a missing list sends
 * nothing.
 */
package com.zaldarix.android.tasks.analytics

import com.zaldarix.android.tasks.domain.tasklist.TaskList
import com.zaldarix.android.tasks.domain.tasklist.repositories.ITaskListSingleRepo
import com.zaldarix.android.tasks.domain.tasklist.repositories.TaskListSingleRepo

class LogClickedTagEmployeesAnalytics(
  private val analytics: ITaskAnalyticsEvents,
  private val toListTypeMapper: ToListTypeMapper,
  private val taskListSingleRepo: TaskListSingleRepo,
): ITaskListSingleRepo.Callback {

  /**
   * invoke sets this before the load starts and taskListLoaded reads it, so invoke must run first.
   */
  private var page: ITaskAnalyticsEvents.Page? = null

  override fun taskListLoaded(taskList: TaskList) {
    val recurrence = toListTypeMapper.map(taskList)

    when (page) {
      ITaskAnalyticsEvents.Page.TASK_LIST -> analytics.clickedTagEmployeesOnTaskList(recurrence)
      ITaskAnalyticsEvents.Page.TASK_DETAILS -> analytics.clickedTagEmployeesOnTaskDetails(recurrence)
      else -> {}
    }
  }

  override fun taskListLoadFailed(message: String) {}

  override fun taskListNotFound() {}


  suspend operator fun invoke(
    taskListId: Int,
    page: ITaskAnalyticsEvents.Page,
  ) {
    this.page = page
    taskListSingleRepo.getTaskListSingle(this, taskListId, false)
  }
}
