/*
 * View contract for drawing a task list's header and body: title, description and assignment
 * wording, remaining and completed counts, due text and pill, urgency, recurrence kind and
 * completion state. Only the description, to-do header, due pill and assign-self header have hide
 * methods.
 */
package com.zaldarix.android.tasks.tasklist.mvp

import com.zaldarix.android.tasks.domain.tasklist.TaskList

interface ITaskListRenderView {
    fun renderTitle(title: String)
    fun renderDescription(description: String)
    fun renderDescriptionLdrAssignments(taskList: TaskList)
    fun renderDescriptionAssignSelf()
    fun renderDescriptionAssignToOther(contactName: String)
    fun hideDescription()
    fun renderTasksToDoHeader(tasksRemaining: Int)
    fun hideTasksToDoHeader()
    fun renderTasksCompleted(tasksCompleted: Int, totalTasks: Int)
    fun renderEmptyState()
    /**
     * timeStart is nullable, so a due time can be rendered with only an end time.
     */
    fun renderDueAtTime(timeStart: String?, timeEnd: String)
    fun renderDueOnDate(date: String)
    fun renderDueToday()
    fun hideDueDatePill()
    fun renderPillDueAtTime(dueTime: String)
    fun renderPillDueOnDate(date: String)
    fun renderPillDueToday()
    fun renderPillDueWithinWeek(dayOfWeek: String)
    fun renderNonUrgent()
    fun renderUrgent()
    fun renderDailyRecurrence()
    fun renderOneTimeRecurrence()
    fun renderWeeklyRecurrence()
    fun renderMonthlyRecurrence()
    fun renderUnknownRecurrence()
    fun renderTaskListComplete()
    fun renderTaskListIncomplete()
    fun renderTaskListAssignSelfHeader()
    fun hideTaskListAssignSelfHeader()
    fun renderTaskList(taskList: TaskList)
}
