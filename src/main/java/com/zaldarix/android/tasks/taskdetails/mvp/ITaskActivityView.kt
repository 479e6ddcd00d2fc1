/*
 * TaskActivityPresenter shows one entry when the task is completed, otherwise the empty state.
 */
package com.zaldarix.android.tasks.taskdetails.mvp

import com.zaldarix.android.tasks.domain.tasklist.Task

interface ITaskActivityView {
    fun renderTaskActivityEntry(task: Task)
    fun renderEmptyState()
}
