/*
 * Loads one task list, by UUID or by numeric id, serving the cached copy unless forceRefresh is
 * set or nothing is cached. Both network paths end in onTaskListLoaded. That method may first
 * switch the session's location to the list's location, then maps, caches and reports the list
 * through the callback. Request failures become a message built from the context and are reported
 * through taskListLoadFailed.
 */
package com.zaldarix.android.tasks.domain.tasklist.repositories

import android.content.Context
import com.zaldarix.android.api.ZaldaRixApiClient
import com.zaldarix.android.api.models.TaskListDao
import com.zaldarix.android.lib.networking.ApiResult
import com.zaldarix.android.lib.networking.executeForApiV2
import com.zaldarix.android.tasks.domain.tasklist.ITaskListCache
import com.zaldarix.android.tasks.domain.tasklist.TaskListDataMapper
import com.zaldarix.android.tasks.domain.tasklist.TaskListLocationDataMapper
import com.zaldarix.android.tasks.session.ITaskSession
import java.util.UUID

class TaskListSingleRepo(
    private val context: Context,
    private val apiClient: ZaldaRixApiClient,
    private val taskListCache: ITaskListCache,
    private val dataMapper: TaskListDataMapper,
    private val session: ITaskSession,
    private val taskListLocationDataMapper: TaskListLocationDataMapper
) : ITaskListSingleRepo {

    override suspend fun getTaskListSingle(
        callback: ITaskListSingleRepo.Callback,
        uuid: UUID,
        forceRefresh: Boolean
    ) {
        val cachedTaskList = taskListCache.getTaskListSingle(uuid)
        if (forceRefresh || cachedTaskList == null) {
            when (val result = executeForApiV2 {
                apiClient.apiV2.getTaskLists(
                    session.user().id,
                    session.companyId(),
                    session.location().id,
                    uuid
                )
            }) {
                is ApiResult.Success -> {
                    // singleOrNull yields null for zero items and also for two or more items, so
                    // an ambiguous response is reported as not found as well.
                    val taskListDao = result.data.items.singleOrNull()
                    // if there's no single list being returned, treat it as not found
                    if (taskListDao == null) {
                        // Removing the cached entry stops a later non-forced call from serving a
                        // list the server no longer returns.
                        taskListCache.clearTaskList(uuid)
                        callback.taskListNotFound()
                        return
                    }
                    onTaskListLoaded(taskListDao, callback)
                }
                is ApiResult.Error -> callback.taskListLoadFailed(result.toErrorMessage(context))
            }
        } else {
            callback.taskListLoaded(cachedTaskList)
        }
    }

    override suspend fun getTaskListSingle(
        callback: ITaskListSingleRepo.Callback,
        taskListId: Int,
        forceRefresh: Boolean
    ) {
        val cachedTaskList = taskListCache.getTaskListSingle(taskListId)
        if (forceRefresh || cachedTaskList == null) {
            when (val result = executeForApiV2 {
                // This endpoint returns the list itself rather than a page of items, and the
                // session location is not part of the request.
                apiClient.apiV2.getTaskList(taskListId, session.companyId(), session.user().id)
            }
            ) {
                is ApiResult.Success -> onTaskListLoaded(result.data, callback)
                is ApiResult.Error -> callback.taskListLoadFailed(result.toErrorMessage(context))
            }
        } else {
            callback.taskListLoaded(cachedTaskList)
        }
    }

    private suspend fun onTaskListLoaded(taskListDao: TaskListDao, callback: ITaskListSingleRepo.Callback) {
        // The location is updated before mapping and caching, so the session already reflects the
        // list's location when the callback runs.
        updateLocationIfNecessary(taskListDao)
        val taskList = dataMapper.mapToTaskList(taskListDao)
        taskListCache.cacheTaskListSingle(taskList)
        callback.taskListLoaded(taskList)
    }

    private suspend fun updateLocationIfNecessary(taskListDao: TaskListDao) {
        val newLocation = taskListLocationDataMapper.map(taskListDao)
        // An id of zero or less is treated as no location, and the session keeps its current one.
        // An equal location is not set again.
        if (newLocation.id > 0 && session.location() != newLocation) {
            session.setLocation(newLocation)
        }
    }
}
