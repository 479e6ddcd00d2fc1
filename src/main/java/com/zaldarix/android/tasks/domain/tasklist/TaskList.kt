/*
 * Domain model of one task list whose progress, due-date class and urgency are recomputed on each
 * read from tasks, start and end times, and recurrence. The caller supplies the location's current
 * time, isUrgent builds on getDueDateType, and filterBy returns a copy.
 */
package com.zaldarix.android.tasks.domain.tasklist

import com.zaldarix.android.api.models.Location
import com.zaldarix.android.tasks.tasklist.TaskListDueDateType
import com.zaldarix.android.tasks.tasklist.TaskListDueDateType.DUE_DAILY
import com.zaldarix.android.tasks.tasklist.TaskListDueDateType.DUE_IN_ONE_TO_SIX_DAYS
import com.zaldarix.android.tasks.tasklist.TaskListDueDateType.DUE_IN_SEVEN_OR_MORE_DAYS
import com.zaldarix.android.tasks.tasklist.TaskListDueDateType.DUE_TODAY
import org.threeten.bp.LocalDateTime
import java.util.UUID

public data class TaskList(
    val id: Int,
    val templateUuid: UUID,
    val title: String,
    val description: String,
    val tasks: List<Task>,
    val startsAt: LocalDateTime,
    val endsAt: LocalDateTime,
    val recurrence: Recurrence,
    private val hasCustomStartTime: Boolean,
    val hasCustomEndTime: Boolean,
    val assignments: List<Assignment>,
    private val location: Location,
) {

    /**
     * Share of completed tasks, e.g. 3 of 4 done gives 0.75; an empty list divides 0 by 0, which
     * is NaN in float arithmetic.
     */
    val progress: Float
        get() = tasks.count { it.isCompleted }.toFloat().div(tasks.size)

    /**
     * all returns true for an empty list, so a list with no tasks counts as completed.
     */
    val isCompleted: Boolean
        get() = tasks.all { it.isCompleted }

    val tasksToDo: List<Task>
        get() = tasks.filter { !it.isCompleted && it.isSelfTagged }

    val incompleteTasks: List<Task>
        get() = tasks.filter { !it.isCompleted }

    val completedTasks: List<Task>
        get() = tasks.filter { it.isCompleted }

    fun getDueDateType(locationCurrentTime: LocalDateTime): TaskListDueDateType =
        when {
            // Branch order matters: daily and weekday recurrences return DUE_DAILY before any time
            // check.
            recurrence == Recurrence.DAILY || recurrence == Recurrence.SPECIFIC_DAYS_OF_WEEK -> DUE_DAILY
            locationCurrentTime <= endsAt && locationCurrentTime >= startsAt ->
                DUE_TODAY
            // Compares dates only, e.g. now on the 10th and start on the 16th gives 16 ≤ 16, while
            // a start on the 17th falls through.
            startsAt.toLocalDate() <= locationCurrentTime.toLocalDate().plusDays(6) -> DUE_IN_ONE_TO_SIX_DAYS
            else -> DUE_IN_SEVEN_OR_MORE_DAYS
        }

    /**
     * Urgent only for incomplete lists with a custom end time, due daily or today, whose endsAt is
     * reached.
     */
    fun isUrgent(locationCurrentTime: LocalDateTime): Boolean =
        if (isCompleted || !hasCustomEndTime) {
            false
        } else {
            getDueDateType(locationCurrentTime).let {
                (it == DUE_DAILY || it == DUE_TODAY) && locationCurrentTime >= endsAt
            }
        }

    val userAssignment: Assignment.UserType?
        get() = assignments.filterIsInstance<Assignment.UserType>().firstOrNull()

    val ldrAssignments: List<Assignment.LdrType>
        get() = assignments.filterIsInstance<Assignment.LdrType>()

    fun filterBy(method: TaskFilterMethod?): TaskList =
        if (method == TaskFilterMethod.INCOMPLETE) {
            copy(tasks = tasks.filter { !it.isCompleted })
        } else {
            this
        }

    val isTaggable: Boolean
        get() = userAssignment == null

    public enum class Recurrence {
        ONE_TIME,
        DAILY,
        SPECIFIC_DAYS_OF_WEEK,
        WEEKLY,
        MONTHLY,
        OTHER,
    }
}
