/*
 * Declares how to load one task together with its task list, returning a sealed result the caller
 * branches on, rather than using a callback.
 */
package com.zaldarix.android.tasks.domain.tasklist.repositories

import com.zaldarix.android.tasks.domain.tasklist.Task
import com.zaldarix.android.tasks.domain.tasklist.TaskList
import java.util.UUID

interface ITaskRepo {
    suspend fun getTask(taskId: Int, taskListId: Int, taskListTemplateUuid: UUID, isRefresh: Boolean = false): Result

    /**
     * The three cases are not found, a failure with a message, or a loaded task with its list.
     */
    sealed class Result {
        object TaskNotFound: Result()
        data class TaskLoadFailed(val message: String): Result()
        data class TaskLoaded(val task: Task, val taskList: TaskList): Result()
    }
}
