/*
 * Binds one task row to its view and routes its clicks. start stores the task, then renders the
 * title, details icon, tagging controls, tag info and completion state in that order. Taggability
 * is decided by IsTaskTaggable against the given list. taskClicked and taskInputClicked log the
 * click to analytics. They then either ask to uncheck the task, show a completed photo, or
 * dispatch by task type to a checkmark, an input dialog or the camera.
 */
package com.zaldarix.android.tasks.tasklist.mvp

import com.zaldarix.android.lib.utils.toShortMonthAndDayString
import com.zaldarix.android.tasks.analytics.ITaskAnalyticsEvents
import com.zaldarix.android.tasks.analytics.LogClickedActionTaskAnalytics
import com.zaldarix.android.tasks.domain.tasklist.IsTaskTaggable
import com.zaldarix.android.tasks.domain.tasklist.Task
import com.zaldarix.android.tasks.domain.tasklist.TaskList

import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle

class TaskItemPresenter(
    private val view: ITaskItemView,
    private val logClickedActionTaskAnalytics: LogClickedActionTaskAnalytics,
    private val isTaskTaggable: IsTaskTaggable
) {

    /**
     * Set only by start. The click handlers read it, so calling them before start throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var task: Task

    fun start(task: Task, taskList: TaskList) {
        this.task = task
        view.renderTitle(task.title)

        if (task.description.isNotEmpty()) {
            view.renderDetailsIcon()
        }

        // The taggable check runs again in the untagged branch below, so IsTaskTaggable is invoked
        // twice per bind for untagged tasks.
        if (isTaskTaggable(task, taskList)) {
            view.enableTagging(task)
            view.renderContextMenuButton(task, task.tags.firstOrNull())
        } else {
            view.disableTagging()
            view.disableContextMenuButton(task)
        }

        if (task.isTagged) {
            // first() throws on an empty list, so this relies on isTagged being true only when
            // tags is non-empty.
            val tag = task.tags.first()
            when (tag.type) {
                Task.Tag.Type.SELF -> {
                    view.renderPunchedInUserTagged(
                        tag.contact.profileImageUrl
                    )
                }
                Task.Tag.Type.OTHER_USER -> {
                    // Joined with one space, so a contact with firstName "A" and lastName "B"
                    // shows as "A B".
                    val coworkerName = "${tag.contact.firstName} ${tag.contact.lastName}"
                    view.renderCoworkerTagged(coworkerName, tag.contact.profileImageUrl)
                }
            }
        } else {
            view.hideTagInfo()
            if (isTaskTaggable(task, taskList)) {
                view.renderEmptyTagIcon()
            } else {
                view.hideEmptyTagIcon()
            }
        }

        val state = task.state
        // An equality check against NotCompleted, unlike the type check used for Completed below.
        if (state == Task.State.NotCompleted) {
            view.renderTaskIncomplete(task)
            if (task.type == Task.Type.Checkmark) {
                view.hideTaskInput()
            } else {
                view.showTaskInput()
            }
        } else if (state is Task.State.Completed) {
            // A completed task shows its input only when it has a non-empty completion value and
            // isn't a checkmark. A checkmark never shows input.
            if (!state.completionValue.isNullOrEmpty() && task.type != Task.Type.Checkmark) {
                view.showTaskInput()
            } else {
                view.hideTaskInput()
            }
            view.renderTaskComplete(task)
            val completedBy = state.completedBy
            val coworkerName = "${completedBy.firstName} ${completedBy.lastName}"
            // Localized short time of day from completedAt, for example "3:05 PM" in a US locale.
            val time = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).format(state.completedAt)
            // Lists that repeat daily or on chosen weekdays show only the time. Other recurrences
            // prefix the completion date so an older day stays clear.
            if (taskList.recurrence == TaskList.Recurrence.DAILY || taskList.recurrence == TaskList.Recurrence.SPECIFIC_DAYS_OF_WEEK) {
                view.renderDailyCompletedText(coworkerName, time)
            } else {
                val completedAtDate = state.completedAt.toLocalDate()
                val completedAtDateString = "${completedAtDate.toShortMonthAndDayString()} $time"
                view.renderNonDailyCompletedText(coworkerName, completedAtDateString)
            }
        }
    }

    fun taskClicked() {
        logClickedActionTaskAnalytics.invoke(task, ITaskAnalyticsEvents.Page.TASK_LIST)
        // Clicking a completed task asks to uncheck it instead of reopening its input.
        if (task.isCompleted) {
            view.showUncheckTaskConfirmation(task)
        } else {
            incompleteTaskClicked(task)
        }
    }

    fun taskInputClicked() {
        val state = task.state
        // Viewing a completed photo skips analytics and opens the uploaded photo instead of the
        // camera.
        if (state is Task.State.Completed && task.type is Task.Type.Photo) {
            view.showFullSizePhoto(state.completionValue)
            return
        }
        // Every other case, including completed non-photo tasks, logs the click and goes to the
        // same type dispatch as an incomplete task.
        logClickedActionTaskAnalytics.invoke(task, ITaskAnalyticsEvents.Page.TASK_LIST)
        incompleteTaskClicked(task)
    }

    private fun incompleteTaskClicked(task: Task) {
        // Each task type maps to one view action. Text has no action here.
        when (task.type) {
            is Task.Type.Checkmark -> {
                view.checkTask(task)
            }
            is Task.Type.Decimal -> {
                view.renderDecimalInputDialog(task)
            }
            is Task.Type.Temperature -> {
                view.renderTemperatureInputDialog(task)
            }
            is Task.Type.Integer -> {
                view.renderIntegerInputDialog(task)
            }
            is Task.Type.Photo -> {
                view.launchCamera(task)
            }
            is Task.Type.Text -> {}
        }
    }
}
