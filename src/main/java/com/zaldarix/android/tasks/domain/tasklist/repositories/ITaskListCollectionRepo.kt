/*
 * Declares how to fetch a collection of task lists, with an optional filter and a refresh flag,
 * and reports results or a failure message through the nested callback.
 */
package com.zaldarix.android.tasks.domain.tasklist.repositories

import com.zaldarix.android.tasks.domain.tasklist.TaskList
import com.zaldarix.android.tasks.domain.tasklist.TaskListFilterMethod

interface ITaskListCollectionRepo {
    suspend fun getTaskListCollection(callback: Callback, filterMethod: TaskListFilterMethod?, refresh: Boolean)

    interface Callback {
        fun taskListCollectionLoaded(taskLists: List<TaskList>, filterMethod: TaskListFilterMethod?)
        fun taskListCollectionLoadFailed(message: String)
    }
}
