/*
 * Filters task lists by an optional method, where null returns the list unchanged.
 */
package com.zaldarix.android.tasks.domain.tasklist

fun List<TaskList>.filterBy(method: TaskListFilterMethod?): List<TaskList> {
    return when (method) {
        TaskListFilterMethod.INCOMPLETE -> filter { !it.isCompleted }
        null -> this
    }
}
