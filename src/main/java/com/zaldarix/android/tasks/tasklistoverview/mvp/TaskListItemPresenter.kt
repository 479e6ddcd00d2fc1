/*
 * Fills one task list row from a TaskList. Start renders the title and description, then hands off
 * to private configure steps that each decide whether to render or hide one element. Progress,
 * counts and assignment come straight from the TaskList. End date text comes from
 * TaskListDueDateStringViewMapper, and urgency from the session's location time. The
 * 'task_assignments' and 'mobile_task_endtimes' session features gate the tagged count, the
 * assignment and urgency. Calling start again on a recycled row resets its elements, because each
 * step hides whatever it does not render, with urgency as the one exception.
 */
package com.zaldarix.android.tasks.tasklistoverview.mvp

import com.zaldarix.android.lib.utils.toFullDayOfWeekString
import com.zaldarix.android.lib.utils.toShortMonthAndDayString
import com.zaldarix.android.tasks.domain.tasklist.Assignment
import com.zaldarix.android.tasks.domain.tasklist.TaskList
import com.zaldarix.android.tasks.session.ITaskSession
import com.zaldarix.android.tasks.tasklist.TaskListDueDateStringType
import com.zaldarix.android.tasks.tasklist.TaskListDueDateStringViewMapper
import org.threeten.bp.format.DateTimeFormatter

class TaskListItemPresenter(
    private val view: ITaskListItemView,
    private val session: ITaskSession,
    private val dueDateStringViewMapper: TaskListDueDateStringViewMapper
) {
    fun start(taskList: TaskList) {
        view.renderTitle(taskList.title)

        val description = taskList.description
        // An empty string counts as no description, so the field is hidden.
        if (description.isNotEmpty()) {
            view.renderDescription(description)
        } else {
            view.hideDescription()
        }

        configureTaskCompletedCount(taskList)
        configureProgress(taskList)
        configureIncompleteTaggedTaskCount(taskList)
        configureTaskAssignment(taskList)
        configureEndDate(taskList)
        configureUrgency(taskList)
    }

    private fun configureTaskCompletedCount(taskList: TaskList) {
        // Counts every task in the list regardless of assignment; for example, 3 completed out of
        // 5 gives renderTaskProgress(3, 5).
        val completedCount = taskList.tasks.count { it.isCompleted }
        val totalCount = taskList.tasks.size
        view.renderTaskProgress(completedCount, totalCount)
    }


    private fun configureProgress(taskList: TaskList) {
        val progress = taskList.progress
        view.renderProgress(progress)

        // These are exact float comparisons. Only a progress of exactly 1.0 counts as complete,
        // and the active indicator shows only strictly between 0 and 1. For example, 0.4 gives
        // incomplete with the indicator, and 0.0 gives incomplete without it.
        if (progress == 1.0f) {
            view.renderComplete()
        } else {
            view.renderIncomplete()
        }

        if (progress == 0.0f || progress == 1.0f)
            view.hideActiveIndicator()
        else
            view.showActiveIndicator()
    }

    private fun configureIncompleteTaggedTaskCount(taskList: TaskList) {
        // With the feature off, the count stays hidden even when tasks are tagged; with it on, an
        // empty tasksToDo also hides it.
        if (!session.hasFeature("task_assignments")) {
            view.hideIncompleteTaggedTaskCount()
            return
        }

        val tasksToDo = taskList.tasksToDo
        if (tasksToDo.isNotEmpty()) {
            view.renderIncompleteTaggedTaskCount(tasksToDo.size)
        } else {
            view.hideIncompleteTaggedTaskCount()
        }
    }

    private fun configureTaskAssignment(taskList: TaskList) {
        if (!session.hasFeature("task_assignments")) {
            view.hideTaskListAssignment()
            return
        }

        val assignment = taskList.userAssignment

        // A completed list never shows an assignment, even when one is set.
        if (taskList.isCompleted) {
            view.hideTaskListAssignment()
            return
        }

        if (assignment == null) {
            view.hideTaskListAssignment()
            return
        }

        // Self needs no name; for another user, the contact's first and last name are joined by a
        // single space.
        when (assignment) {
            is Assignment.UserType.Self -> {
                view.renderTaskListSelfAssignment()
            }

            is Assignment.UserType.OtherUser -> {
                val contact = assignment.contact
                val userName = contact.firstName + " " + contact.lastName
                view.renderTaskListOtherUserAssignment(userName)
            }
        }
    }

    private fun configureEndDate(taskList: TaskList) {
        // Initially hide end date in case it is a None type
        view.hideEndDate()
        // The mapper picks the case from the TaskList. TIME formats only the due time, while
        // DAY_OF_WEEK and DATE keep just the date part of dueDateTime.
        when (val dueDateStringType = dueDateStringViewMapper.map(taskList)) {
            TaskListDueDateStringType.NONE -> {
            }

            TaskListDueDateStringType.TODAY -> {
                view.renderEndsToday()
            }

            is TaskListDueDateStringType.TIME -> {
                // e.g.: "10:00 PM"
                val timeFormatter = DateTimeFormatter.ofPattern("h:mm a")
                val displayString = dueDateStringType.dueTime.format(timeFormatter)
                view.renderEndsAtTime(displayString)
            }

            is TaskListDueDateStringType.DAY_OF_WEEK -> {
                val day = dueDateStringType.dueDateTime.toLocalDate()
                view.renderEndsWithinWeek(day.toFullDayOfWeekString())
            }

            is TaskListDueDateStringType.DATE -> {
                val date = dueDateStringType.dueDateTime.toLocalDate()
                view.renderEndsOnDate(date.toShortMonthAndDayString())
            }
        }
    }

    /**
     * Only ever turns urgency on; for a list that is not urgent, renderIncomplete from
     * configureProgress has already put the plain colours back. A completed list is never urgent.
     */
    private fun configureUrgency(taskList: TaskList) {
        // The && short-circuits, so isUrgent is not evaluated while the feature is off; urgency is
        // judged against the session's location time rather than the device time.
        if (session.hasFeature("mobile_task_endtimes")
            && taskList.isUrgent(session.locationCurrentTime())
        ) {
            view.renderUrgent()
        }
    }
}
