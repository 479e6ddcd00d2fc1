/*
 * A list with no custom end time is no_timeframe without an urgency check; otherwise isUrgent at
 * the session's location time gives overdue, and anything else is not_due.
 */
package com.zaldarix.android.tasks.analytics

import com.zaldarix.android.tasks.domain.tasklist.TaskList
import com.zaldarix.android.tasks.session.ITaskSession

class ToListStatusMapper(
  private val taskSession: ITaskSession,
) {
  fun map(taskList: TaskList): String {
    return when {
      !taskList.hasCustomEndTime -> "no_timeframe"
      taskList.isUrgent(taskSession.locationCurrentTime()) -> "overdue"
      else -> "not_due"
    }
  }
}
