/*
 * Declares the screen-level task details view. It exposes the ids of the task, its list and the
 * list template, and offers loading, refresh, errors, the camera, numeric and temperature input
 * dialogs, checking, and an uncheck confirmation.
 */
package com.zaldarix.android.tasks.taskdetails.mvp

import com.zaldarix.android.tasks.domain.tasklist.Task
import com.zaldarix.android.tasks.domain.tasklist.TaskList

import java.util.UUID

interface ITaskDetailsMainView {
    val taskId: Int
    val taskListId: Int
    val taskListTemplateUuid: UUID
    fun checkTask(task: Task)
    fun hideLoading()
    fun hideRefreshing()
    fun launchCamera(task: Task)
    fun renderDecimalInputDialog(task: Task)
    fun renderIntegerInputDialog(task: Task)
    fun renderTaskDetails(
        task: Task,
        taskList: TaskList,
    )
    fun renderTemperatureInputDialog(task: Task)
    fun showErrorMessage(message: String)
    fun showLoading()
    fun showTaskListOutdatedErrorMessage()
    fun showUncheckTaskConfirmation(task: Task)
}
