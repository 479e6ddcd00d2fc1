/*
 * Shows the activity entry for a completed task, otherwise the empty state.
 */
package com.zaldarix.android.tasks.taskdetails.mvp

import com.zaldarix.android.tasks.domain.tasklist.Task

class TaskActivityPresenter(private val view: ITaskActivityView) {


    fun start(task: Task) {
        if (task.isCompleted) view.renderTaskActivityEntry(task) else view.renderEmptyState()
    }
}
