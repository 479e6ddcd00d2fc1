/*
 * Declares the task management analytics events as interface methods that carry @AnalyticsEvent
 * metadata, with each argument tagged by its @Property key. Most events come in pairs that differ
 * only in the page attribute, task_details or task_list. The Log* classes choose the member of a
 * pair from the nested Page enum. A property key can differ from the Kotlin parameter name: status
 * is sent as list_status.
 */
package com.zaldarix.android.tasks.analytics

import com.zaldarix.android.lib.analytics.annotations.AnalyticsEvent
import com.zaldarix.android.lib.analytics.annotations.Property

interface ITaskAnalyticsEvents {

  /**
   * task_action is reopen or complete, worked out from the task's state before the click.
   */
  @AnalyticsEvent(category = "task_management", name = "clicked_action_task", page = "task_details", label = "tasks")
  fun clickedActionTaskFromTaskDetailsPage(
    @Property(key = "task_action") taskAction: String,
    @Property(key = "task_completion_type") taskCompletionType: String,
  )

  @AnalyticsEvent(category = "task_management", name = "clicked_action_task", page = "task_list", label = "tasks")
  fun clickedActionTaskFromTaskListPage(
    @Property(key = "task_action") taskAction: String,
    @Property(key = "task_completion_type") taskCompletionType: String,
  )

  /**
   * recurrence carries the list-type string from ToListTypeMapper, as
   * LogClickedTagEmployeesAnalytics passes it.
   */
  @AnalyticsEvent(category = "task_management", name = "clicked_tag_employees", page = "task_details", label = "task_assignment")
  fun clickedTagEmployeesOnTaskDetails(
    @Property(key = "recurrence") recurrence: String,
  )

  @AnalyticsEvent(category = "task_management", name = "clicked_tag_employees", page = "task_list", label = "task_assignment")
  fun clickedTagEmployeesOnTaskList(
    @Property(key = "recurrence") recurrence: String,
  )

  @AnalyticsEvent(category = "task_management", name = "clicked_tag_modal_close", page = "task_details", label = "task_assignment")
  fun clickedTagModalCloseOnTaskDetails()

  @AnalyticsEvent(category = "task_management", name = "clicked_tag_modal_close", page = "task_list", label = "task_assignment")
  fun clickedTagModalCloseOnTaskList()

  @AnalyticsEvent(category = "task_management", name = "clicked_unassign_tag", page = "task_details", label = "task_assignment")
  fun clickedUnassignTagOnTaskDetails()

  @AnalyticsEvent(category = "task_management", name = "clicked_unassign_tag", page = "task_list", label = "task_assignment")
  fun clickedUnassignTagOnTaskList()

  @AnalyticsEvent(category = "task_management", name = "clicked_user_to_tag", page = "task_details", label = "task_assignment")
  fun clickedUserToTagOnTaskDetails()

  @AnalyticsEvent(category = "task_management", name = "clicked_user_to_tag", page = "task_list", label = "task_assignment")
  fun clickedUserToTagOnTaskList()

  @AnalyticsEvent(category = "task_management", name = "clicked_view_task_details", page = "task_details", label = "tasks")
  fun clickedViewTaskDetails()

  /**
   * This is the only event on the tasks_overview page, so it has no pair. As
   * LogClickedViewTaskListAnalytics calls it, status is one of no_timeframe, overdue or not_due.
   */
  @AnalyticsEvent(category = "task_management", name = "clicked_view_task_list", page = "tasks_overview", label = "tasks")
  fun clickedViewTaskList(
    @Property(key = "list_type") listType: String,
    @Property(key = "tagged_employees") taggedEmployees: Boolean,
    @Property(key = "list_status") status: String
  )

  /**
   * The parameter order differs from clicked_action_task, with action first. Callers pass named
   * arguments, so the order does not mix up values.
   */
  @AnalyticsEvent(category = "task_management", name = "viewed_action_task_modal", page = "task_details", label = "tasks")
  fun viewedActionTaskModalFromTaskDetails(
    @Property(key = "action") action: String,
    @Property(key = "task_completion_type") taskCompletionType: String,
    @Property(key = "task_action") taskAction: String,
  )

  @AnalyticsEvent(category = "task_management", name = "viewed_action_task_modal", page = "task_list", label = "tasks")
  fun viewedActionTaskModalFromTaskList(
    @Property(key = "action") action: String,
    @Property(key = "task_completion_type") taskCompletionType: String,
    @Property(key = "task_action") taskAction: String,
  )

  /**
   * Chooses which member of a paired event fires. There is no entry for tasks_overview.
   */
  enum class Page {
    TASK_LIST,
    TASK_DETAILS,
  }
}
