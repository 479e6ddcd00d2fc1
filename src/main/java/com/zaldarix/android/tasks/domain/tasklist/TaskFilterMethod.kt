/*
 * Filter choices read by TaskList.filterBy; INCOMPLETE is the only value.
 */
package com.zaldarix.android.tasks.domain.tasklist

public enum class TaskFilterMethod {
    INCOMPLETE,
}
