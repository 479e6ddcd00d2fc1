/*
 * Renders one TaskList onto the screen in a single call to start, given a flag for whether
 * completed tasks are shown. It sets the title, description, recurrence label, assignment lines,
 * counts, due date and urgency, and finally the task rows. Each helper reads the list and calls
 * matching render or hide methods on the view. Two session feature flags gate parts of this:
 * task_assignments controls the assignment text and the self header, and mobile_task_endtimes
 * controls the due date and urgency.
 */
package com.zaldarix.android.tasks.tasklist.mvp

import com.zaldarix.android.lib.utils.toFullDayOfWeekString
import com.zaldarix.android.lib.utils.toShortMonthAndDayString
import com.zaldarix.android.tasks.domain.tasklist.Assignment.UserType
import com.zaldarix.android.tasks.domain.tasklist.TaskFilterMethod
import com.zaldarix.android.tasks.domain.tasklist.TaskList
import com.zaldarix.android.tasks.session.ITaskSession
import com.zaldarix.android.tasks.tasklist.TaskListDueDateStringType
import com.zaldarix.android.tasks.tasklist.TaskListDueDateStringViewMapper

import org.threeten.bp.format.DateTimeFormatter

class TaskListRenderPresenter(
    private val view: ITaskListRenderView,
    private val session: ITaskSession,
    private val dueDateStringViewMapper: TaskListDueDateStringViewMapper
) {
    fun start(taskList: TaskList, showAll: Boolean) {
        view.renderTitle(taskList.title)

        if (taskList.description.isNotEmpty()) {
            view.renderDescription(taskList.description)
        } else {
            view.hideDescription()
        }

        when (taskList.recurrence) {
            TaskList.Recurrence.ONE_TIME -> view.renderOneTimeRecurrence()
            TaskList.Recurrence.DAILY -> view.renderDailyRecurrence()
            // Lists that repeat on specific weekdays get the same label as daily ones.
            TaskList.Recurrence.SPECIFIC_DAYS_OF_WEEK -> view.renderDailyRecurrence()
            TaskList.Recurrence.WEEKLY -> view.renderWeeklyRecurrence()
            TaskList.Recurrence.MONTHLY -> view.renderMonthlyRecurrence()
            TaskList.Recurrence.OTHER -> view.renderUnknownRecurrence()
        }

        configureTaskListAssignmentDescription(taskList)
        configureTaskListAssignSelfHeader(taskList, showAll)
        configureTaggedTaskCount(taskList)

        configureTaskListCompletedCount(taskList)
        configureTaskListDueDate(taskList)
        configureUrgency(taskList)

        // With no tasks the empty state shows. With showAll every task shows. Otherwise a
        // completed list shows the empty state, since nothing is open, and an open list shows only
        // its incomplete tasks.
        if (taskList.tasks.isEmpty()) {
            view.renderEmptyState()
        } else {
            if (taskList.isCompleted) {
                if (showAll) {
                    view.renderTaskList(taskList)
                } else {
                    view.renderEmptyState()
                }
            } else {
                if (showAll) {
                    view.renderTaskList(taskList)
                } else {
                    view.renderTaskList(taskList.filterBy(TaskFilterMethod.INCOMPLETE))
                }
            }
        }
    }

    private fun configureTaskListAssignmentDescription(list: TaskList) {
        // also returns its receiver, so the elvis fallback runs only when there is no user
        // assignment or task_assignments is off. In that case the generic assignment description
        // is rendered.
        list.userAssignment?.takeIf { session.hasFeature("task_assignments") }
            ?.also {
                when (it) {
                    is UserType.Self -> view.renderDescriptionAssignSelf()
                    is UserType.OtherUser ->
                        it.contact.run {
                            "$firstName $lastName"
                        }.let {
                            // The other user is shown as first and last name joined by a space.
                            view.renderDescriptionAssignToOther(it)
                        }
                }
            }
            ?: view.renderDescriptionLdrAssignments(list)
    }

    private fun configureTaskListAssignSelfHeader(list: TaskList, showAll: Boolean) {
        // Example: a completed list viewed with showAll false hides the header even when it is
        // assigned to self. The header shows only when all three checks pass.
        val completedButNotShowing = list.isCompleted && !showAll
        val assignmentsFeatureOn = session.hasFeature("task_assignments")
        val assignedToSelf = list.userAssignment is UserType.Self

        when {
            completedButNotShowing || !assignmentsFeatureOn || !assignedToSelf -> view.hideTaskListAssignSelfHeader()
            else -> view.renderTaskListAssignSelfHeader()
        }
    }

    private fun configureTaskListDueDate(list: TaskList) {
        // Hiding first keeps the pill hidden when the feature is off or the mapper returns NONE.
        view.hideDueDatePill()
        if (!session.hasFeature("mobile_task_endtimes")) return
        val stringType = dueDateStringViewMapper.map(list)
        when (stringType) {
            is TaskListDueDateStringType.TODAY -> {
                view.renderDueToday()
                view.renderPillDueToday()
            }
            is TaskListDueDateStringType.TIME -> {
                // The pattern h:mm a gives 12-hour time, so 14:05 becomes 2:05 PM. The start time
                // is optional and passed on as null when absent.
                val dueTimeString = stringType.dueTime
                    .format(DateTimeFormatter.ofPattern("h:mm a"))
                val startTime = stringType.startTime?.format(
                    DateTimeFormatter.ofPattern("h:mm a")
                )
                view.renderDueAtTime(startTime, dueTimeString)
                view.renderPillDueAtTime(dueTimeString)
            }
            is TaskListDueDateStringType.DAY_OF_WEEK -> {
                // Only the date part is used, and the full weekday name goes to both the text and
                // the pill.
                val date = stringType.dueDateTime.toLocalDate()
                val string = date.toFullDayOfWeekString()
                view.renderDueOnDate(string)
                view.renderPillDueWithinWeek(string)
            }
            is TaskListDueDateStringType.DATE -> {
                val date = stringType.dueDateTime.toLocalDate()
                val string = date.toShortMonthAndDayString()
                view.renderDueOnDate(string)
                view.renderPillDueOnDate(string)
            }
            TaskListDueDateStringType.NONE -> {}
        }
    }

    private fun configureUrgency(list: TaskList) {
        // Without the endtimes feature, neither the urgent nor the non-urgent state is rendered.
        if (!session.hasFeature("mobile_task_endtimes")) return
        if (list.isUrgent(session.locationCurrentTime())) {
            view.renderUrgent()
        } else {
            view.renderNonUrgent()
        }
    }

    private fun configureTaggedTaskCount(list: TaskList) {
        // Counts tasksToDo rather than all tasks; at zero the header is hidden instead of showing
        // 0.
        val taskCount = list.tasksToDo.size
        if (taskCount > 0) {
            view.renderTasksToDoHeader(taskCount)
        } else {
            view.hideTasksToDoHeader()
        }
    }

    private fun configureTaskListCompletedCount(list: TaskList) {
        if (list.isCompleted) {
            view.renderTaskListComplete()
        } else {
            view.renderTaskListIncomplete()
        }
        // Counts come from the whole list regardless of showAll. For example, 3 of 5 done gives
        // renderTasksCompleted(3, 5) even when only the 2 open rows are shown.
        val completed = list.completedTasks.size
        val all = list.tasks.size
        view.renderTasksCompleted(completed, all)
    }

}
