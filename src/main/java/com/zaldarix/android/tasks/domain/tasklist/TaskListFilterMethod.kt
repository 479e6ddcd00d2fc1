package com.zaldarix.android.tasks.domain.tasklist

/**
 * Encapsulates methods to filter a collection of task upon.
 */
enum class TaskListFilterMethod {

    /**
     * Filters out all task lists that are completed.
     */
    INCOMPLETE
}
