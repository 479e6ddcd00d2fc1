/*
 * Kinds of due-date label a task list can show, each carrying the times or date that label needs;
 * TaskListDueDateStringViewMapper chooses one.
 */
package com.zaldarix.android.tasks.tasklist

import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime

sealed class TaskListDueDateStringType {
    /**
     * The start time may be absent, but a due time is always present.
     */
    data class TIME(val startTime: LocalTime?, val dueTime: LocalTime) : TaskListDueDateStringType()
    data class DAY_OF_WEEK(val dueDateTime: LocalDateTime) : TaskListDueDateStringType()
    data class DATE(val dueDateTime: LocalDateTime) : TaskListDueDateStringType()
    object TODAY : TaskListDueDateStringType()
    object NONE : TaskListDueDateStringType()
}
