/*
 * Turns a flat list of task lists into adapter rows: a header string before each non-empty
 * recurrence section, followed by that section's lists. Sections come in a fixed order: one-time,
 * daily, weekly, monthly, then other. Lists keep their input order within each section.
 */
package com.zaldarix.android.tasks.tasklistoverview

import android.content.Context
import com.zaldarix.android.tasks.R
import com.zaldarix.android.tasks.domain.tasklist.TaskList

class TaskListItemsViewMapper(private val context: Context) {

    fun map(taskLists: List<TaskList>): List<Any> {
        val clustersKeyedByRecurrence = taskLists.groupBy { it.recurrence }
        val presentationItems = ArrayList<Any>()

        clustersKeyedByRecurrence[TaskList.Recurrence.ONE_TIME]?.let { oneTimeTasks ->
            presentationItems.add(context.getString(R.string.one_time_lists_header))
            presentationItems.addAll(oneTimeTasks)
        }

        // Daily and specific-day lists share one section. They are filtered straight from the
        // input, so their relative order is kept; for example, [daily A, specific-days B, daily C]
        // stays in that order under one header.
        val dailyAndSpecificDayTasks = taskLists.filter {
            it.recurrence == TaskList.Recurrence.DAILY ||
                    it.recurrence == TaskList.Recurrence.SPECIFIC_DAYS_OF_WEEK
        }

        if (dailyAndSpecificDayTasks.isNotEmpty()) {
            presentationItems.add(context.getString(R.string.daily_task_lists_header))
            presentationItems.addAll(dailyAndSpecificDayTasks)
        }

        clustersKeyedByRecurrence[TaskList.Recurrence.WEEKLY]?.let { weeklyTasks ->
            presentationItems.add(context.getString(R.string.weekly_task_lists_header))
            presentationItems.addAll(weeklyTasks)
        }

        clustersKeyedByRecurrence[TaskList.Recurrence.MONTHLY]?.let { monthlyTasks ->
            presentationItems.add(context.getString(R.string.monthly_task_lists_header))
            presentationItems.addAll(monthlyTasks)
        }

        clustersKeyedByRecurrence[TaskList.Recurrence.OTHER]?.let { otherTasks ->
            presentationItems.add(context.getString(R.string.unknown))
            presentationItems.addAll(otherTasks)
        }

        return presentationItems
    }
}
