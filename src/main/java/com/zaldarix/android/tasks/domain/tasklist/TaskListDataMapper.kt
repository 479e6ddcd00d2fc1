/*
 * Converts an API TaskListDao into the domain TaskList, passing tasks, assignments and location to
 * the injected mappers and deriving start, end and recurrence here. Start and end each prefer the
 * matching time-frame value and otherwise fall back to the due date range, and the two has-custom
 * flags record which source was taken.
 */
package com.zaldarix.android.tasks.domain.tasklist

import com.zaldarix.android.api.enums.TaskListRecurrenceIntervalDao
import com.zaldarix.android.api.models.TaskDao
import com.zaldarix.android.api.models.TaskListDao
import com.zaldarix.android.api.models.TaskListRecurrenceDao

class TaskListDataMapper(
    private val taskDataMapper: TaskDataMapper,
    private val taskListAssignmentDataMapper: TaskListAssignmentDataMapper,
    private val taskListLocationDataMapper: TaskListLocationDataMapper,
) {

    fun mapToTaskList(taskListDao: TaskListDao): TaskList {
        val tasks = taskListDao.tasks.map(taskDataMapper::map)

        // These flags guard the non-null assertions below and are also stored in the result as
        // hasCustomStartTime and hasCustomEndTime.
        val hasStartTime = taskListDao.timeFrame?.startTime != null
        val hasEndTime = taskListDao.timeFrame?.endTime != null

        // Example: a time frame with a start but a null end gives a time-frame startsAt and an
        // endsAt taken from dueDateRange.end.
        val startsAt = if (hasStartTime) taskListDao.timeFrame!!.startTime!!.toLocalDateTime()
            else taskListDao.dueDateRange.start
        val endsAt = if (hasEndTime) taskListDao.timeFrame!!.endTime!!.toLocalDateTime()
            else taskListDao.dueDateRange.end

        // Recurrence
        val recurrence = mapToTaskListRecurrence(taskListDao.recurrence)

        val taskListAssignment = taskListAssignmentDataMapper.map(taskListDao)

        val taskListLocation = taskListLocationDataMapper.map(taskListDao)

        return TaskList(
            id = taskListDao.id,
            templateUuid = taskListDao.templateUuid,
            title = taskListDao.title,
            description = taskListDao.description,
            tasks = tasks,
            startsAt = startsAt,
            endsAt = endsAt,
            recurrence = recurrence,
            hasCustomStartTime = hasStartTime,
            hasCustomEndTime = hasEndTime,
            assignments = taskListAssignment,
            location = taskListLocation
        )
    }

    fun mapToTask(taskDao: TaskDao) = taskDataMapper.map(taskDao)

    private fun mapToTaskListRecurrence(dao: TaskListRecurrenceDao): TaskList.Recurrence = when (dao.interval) {
            TaskListRecurrenceIntervalDao.NONE -> TaskList.Recurrence.ONE_TIME
            // A daily interval that names weekdays in its rule becomes SPECIFIC_DAYS_OF_WEEK; a
            // null or empty weekday list stays DAILY.
            TaskListRecurrenceIntervalDao.DAILY -> if (dao.rrule.byWeekDay.isNullOrEmpty()) TaskList.Recurrence.DAILY else TaskList.Recurrence.SPECIFIC_DAYS_OF_WEEK
            TaskListRecurrenceIntervalDao.WEEKLY -> TaskList.Recurrence.WEEKLY
            TaskListRecurrenceIntervalDao.MONTHLY -> TaskList.Recurrence.MONTHLY
            TaskListRecurrenceIntervalDao.UNKNOWN -> TaskList.Recurrence.OTHER
        }
}
