/*
 * Holds the three navigation arguments of the task details screen and rebuilds them from a Bundle.
 * fromBundle reads the keys in a fixed order and throws IllegalArgumentException at the first one
 * that is missing. A caller therefore gets either the full set of arguments or an exception.
 */
package com.zaldarix.android.tasks.taskdetails

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import java.util.UUID

data class TaskDetailsFragmentArgs(
  val taskListId: Int,
  val templateUuid: UUID,
  val taskId: Int
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TaskDetailsFragmentArgs {
      // The class loader is set before reading, so the bundle can deserialize the UUID value.
      bundle.classLoader = TaskDetailsFragmentArgs::class.java.classLoader
      val __taskListId : Int
      if (bundle.containsKey("task_list_id")) {
        // getInt would return 0 for a missing key, which is why the key's presence is checked
        // first.
        __taskListId = bundle.getInt("task_list_id")
      } else {
        throw IllegalArgumentException("Required argument \"task_list_id\" is missing and does not have an android:defaultValue")
      }
      val __templateUuid : UUID?
      if (bundle.containsKey("template_uuid")) {
        // UUID implements Serializable, so this check always passes and the exception branch is
        // not reached.
        if (Parcelable::class.java.isAssignableFrom(UUID::class.java) ||
            Serializable::class.java.isAssignableFrom(UUID::class.java)) {
          __templateUuid = bundle.get("template_uuid") as UUID?
        } else {
          throw UnsupportedOperationException(UUID::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected, because templateUuid cannot be null.
        if (__templateUuid == null) {
          throw IllegalArgumentException("Argument \"template_uuid\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"template_uuid\" is missing and does not have an android:defaultValue")
      }
      val __taskId : Int
      if (bundle.containsKey("task_id")) {
        __taskId = bundle.getInt("task_id")
      } else {
        throw IllegalArgumentException("Required argument \"task_id\" is missing and does not have an android:defaultValue")
      }
      return TaskDetailsFragmentArgs(__taskListId, __templateUuid, __taskId)
    }
  }
}
