package com.zaldarix.android.tasks.tasklist

/**
 * Due date types used to determine the due date string of a task list.
 */
enum class TaskListDueDateType {
    /**
     * Exhaustive when branches in TaskListDueDateStringViewMapper rely on this set; adding a value
     * forces those branches to be updated.
     */
    DUE_DAILY,
    DUE_TODAY,
    /**
     * Due date is one to six days after today.
     */
    DUE_IN_ONE_TO_SIX_DAYS,
    /**
     * Due date is seven or more days after today.
     */
    DUE_IN_SEVEN_OR_MORE_DAYS
}
