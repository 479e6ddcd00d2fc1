/*
 * Loads one task with its task list, serving both from the task list cache unless a refresh is
 * forced or either is missing. Otherwise it fetches task lists for the session's user and company,
 * filtered by template UUID. It maps the one expected list and finds the task by id. A found task
 * leads to the whole list being cached. A missing list or task clears the cache and yields
 * TaskNotFound. API errors become TaskLoadFailed.
 */
package com.zaldarix.android.tasks.domain.tasklist.repositories

import android.content.Context
import com.zaldarix.android.api.ZaldaRixApiClient
import com.zaldarix.android.lib.networking.ApiResult
import com.zaldarix.android.lib.networking.executeForApiV2
import com.zaldarix.android.tasks.domain.tasklist.ITaskListCache
import com.zaldarix.android.tasks.domain.tasklist.TaskListDataMapper
import com.zaldarix.android.tasks.domain.tasklist.repositories.ITaskRepo.Result
import com.zaldarix.android.tasks.session.ITaskSession
import java.util.UUID

class TaskRepo(
    private val context: Context,
    private val apiClient: ZaldaRixApiClient,
    private val taskListCache: ITaskListCache,
    private val dataMapper: TaskListDataMapper,
    private val session: ITaskSession
) : ITaskRepo {
    override suspend fun getTask(taskId: Int, taskListId: Int, taskListTemplateUuid: UUID, forceRefresh: Boolean): Result {
        val cachedTask = taskListCache.getTask(taskListTemplateUuid, taskId)
        val cachedTaskListSingle = taskListCache.getTaskListSingle(taskListTemplateUuid)

        // Both the task and its list must be cached to skip the network; if only one is present,
        // the fetch still runs.
        if (cachedTask != null && cachedTaskListSingle != null && !forceRefresh) {
            return Result.TaskLoaded(cachedTask, cachedTaskListSingle)
        }

        val apiResult = executeForApiV2 {
            apiClient.apiV2.getTaskLists(
                session.user().id,
                session.companyId(),
                uuid = taskListTemplateUuid
            )
        }

        return when (apiResult) {
            is ApiResult.Success -> {
                // singleOrNull gives null for zero items and for more than one, so both count as
                // not found.
                val taskListDao = apiResult.data.items.singleOrNull()
                if (taskListDao == null) {
                    taskListCache.clear()
                    Result.TaskNotFound
                } else {
                    val taskList = dataMapper.mapToTaskList(taskListDao)
                    val task = taskList.tasks.find { task -> task.id == taskId }

                    if (task == null) {
                        taskListCache.clear()
                        Result.TaskNotFound
                    } else {
                        // The list is cached only after the requested task is confirmed inside it.
                        taskListCache.cacheTaskListSingle(taskList)

                        Result.TaskLoaded(task, taskList)
                    }
                }
            }
            is ApiResult.Error -> {
                Result.TaskLoadFailed(
                    message = apiResult.toErrorMessage(context)
                )
            }
        }
    }
}
