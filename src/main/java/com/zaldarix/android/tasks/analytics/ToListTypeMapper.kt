/*
 * Maps each TaskList recurrence to its analytics string. The when has no else, so a new Recurrence
 * constant stops compilation here until it is mapped.
 */
package com.zaldarix.android.tasks.analytics

import com.zaldarix.android.tasks.domain.tasklist.TaskList

class ToListTypeMapper {
  fun map(taskList: TaskList): String {
    return when (taskList.recurrence) {
      TaskList.Recurrence.ONE_TIME -> "one_time"
      TaskList.Recurrence.DAILY -> "daily"
      TaskList.Recurrence.SPECIFIC_DAYS_OF_WEEK -> "specific_days_of_week"
      TaskList.Recurrence.WEEKLY -> "weekly"
      TaskList.Recurrence.MONTHLY -> "monthly"
      TaskList.Recurrence.OTHER -> ""
    }
  }
}
