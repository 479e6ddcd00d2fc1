/*
 * Picks the due-date label kind for a task list from its recurrence and from its due-date type,
 * judged against the session's location-local current time. A start-to-end TIME label appears only
 * when the session has the "mobile_task_endtimes" feature and the list has a custom end time.
 */
package com.zaldarix.android.tasks.tasklist

import com.zaldarix.android.tasks.domain.tasklist.TaskList
import com.zaldarix.android.tasks.session.ITaskSession

class TaskListDueDateStringViewMapper(private val session: ITaskSession) {
    fun map(taskList: TaskList) = taskList.run {
        // The relative category, such as today or one to six days ahead, is computed from the
        // location's time rather than the device's.
        val dueDateType = this.getDueDateType(session.locationCurrentTime())
        val startDate = this.startsAt
        val endDate = this.endsAt
        val hasEndTime = session.hasFeature("mobile_task_endtimes")
        when (this.recurrence) {
            TaskList.Recurrence.ONE_TIME -> when (dueDateType) {
                TaskListDueDateType.DUE_TODAY -> {
                    // Example: a one-time list due today, with the feature on and a custom end
                    // time, gives TIME(start, end); otherwise it gives TODAY.
                    if(hasEndTime && taskList.hasCustomEndTime)
                        TaskListDueDateStringType.TIME(startDate.toLocalTime(), endDate.toLocalTime())
                    else
                        TaskListDueDateStringType.TODAY
                }
                // Day-of-week and date labels show the start date, not the end date.
                TaskListDueDateType.DUE_IN_ONE_TO_SIX_DAYS -> TaskListDueDateStringType.DAY_OF_WEEK(startDate)
                TaskListDueDateType.DUE_IN_SEVEN_OR_MORE_DAYS -> TaskListDueDateStringType.DATE(startDate)
                TaskListDueDateType.DUE_DAILY -> TaskListDueDateStringType.NONE
            }
            TaskList.Recurrence.DAILY, TaskList.Recurrence.SPECIFIC_DAYS_OF_WEEK -> {
                // Daily lists and lists on specific weekdays show only a time window, and only
                // when the due type is DUE_DAILY; otherwise they show no label.
                if(dueDateType == TaskListDueDateType.DUE_DAILY && hasEndTime && taskList.hasCustomEndTime)
                    TaskListDueDateStringType.TIME(startDate.toLocalTime(), endDate.toLocalTime())
                else
                    TaskListDueDateStringType.NONE
            }
            TaskList.Recurrence.WEEKLY, TaskList.Recurrence.MONTHLY -> when (dueDateType) {
                TaskListDueDateType.DUE_DAILY -> TaskListDueDateStringType.NONE
                // Weekly and monthly lists never show a time window, even with the feature on.
                TaskListDueDateType.DUE_TODAY -> TaskListDueDateStringType.TODAY
                TaskListDueDateType.DUE_IN_ONE_TO_SIX_DAYS -> TaskListDueDateStringType.DAY_OF_WEEK(startDate)
                TaskListDueDateType.DUE_IN_SEVEN_OR_MORE_DAYS -> TaskListDueDateStringType.DATE(startDate)
            }
            TaskList.Recurrence.OTHER -> TaskListDueDateStringType.NONE
        }
    }
}
