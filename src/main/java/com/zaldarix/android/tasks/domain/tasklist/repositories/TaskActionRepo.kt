/*
 * Completes or reopens a task through the remote API and keeps the local task-list cache in step.
 * A successful response is mapped to a task, cached under the list's UUID, and sent to the caller
 * with the cached list. If that list is missing, or the API returns 404, the list is cleared and
 * reported not found. A 409 and other errors become failure messages.
 */
package com.zaldarix.android.tasks.domain.tasklist.repositories

import android.content.Context
import com.zaldarix.android.api.ZaldaRixApiClient
import com.zaldarix.android.api.models.TaskDao
import com.zaldarix.android.api.requests.TaskListClearRequest
import com.zaldarix.android.api.requests.TaskListCompleteRequest
import com.zaldarix.android.lib.networking.ApiResult
import com.zaldarix.android.lib.networking.executeForApiV2
import com.zaldarix.android.tasks.domain.tasklist.ITaskListCache
import com.zaldarix.android.tasks.domain.tasklist.TaskListDataMapper
import com.zaldarix.android.tasks.session.ITaskSession
import java.util.UUID

internal class TaskActionRepo(
    private val context: Context,
    private val apiClient: ZaldaRixApiClient,
    private val taskListCache: ITaskListCache,
    private val dataMapper: TaskListDataMapper,
    private val session: ITaskSession,
) : ITaskActionRepo {

    /**
     * taskListId addresses the API call while uuid keys the cache, so both must name the same
     * list; a null completionValue is passed into the request unchanged.
     */
    override suspend fun completeTask(callback: ITaskActionRepo.Callback, taskId: Int, taskListId: Int, uuid: UUID, completionValue: String?) {
        when (val result = executeForApiV2<TaskDao> {
            apiClient.apiV2.completeTask(taskListId, TaskListCompleteRequest(taskId, session.companyId(), session.user().id, completionValue))
        }) {
            is ApiResult.Success -> {
                dataMapper.mapToTask(result.data).also { task ->
                    taskListCache.cacheTask(uuid, task)

                    // The cached list is read only after the task has been stored, so the lookup
                    // runs after the cache update.
                    taskListCache.getTaskListSingle(uuid)
                        ?.also { callback.taskCompleted(task, it) }
                        ?: run {
                            // This is the same handling as a 404: the UUID's cache entry is
                            // cleared before the caller is told the list is gone.
                            taskListCache.clearTaskList(uuid)
                            callback.taskListNotFound()
                        }
                }
            }
            is ApiResult.Error -> when (result) {
                is ApiResult.Error.Api -> when (result.code) {
                    // Unit.also groups the cache clearing and the callback into one branch value,
                    // matching the single-call branches beside it.
                    404 -> Unit.also {
                        taskListCache.clearTaskList(uuid)
                        callback.taskListNotFound()
                    }
                    // A 409 forwards the server's message to a separate callback, so the caller
                    // can treat a conflict apart from other failures.
                    409 -> callback.taskAlreadyUpdated(result.message)
                    else -> callback.taskUpdateFailed(result.message)
                }
                else -> callback.taskUpdateFailed(result.toErrorMessage(context))
            }
        }
    }

    /**
     * This follows completeTask step for step, but sends a clear request with no completion value
     * and reports success through taskReopened.
     */
    override suspend fun reopenTask(callback: ITaskActionRepo.Callback, taskId: Int, taskListId: Int, uuid: UUID) {
        when (val result = executeForApiV2<TaskDao> {
            apiClient.apiV2.clearTask(taskListId, TaskListClearRequest(taskId, session.companyId(), session.user().id))
        }) {
            is ApiResult.Success -> {
                dataMapper.mapToTask(result.data).also { task ->
                    taskListCache.cacheTask(uuid, task)

                    taskListCache.getTaskListSingle(uuid)
                        ?.also { callback.taskReopened(task, it) }
                        ?: run {
                            taskListCache.clearTaskList(uuid)
                            callback.taskListNotFound()
                        }
                }
            }
            is ApiResult.Error -> when (result) {
                is ApiResult.Error.Api -> when (result.code) {
                    404 -> Unit.also {
                        taskListCache.clearTaskList(uuid)
                        callback.taskListNotFound()
                    }
                    409 -> callback.taskAlreadyUpdated(result.message)
                    else -> callback.taskUpdateFailed(result.message)
                }
                else -> callback.taskUpdateFailed(result.toErrorMessage(context))
            }
        }
    }
}
