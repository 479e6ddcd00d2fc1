/*
 * Runs the task details screen. It loads the task using the ids the view holds, then shows the
 * details, an error, or an outdated-list message. A click on the action button branches on whether
 * the task is completed and on its type. Completing, reopening and photo upload go through the
 * action repository or the upload use case, and each gets this presenter as its callback. After an
 * upload succeeds, the task is completed with the attachment url as input. When an update fails or
 * was already made, a message is shown and the task is fetched again with isRefresh set.
 */
package com.zaldarix.android.tasks.taskdetails.mvp

import com.zaldarix.android.tasks.analytics.ITaskAnalyticsEvents
import com.zaldarix.android.tasks.analytics.LogClickedActionTaskAnalytics
import com.zaldarix.android.tasks.domain.attachments.Attachment
import com.zaldarix.android.tasks.domain.attachments.RawAttachment
import com.zaldarix.android.tasks.domain.attachments.usecases.UploadTaskCompletionPhoto
import com.zaldarix.android.tasks.domain.tasklist.Task
import com.zaldarix.android.tasks.domain.tasklist.TaskList
import com.zaldarix.android.tasks.domain.tasklist.repositories.ITaskActionRepo
import com.zaldarix.android.tasks.domain.tasklist.repositories.ITaskRepo

class TaskDetailsMainPresenter constructor(
    private val view: ITaskDetailsMainView,
    private val taskRepo: ITaskRepo,
    private val taskActionRepo: ITaskActionRepo,
    private val uploadTaskCompletionPhoto: UploadTaskCompletionPhoto,
    private val logClickedActionTaskAnalytics: LogClickedActionTaskAnalytics
) : ITaskActionRepo.Callback,
    UploadTaskCompletionPhoto.Callback {

    /**
     * Runs the same query as onSwipeToRefresh but leaves isRefresh at its default, so the first
     * load and a pull-to-refresh can be handled differently by the repository.
     */
    suspend fun start() {
        val result = taskRepo.getTask(
            taskId = view.taskId, taskListId = view.taskListId,
            taskListTemplateUuid = view.taskListTemplateUuid
        )
        configureTaskFetchResult(result)
    }

    suspend fun onSwipeToRefresh() {
        val result = taskRepo.getTask(
            taskId = view.taskId, taskListId = view.taskListId,
            taskListTemplateUuid = view.taskListTemplateUuid, isRefresh = true
        )
        configureTaskFetchResult(result)
    }

    fun taskActionButtonClicked(task: Task) {
        logClickedActionTaskAnalytics.invoke(task, ITaskAnalyticsEvents.Page.TASK_DETAILS)

        // A completed task of any type asks for confirmation before reopening. Only open tasks
        // branch by type into a direct check, an input dialog or the camera.
        if (task.isCompleted) {
            view.showUncheckTaskConfirmation(task)
        } else {
            when (task.type) {
                is Task.Type.Checkmark -> {
                    view.checkTask(task)
                }
                is Task.Type.Decimal -> {
                    view.renderDecimalInputDialog(task)
                }
                is Task.Type.Photo -> {
                    view.launchCamera(task)
                }
                is Task.Type.Text -> {
                }
                is Task.Type.Temperature -> {
                    view.renderTemperatureInputDialog(task)
                }
                is Task.Type.Integer -> {
                    view.renderIntegerInputDialog(task)
                }
            }
        }
    }

    /**
     * The ids are read from the view at call time, not from the clicked Task. The outcome comes
     * back through this presenter's callback methods.
     */
    suspend fun taskChecked(inputValue: String?) {
        taskActionRepo.completeTask(this, view.taskId, view.taskListId, view.taskListTemplateUuid, inputValue)
    }

    suspend fun taskUnchecked() {
        taskActionRepo.reopenTask(this, view.taskId, view.taskListId, view.taskListTemplateUuid)
    }

    override fun taskCompleted(task: Task, taskList: TaskList) {
        view.renderTaskDetails(task, taskList)
    }

    override fun taskReopened(task: Task, taskList: TaskList) {
        view.renderTaskDetails(task, taskList)
    }

    private fun configureTaskFetchResult(result: ITaskRepo.Result?) {
        // Hidden first so the swipe spinner stops on every outcome, including a null result.
        view.hideRefreshing()
        when (result) {
            is ITaskRepo.Result.TaskLoaded -> {
                view.renderTaskDetails(result.task, result.taskList)
            }
            is ITaskRepo.Result.TaskLoadFailed -> {
                view.showErrorMessage(result.message)
            }
            is ITaskRepo.Result.TaskNotFound -> {
                view.showTaskListOutdatedErrorMessage()
            }
            // With a null result, the screen keeps its current content and only the refresh
            // indicator is hidden.
            null -> {}
        }
    }

    override fun taskListNotFound() {
        // Hides the refresh indicator here too, because this callback can end a load without
        // passing through configureTaskFetchResult.
        view.hideRefreshing()
        view.showTaskListOutdatedErrorMessage()
    }

    override suspend fun taskUpdateFailed(message: String) {
        view.showErrorMessage(message)
        // Re-fetches with isRefresh = true after showing the message, so the screen shows the task
        // as it is now stored rather than the change that failed.
        val result = taskRepo.getTask(
            taskId = view.taskId,
            taskListId = view.taskListId,
            taskListTemplateUuid = view.taskListTemplateUuid,
            isRefresh = true
        )
        configureTaskFetchResult(result)
    }

    /**
     * Same flow as taskUpdateFailed: the message is shown, then a refreshed fetch replaces what is
     * displayed.
     */
    override suspend fun taskAlreadyUpdated(message: String) {
        view.showErrorMessage(message)
        val result = taskRepo.getTask(
            taskId = view.taskId,
            taskListId = view.taskListId,
            taskListTemplateUuid = view.taskListTemplateUuid,
            isRefresh = true
        )
        configureTaskFetchResult(result)
    }

    suspend fun photoTaken(capturedImageAttachment: RawAttachment) {
        // The loading indicator stays up for as long as the suspending execute call takes, and is
        // hidden only once it returns.
        view.showLoading()
        uploadTaskCompletionPhoto.execute(this, view.taskId, capturedImageAttachment)
        view.hideLoading()
    }

    override suspend fun photoUploaded(taskId: Int, attachment: Attachment) {
        // Completes the task through the normal check path, with the uploaded attachment url as
        // its input value, so the photo task's completion value is that url.
        taskChecked(inputValue = attachment.url)
    }

    override fun failedToUploadPhoto(message: String) {
        view.showErrorMessage(message)
    }
}
