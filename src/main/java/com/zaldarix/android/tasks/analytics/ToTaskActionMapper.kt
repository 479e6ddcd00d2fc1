/*
 * Names the action a click performs from the task's current state: a completed task is reopened,
 * and any other task is completed.
 */
package com.zaldarix.android.tasks.analytics

import com.zaldarix.android.tasks.domain.tasklist.Task

class ToTaskActionMapper {
  fun map(taskBeforeAction: Task): String {
    return when (taskBeforeAction.isCompleted) {
      true -> "reopen"
      false -> "complete"
    }
  }
}
