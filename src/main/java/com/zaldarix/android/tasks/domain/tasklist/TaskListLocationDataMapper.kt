/*
 * Looks up a task list's location by its first assignment's location id among the login cache's
 * locations.
 */
package com.zaldarix.android.tasks.domain.tasklist

import com.zaldarix.android.api.models.Location
import com.zaldarix.android.api.models.TaskListDao
import com.zaldarix.android.tasks.session.ITaskLoginCache

/**
 * Maps a [TaskListDao] to a corresponding [Location].
 */
class TaskListLocationDataMapper(
    private val loginCache: ITaskLoginCache
) {

    fun map(taskListDao: TaskListDao): Location {
        // first() throws when assignments is empty.
        val locationId = taskListDao.assignments.first().locationId
        // Unmatched ids yield a default Location().
        return loginCache.locations.firstOrNull { location: Location ->
            location.id == locationId
        } ?: Location()
    }
}
