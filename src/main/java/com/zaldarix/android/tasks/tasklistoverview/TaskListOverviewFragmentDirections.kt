/*
 * Builds the navigation actions that leave the task list overview. One opens a task list and
 * carries its id and an optional template UUID; the other goes to the more page and has no
 * arguments.
 */
package com.zaldarix.android.tasks.tasklistoverview

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zaldarix.android.tasks.R
import java.io.Serializable
import java.util.UUID

class TaskListOverviewFragmentDirections private constructor() {
  private data class ActionTaskListOverviewToTaskList(
    val taskListId: Int,
    val templateUuid: UUID?
  ) : NavDirections {
    override val actionId: Int = R.id.action_task_list_overview_to_task_list

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("task_list_id", this.taskListId)
        // UUID is Serializable but not Parcelable, so the second branch stores it. A null
        // templateUuid is still put under template_uuid.
        if (Parcelable::class.java.isAssignableFrom(UUID::class.java)) {
          result.putParcelable("template_uuid", this.templateUuid as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(UUID::class.java)) {
          result.putSerializable("template_uuid", this.templateUuid as Serializable?)
        }
        return result
      }
  }

  companion object {
    fun actionTaskListOverviewToTaskList(taskListId: Int, templateUuid: UUID?): NavDirections =
        ActionTaskListOverviewToTaskList(taskListId, templateUuid)

    fun actionTaskListOverviewToMorePage(): NavDirections =
        ActionOnlyNavDirections(R.id.action_task_list_overview_to_more_page)
  }
}
