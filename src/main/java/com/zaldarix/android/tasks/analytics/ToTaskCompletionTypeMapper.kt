/*
 * Maps a task's type to the completion type; Integer and Decimal both give number. The when has no
 * else, so each new Task.Type must be added here.
 */
package com.zaldarix.android.tasks.analytics

import com.zaldarix.android.tasks.domain.tasklist.Task

class ToTaskCompletionTypeMapper {
  fun map(task: Task) =
    when (task.type) {
      is Task.Type.Checkmark -> "checkmark"
      is Task.Type.Text -> ""
      is Task.Type.Integer, is Task.Type.Decimal -> "number"
      is Task.Type.Photo -> "photo"
      is Task.Type.Temperature -> "temperature"
    }
}
