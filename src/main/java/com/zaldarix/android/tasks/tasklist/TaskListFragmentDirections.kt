/*
 * Builds the two navigation actions that leave the task list. Each action is a NavDirections
 * holding an action id and a Bundle of arguments. Callers can get them only through the companion
 * factories, because the outer constructor and both action classes are private. The Bundle keys
 * written here are the names the receiving screens read them by.
 */
package com.zaldarix.android.tasks.tasklist

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zaldarix.android.tasks.R
import java.io.Serializable
import java.util.UUID

class TaskListFragmentDirections private constructor() {
  companion object {
    /**
     * Unlike TaskListFragmentArgs, the template UUID is non-null here, so this action always
     * stores one.
     */
    fun actionTaskListToTaskDetails(
      taskListId: Int,
      templateUuid: UUID,
      taskId: Int
    ): NavDirections = ActionTaskListToTaskDetails(taskListId, templateUuid, taskId)

    fun actionTaskListToImageViewFragment(imageUrl: String): NavDirections =
        ActionTaskListToImageViewFragment(imageUrl)
  }

  private data class ActionTaskListToTaskDetails(
    val taskListId: Int,
    val templateUuid: UUID,
    val taskId: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_task_list_to_task_details

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        // A fresh Bundle is built on every read of arguments, so changing a returned Bundle does
        // not alter the action.
        val result = Bundle()
        result.putInt("task_list_id", this.taskListId)
        // UUID is Serializable but not Parcelable, so in practice the putSerializable branch
        // stores the template id.
        if (Parcelable::class.java.isAssignableFrom(UUID::class.java)) {
          result.putParcelable("template_uuid", this.templateUuid as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UUID::class.java)) {
          result.putSerializable("template_uuid", this.templateUuid as Serializable)
        } else {
          throw UnsupportedOperationException(UUID::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putInt("task_id", this.taskId)
        return result
      }
  }

  private data class ActionTaskListToImageViewFragment(
    val imageUrl: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_task_list_to_image_view_fragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("image_url", this.imageUrl)
        return result
      }
  }
}
