package com.zaldarix.android.tasks.domain.tasklist

import java.util.UUID

/**
 * Cache of all fetched [TaskList]s, keyed by their template UUID.
 */
class TaskListCache: ITaskListCache {

    /**
     * Map where the key is the task lists template UUID, and the value stores the corresponding [TaskList]
     */
    private val cachedTaskLists = mutableMapOf<UUID, TaskList?>()

    override fun clear() {
        cachedTaskLists.clear()
    }

    override fun clearTaskList(taskListTemplateUuid: UUID) {
        // Leaves the key with a null value rather than removing it, so collection and by-id
        // lookups skip it while single lookups return null.
        cachedTaskLists[taskListTemplateUuid] = null
    }

    override fun getTaskListCollection(): List<TaskList> {
        return cachedTaskLists.values.filterNotNull().toList()
    }

    override fun getTaskListSingle(taskListTemplateUuid: UUID): TaskList? {
        return cachedTaskLists[taskListTemplateUuid]
    }

    override fun getTaskListSingle(taskListId: Int): TaskList? {
        // Scans every cached list and returns the first whose id matches; null entries never
        // match.
        return cachedTaskLists.values.firstOrNull{taskList -> taskList?.id == taskListId}
    }

    override fun getTask(taskListTemplateUuid: UUID, taskId: Int): Task? {
        return cachedTaskLists[taskListTemplateUuid]?.tasks?.firstOrNull{task -> task.id == taskId}
    }

    override fun cacheTaskListCollection(taskLists: List<TaskList>) {
        // Adds or overwrites entries one by one; lists cached earlier but absent from this
        // collection stay cached.
        taskLists.forEach { taskList ->
            cachedTaskLists[taskList.templateUuid] = taskList
        }
    }

    override fun cacheTaskListSingle(taskList: TaskList) {
        cachedTaskLists[taskList.templateUuid] = taskList
    }

    /**
     * Caches a single task by replacing the previous cached task with this new task.
     */
    override fun cacheTask(taskListTemplateUuid: UUID, task: Task) {
        // Does nothing when no list is cached under this template UUID, and tasks whose id matches
        // nothing leave the list unchanged.
        cachedTaskLists[taskListTemplateUuid]?.let { taskList ->
            val updatedTasks: MutableList<Task> = taskList.tasks.map {
                if (it.id == task.id) task else it
            }.toMutableList()
            // Stores a copy instead of mutating the cached list, so callers holding the old
            // instance do not see the change.
            cachedTaskLists[taskListTemplateUuid] = taskList.copy(tasks = updatedTasks)
        }
    }
}
