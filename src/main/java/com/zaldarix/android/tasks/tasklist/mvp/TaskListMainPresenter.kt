/*
 * Drives the task-list screen: user events become repository and upload calls, and the callbacks
 * are routed back to the view. The view holds the shared state. Every load or task action reads
 * taskListId and taskListTemplateUuid from it, and taskListLoaded overwrites both from each loaded
 * list. While a row animation is running, a completed or reopened result is not rendered;
 * taskAnimationFinished reloads it instead. Conflicts and failures show the error and then reload
 * with the cache cleared.
 */
package com.zaldarix.android.tasks.tasklist.mvp

import com.zaldarix.android.tasks.domain.attachments.Attachment
import com.zaldarix.android.tasks.domain.attachments.RawAttachment
import com.zaldarix.android.tasks.domain.attachments.usecases.UploadTaskCompletionPhoto
import com.zaldarix.android.tasks.domain.tasklist.Task
import com.zaldarix.android.tasks.domain.tasklist.TaskList
import com.zaldarix.android.tasks.domain.tasklist.repositories.ITaskActionRepo
import com.zaldarix.android.tasks.domain.tasklist.repositories.ITaskListSingleRepo

class TaskListMainPresenter(
    private val view: ITaskListMainView,
    private val taskListSingleRepo: ITaskListSingleRepo,
    private val taskActionRepo: ITaskActionRepo,
    private val uploadPhoto: UploadTaskCompletionPhoto
) : ITaskListSingleRepo.Callback, ITaskActionRepo.Callback, UploadTaskCompletionPhoto.Callback {

    /**
     * Needs view.taskListTemplateUuid set beforehand, and allows cached data.
     */
    suspend fun startWithTaskListTemplateUuid() {
        fetchTaskListWithUuid(false)
    }

    /**
     * Loads by numeric id for callers that do not yet know the template uuid; taskListLoaded then
     * fills the uuid in for later reloads.
     */
    suspend fun startWithTaskListId() {
        taskListSingleRepo.getTaskListSingle(this, view.taskListId, false)
    }

    override fun taskListLoaded(taskList: TaskList) {
        view.taskListId = taskList.id
        view.taskListTemplateUuid = taskList.templateUuid
        view.renderTaskListScreen(taskList)
    }

    suspend fun swipedToRefresh() {
        fetchTaskListWithUuid(true)
    }

    /**
     * completionValue is passed through unchanged and may be null; photoUploaded reuses this call
     * with the attachment url.
     */
    suspend fun taskChecked(taskId: Int, completionValue: String?) {
        taskActionRepo.completeTask(this, taskId, view.taskListId, view.taskListTemplateUuid, completionValue)
    }

    suspend fun taskUnchecked(taskId: Int) {
        taskActionRepo.reopenTask(this, taskId, view.taskListId, view.taskListTemplateUuid)
    }

    suspend fun taskAnimationFinished() {
        fetchTaskListWithUuid(false)
    }

    suspend fun showCompletedToggled(showAll: Boolean) {
        fetchTaskListWithUuid(false)

        if (showAll) {
            view.renderAllTasksTitle()
        } else {
            view.renderOpenTasksTitle()
        }
    }

    suspend fun attachmentPicked(
        taskId: Int,
        rawAttachment: RawAttachment
    ) {
        // The overlay is hidden only once execute returns, so it covers the whole upload call.
        view.showLoadingOverlay()
        uploadPhoto.execute(this, taskId, rawAttachment)
        view.hideLoadingOverlay()
    }

    override fun taskListLoadFailed(message: String) {
        view.showError(message)
    }

    override fun taskCompleted(task: Task, taskList: TaskList) {
        // While a row animates, this fresh list is dropped; the reload in taskAnimationFinished
        // renders it afterwards.
        if (!view.isTaskAnimating) {
            view.renderTaskListScreen(taskList)
        }
    }

    override fun taskReopened(task: Task, taskList: TaskList) {
        if (!view.isTaskAnimating) {
            view.renderTaskListScreen(taskList)
        }
    }

    override fun taskListNotFound() {
        view.showTaskListOutdatedError()
    }

    override suspend fun taskAlreadyUpdated(message: String) {
        view.showError(message)
        // Passing true clears the cache so the reload does not show the data that caused the
        // conflict.
        fetchTaskListWithUuid(true)
    }

    override suspend fun taskUpdateFailed(message: String) {
        view.showError(message)
        fetchTaskListWithUuid(true)
        view.reRenderTaskList()
    }

    override suspend fun photoUploaded(taskId: Int, attachment: Attachment) {
        // The uploaded attachment's url becomes the completion value, so a successful upload
        // completes the task.
        taskActionRepo.completeTask(this, taskId, view.taskListId, view.taskListTemplateUuid, attachment.url)
    }

    override fun failedToUploadPhoto(error: String) {
        view.showError(error)
    }

    /**
     * Every refresh goes through here and is keyed by template uuid; only startWithTaskListId
     * loads by id.
     */
    private suspend fun fetchTaskListWithUuid(clearCache: Boolean) {
        taskListSingleRepo.getTaskListSingle(this, view.taskListTemplateUuid, clearCache)
    }

}
