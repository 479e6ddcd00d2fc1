/*
 * Decides if a task can be tagged: the session needs the mobile_task_tagging feature and task
 * management permission, the list must be taggable, and the task must not be completed.
 */
package com.zaldarix.android.tasks.domain.tasklist

import com.zaldarix.android.tasks.session.ITaskSession

class IsTaskTaggable(private val session: ITaskSession) {

    operator fun invoke(task: Task, taskList: TaskList): Boolean {
        val hasFeature = session.hasFeature("mobile_task_tagging")
        val canManageTasks = session.permission().canManageTasks
        return hasFeature
                && canManageTasks
                && taskList.isTaggable
                && !task.isCompleted
    }
}
