/*
 * Fills the task details view from a task and list that were already loaded. It renders the header
 * title and state, the description, the tag area and, only when the session has the
 * "task_completion_types" feature, the activity section.
 */
package com.zaldarix.android.tasks.taskdetails.mvp

import com.zaldarix.android.tasks.domain.tasklist.IsTaskTaggable
import com.zaldarix.android.tasks.domain.tasklist.Task
import com.zaldarix.android.tasks.domain.tasklist.TaskList
import com.zaldarix.android.tasks.session.ITaskSession

class TaskDetailsRenderPresenter(
    private val view: ITaskDetailsRenderView,
    private val session: ITaskSession,
    private val isTaskTaggable: IsTaskTaggable
) {

    fun start(task: Task, taskList: TaskList) {
        view.renderHeaderTitle(task.title)
        when (task.state) {
            Task.State.NotCompleted -> {
                view.renderHeaderStateOpen(task)
            }
            is Task.State.Completed -> {
                view.renderHeaderStateCompleted(task)
            }
        }

        view.renderTaskDescription(task, taskList)
        configureTaskTag(task, taskList)

        if (session.hasFeature("task_completion_types")) {
            view.renderTaskActivity(task)
        } else {
            view.hideTaskActivity()
        }
    }

    /**
     * The tag display and the tagging controls are decided separately. A tagged task shows its tag
     * even when it is not taggable, while enableTaskTagging or disableTaskTagging depends only on
     * isTaggable. For example, a tagged task with isTaggable false shows its tag with tagging
     * disabled, and an untagged task with isTaggable false hides the tag area.
     */
    private fun configureTaskTag(task: Task, list: TaskList) {
        val isTaggable = isTaskTaggable.invoke(task, list)
        if (task.isTagged) {
            // Only the first tag is shown. first() throws on an empty list, so tags must be
            // non-empty whenever isTagged is true.
            val tag = task.tags.first()
            // SELF and OTHER_USER pass the same contact fields to different view methods. Any
            // other tag type renders nothing in the tag area.
            when (tag.type) {
                Task.Tag.Type.SELF -> {
                    view.renderTaskDetailsTagYou(
                        tag.contact.firstName, tag.contact.lastName,
                        tag.contact.profileImageUrl, task.isCompleted
                    )
                }
                Task.Tag.Type.OTHER_USER -> {
                    view.renderTaskDetailsTagOtherUser(
                        tag.contact.firstName, tag.contact.lastName,
                        tag.contact.profileImageUrl, task.isCompleted
                    )
                }
                else -> {
                }
            }
        } else {
            if (isTaggable) {
                view.renderTaskDetailsTagUnassigned()
            } else {
                view.hideTaskDetailsTag()
            }
        }
        if (isTaggable) {
            view.enableTaskTagging()
        } else {
            view.disableTaskTagging()
        }
    }
}
