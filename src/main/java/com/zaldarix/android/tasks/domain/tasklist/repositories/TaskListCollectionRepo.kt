/*
 * Serves the task-list collection for the session's user, company and location, preferring a
 * non-empty cache unless a refresh is forced. On a miss it clears the cache, fetches through the
 * v2 API, maps and caches every item, then reports the result filtered by the requested method.
 * Results and error messages are delivered through the callback, not returned.
 */
package com.zaldarix.android.tasks.domain.tasklist.repositories

import android.content.Context
import com.zaldarix.android.api.ZaldaRixApiClient
import com.zaldarix.android.lib.networking.ApiResult
import com.zaldarix.android.lib.networking.executeForApiV2
import com.zaldarix.android.tasks.domain.tasklist.ITaskListCache
import com.zaldarix.android.tasks.domain.tasklist.TaskListDataMapper
import com.zaldarix.android.tasks.domain.tasklist.TaskListFilterMethod
import com.zaldarix.android.tasks.domain.tasklist.filterBy
import com.zaldarix.android.tasks.session.ITaskSession

class TaskListCollectionRepo(
    private val context: Context,
    private val apiClient: ZaldaRixApiClient,
    private val taskListCache: ITaskListCache,
    private val dataMapper: TaskListDataMapper,
    private val session: ITaskSession
) : ITaskListCollectionRepo {

    override suspend fun getTaskListCollection(
        callback: ITaskListCollectionRepo.Callback,
        method: TaskListFilterMethod?,
        forceRefresh: Boolean
    ) {
        val cachedTaskListCollection = taskListCache.getTaskListCollection()

        // An empty cache counts as a miss, so a location with no task lists is fetched again on
        // every call.
        if (!forceRefresh && cachedTaskListCollection.isNotEmpty()) {
            callback.taskListCollectionLoaded(cachedTaskListCollection.filterBy(method), method)
            return
        }

        // Clearing before the fetch means a failed request leaves the cache empty rather than
        // stale, so the next call fetches again.
        taskListCache.clear()

        when (val result = executeForApiV2 {
            apiClient.apiV2.getTaskLists(
                session.user().id,
                session.companyId(),
                session.location().id
            )
        }
        ) {
            is ApiResult.Success -> {
                val taskLists = result.data.items.map { dao -> dataMapper.mapToTaskList(dao) }
                // The unfiltered list is cached so later calls with a different filter method can
                // be served from the cache.
                taskListCache.cacheTaskListCollection(taskLists)
                callback.taskListCollectionLoaded(taskLists.filterBy(method), method)
            }
            is ApiResult.Error -> callback.taskListCollectionLoadFailed(result.toErrorMessage(context))
        }
    }
}
