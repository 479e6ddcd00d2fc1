/*
 * Declares the contract for completing and reopening a task. Each outcome is reported through the
 * nested callback instead of a return value.
 */
package com.zaldarix.android.tasks.domain.tasklist.repositories

import com.zaldarix.android.tasks.domain.tasklist.Task
import com.zaldarix.android.tasks.domain.tasklist.TaskList
import java.util.UUID

interface ITaskActionRepo {
    suspend fun completeTask(callback: Callback, taskId: Int, taskListId: Int, uuid: UUID, completionValue: String?)
    suspend fun reopenTask(callback: Callback, taskId: Int, taskListId: Int, uuid: UUID)

    interface Callback {
        fun taskCompleted(task: Task, taskList: TaskList)
        fun taskReopened(task: Task, taskList: TaskList)
        // These two failure callbacks are suspending, unlike the rest, so whoever invokes them
        // must already be in a coroutine.
        suspend fun taskAlreadyUpdated(message: String)
        suspend fun taskUpdateFailed(message: String)
        fun taskListNotFound()
    }
}
