/*
 * Fills one activity entry from a task's state and type; a task that is not completed renders
 * nothing. For a completed task it names the completer, shows their profile icon and picks a
 * photo, text or neither by task type. It then labels the time as today or as a full timestamp by
 * comparing dates with the session's location time.
 */
package com.zaldarix.android.tasks.taskdetails.mvp

import com.zaldarix.android.tasks.domain.tasklist.Task
import com.zaldarix.android.tasks.session.ITaskSession
import com.zaldarix.android.tasks.utils.getFullName

class TaskActivityEntryPresenter(private val view: ITaskActivityEntryView, private val session: ITaskSession) {

    fun start(task: Task) {
        when (task.state) {
            is Task.State.NotCompleted -> {}
            is Task.State.Completed -> {
                // This nested when narrows the state to BySelf or ByOtherUser, so the view can
                // style the entry differently while both branches pass the full name.
                when (task.state) {
                    is Task.State.Completed.BySelf -> {
                        view.renderCompletedBySelf(task.state.completedBy.getFullName())
                    }

                    is Task.State.Completed.ByOtherUser -> {
                        view.renderCompletedByOtherUser(task.state.completedBy.getFullName())
                    }
                }
                view.renderUserIcon(task.state.completedBy.profileImageUrl)
                when (task.type) {
                    is Task.Type.Checkmark -> {
                        view.hideCompletionText()
                        view.hideCompletionPhoto()
                    }

                    is Task.Type.Photo -> {
                        view.hideCompletionText()
                        view.renderCompletionPhoto(task.state.completionValue)
                    }

                    else -> {
                        view.hideCompletionPhoto()
                        view.renderCompletionText(task)
                    }
                }
                // Only calendar dates are compared, so a task completed at 23:50 yesterday shows
                // as dated at 00:10 today.
                if (session.locationCurrentTime().toLocalDate() == task.state.completedAt.toLocalDate()) {
                    view.renderCompletedToday(task.state.completedAt)
                } else {
                    view.renderCompletedAt(task.state.completedAt)
                }
            }
        }
    }
}
