/*
 * Fills the description panel from a task and its list. It renders the description or its empty
 * state, maps the list recurrence to a label and shows the list title. It then either hides the
 * completion text or renders who completed the task and when. readMoreClicked expands the
 * description and hides the More button.
 */
package com.zaldarix.android.tasks.taskdetails.mvp

import com.zaldarix.android.lib.utils.toShortMonthAndDayString
import com.zaldarix.android.tasks.domain.tasklist.Task
import com.zaldarix.android.tasks.domain.tasklist.TaskList

import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle

class TaskDescriptionPresenter(private val view: ITaskDescriptionView) {

    fun start(
        task: Task,
        taskList: TaskList,
    ) {
        val taskDescription = task.description
        if (taskDescription.isNotEmpty()) {
            view.renderDescription(taskDescription)
        } else {
            view.renderDescriptionEmptyState()
        }

        when (taskList.recurrence) {
            TaskList.Recurrence.ONE_TIME -> view.renderOneTimeTaskRecurrence()
            // Lists for specific days of the week share the daily label.
            TaskList.Recurrence.DAILY, TaskList.Recurrence.SPECIFIC_DAYS_OF_WEEK -> view.renderDailyTaskRecurrence()
            TaskList.Recurrence.WEEKLY -> view.renderWeeklyTaskRecurrence()
            TaskList.Recurrence.MONTHLY -> view.renderMonthlyTaskRecurrence()
            TaskList.Recurrence.OTHER -> view.renderUnknownTaskRecurrence()
            else -> {
            }
        }

        view.renderTaskListTitle(taskList.title)

        when (task.state) {
            Task.State.NotCompleted -> {
                view.hideCompletedText()
            }
            is Task.State.Completed -> {
                val user = task.state.completedBy
                // The full name joins the first and last name with a single space.
                val fullName = "${user.firstName} ${user.lastName}"

                // The short time style depends on the locale, for example 3:05 PM in a US locale.
                val timeFormatter = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
                val formattedTime = timeFormatter.format(task.state.completedAt)

                // Only DAILY gets text with the time alone. SPECIFIC_DAYS_OF_WEEK, though it gets
                // the daily label above, falls through to the date-and-time text.
                if (taskList.recurrence == TaskList.Recurrence.DAILY) {
                    view.renderDailyCompletedText(fullName, formattedTime)
                } else {
                    val date = task.state.completedAt.toLocalDate()
                    val taskCompletedText = "${date.toShortMonthAndDayString()} $formattedTime"

                    view.renderNonDailyCompletedText(
                        name = fullName,
                        dateAndTime = taskCompletedText,
                    )
                }
            }
        }
    }

    fun readMoreClicked() {
        view.expandDescription()
        view.hideMoreButton()
    }
}
