/*
 * Loads the users scheduled for a task and shows them, then applies the user's choice of who to
 * tag. start fetches the scheduled shifts together with any existing tag, and shows a title, the
 * list or empty state, or an error. userClicked tags a user and unassignedClicked removes the tag;
 * each takes the current tag from the caller rather than storing it. Each action turns loading on
 * before its use case runs and off again before the view closes or shows an error.
 */
package com.zaldarix.android.tasks.tagging.controllers

import com.zaldarix.android.lib.utils.SevenThrowable
import com.zaldarix.android.tasks.R
import com.zaldarix.android.tasks.domain.tasklist.Task
import com.zaldarix.android.tasks.tagging.ITagUserForTaskView
import com.zaldarix.android.tasks.tagging.usecases.FetchScheduledUsersToTag
import com.zaldarix.android.tasks.tagging.usecases.RemoveTagForTask
import com.zaldarix.android.tasks.tagging.usecases.TagUserForTask
import java.util.UUID

internal class TagUserForTaskPresenter(
    private val view: ITagUserForTaskView,
    private val tagUserForTask: TagUserForTask,
    private val removeTagForTask: RemoveTagForTask,
    private val fetchScheduledUsersToTag: FetchScheduledUsersToTag,
) {

    /**
     * Loading is turned on here and turned off on both the success and the error path.
     */
    suspend fun start(taskId: Int, taskListId: Int, taskListTemplateId: UUID) {
        view.setLoading(true)

        fetchScheduledUsersToTag(taskId, taskListId, taskListTemplateId)
            .onSuccess { tag ->
                view.renderTitle(if (tag.tag == null) R.string.tag_employee else R.string.change_tag)
                configureScheduledUsersToTag(tag)
            }
            .onError { error -> configureErrorState(error) }
    }

    private fun configureScheduledUsersToTag(tag: FetchScheduledUsersToTag.ScheduledUsersToTag) {
        view.setLoading(false)

        // An empty shift list shows only the empty state, and the list is rendered only when at
        // least one shift exists.
        if (tag.shifts.isEmpty()) {
            view.setEmptyStateVisible(true)
        } else {
            view.setEmptyStateVisible(false)
            view.renderList(tag.shifts, tag.tag)
        }
    }

    private fun configureErrorState(error: SevenThrowable) {
        view.setLoading(false)
        view.showError(
            if (error.isNotFound()) {
                R.string.task_not_found_error
            } else {
                R.string.error_fetching_scheduled_users
            }
        )
    }

    suspend fun userClicked(taskId: Int, userId: Int, tag: Task.Tag?) {
        // When the tag or its contact is null this comparison is false, so any click goes on to
        // tagging.
        if (tag?.contact?.userId == userId) {
            /**
             * No action is taken if the selected user is already assigned to this tag.
             */
            view.close()
        } else {
            view.setLoading(true)
            val result = tagUserForTask(taskId, userId, tag)
            // Loading is cleared before branching, so it is off whether the view closes or shows
            // the error.
            view.setLoading(false)
            when (result) {
                TagUserForTask.Result.Success -> view.close()
                is TagUserForTask.Result.Error -> view.showError(result.error)
            }
        }
    }

    suspend fun unassignedClicked(tag: Task.Tag?) {
        if (tag == null) {
            /**
             * No action needs to be taken if the task is already tagged as unassigned.
             */
            view.close()
        } else {
            view.setLoading(true)
            // Removal goes by the existing tag's id, which is why the null tag is handled above.
            val result = removeTagForTask(tag.id)
            view.setLoading(false)
            when(result) {
                RemoveTagForTask.Result.Success -> view.close()
                is RemoveTagForTask.Result.Error -> view.showError(result.error)
            }
        }
    }
}
