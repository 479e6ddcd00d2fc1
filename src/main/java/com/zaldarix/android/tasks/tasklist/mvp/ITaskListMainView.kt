/*
 * View contract for the task list screen. It holds the list id and template UUID as mutable
 * properties, shows a loading overlay and errors, and reports through isTaskAnimating whether a
 * task animation is in progress.
 */
package com.zaldarix.android.tasks.tasklist.mvp

import com.zaldarix.android.tasks.domain.tasklist.TaskList

import java.util.UUID

interface ITaskListMainView {
    var taskListId: Int
    var taskListTemplateUuid: UUID
    fun renderTaskListScreen(taskList: TaskList)
    fun reRenderTaskList()
    fun showTaskListOutdatedError()
    fun renderOpenTasksTitle()
    fun renderAllTasksTitle()
    fun showLoadingOverlay()
    fun hideLoadingOverlay()
    val isTaskAnimating: Boolean
    fun showError(errorString: String)
}
