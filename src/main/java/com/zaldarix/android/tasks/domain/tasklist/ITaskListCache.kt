package com.zaldarix.android.tasks.domain.tasklist

import java.util.UUID

/**
 * Getters return null when nothing is cached for the key.
 */
interface ITaskListCache {
    fun getTaskListSingle(id: Int): TaskList?
    fun getTaskListSingle(id: UUID): TaskList?

    fun cacheTaskListSingle(taskList: TaskList)

    fun getTaskListCollection(): List<TaskList>
    fun cacheTaskListCollection(taskLists: List<TaskList>)

    /**
     * Looks up a task by its id inside the list with the given template uuid.
     */
    fun getTask(taskListTemplateUuid: UUID, taskId: Int): Task?

    fun cacheTask(id: UUID, task: Task)

    fun clearTaskList(id: UUID)

    fun clear()
}
