/*
 * Declares how the parts of the task details screen are drawn. These cover the header title and
 * its open or completed state, and the assignment tag for unassigned, the current user, or another
 * user with an optional profile image. They also cover turning tagging on or off and the activity
 * and description sections.
 */
package com.zaldarix.android.tasks.taskdetails.mvp

import com.zaldarix.android.tasks.domain.tasklist.Task
import com.zaldarix.android.tasks.domain.tasklist.TaskList

interface ITaskDetailsRenderView {
    fun disableTaskTagging()
    fun enableTaskTagging()
    fun hideTaskActivity()
    fun renderHeaderStateCompleted(task: Task)
    fun renderHeaderStateOpen(task: Task)
    fun renderHeaderTitle(title: String)
    fun hideTaskDetailsTag()
    fun renderTaskActivity(task: Task)
    fun renderTaskDescription(
        task: Task,
        taskList: TaskList,
    )
    fun renderTaskDetailsTagOtherUser(
        firstName: String,
        lastName: String,
        profileImageUrl: String?,
        isCompleted: Boolean,
    )
    fun renderTaskDetailsTagUnassigned()
    fun renderTaskDetailsTagYou(
        firstName: String,
        lastName: String,
        profileImageUrl: String?,
        isCompleted: Boolean,
    )
}
