/*
 * Declares how to load one task list by numeric id or by UUID, reporting a loaded list, a failure
 * message or absence through separate callback methods.
 */
package com.zaldarix.android.tasks.domain.tasklist.repositories

import com.zaldarix.android.tasks.domain.tasklist.TaskList
import java.util.UUID

interface ITaskListSingleRepo {
    suspend fun getTaskListSingle(callback: Callback, taskListId: Int, refresh: Boolean)
    suspend fun getTaskListSingle(callback: Callback, uuid: UUID, refresh: Boolean)

    interface Callback {
        fun taskListLoaded(taskList: TaskList)
        fun taskListLoadFailed(message: String)
        fun taskListNotFound()
    }
}
