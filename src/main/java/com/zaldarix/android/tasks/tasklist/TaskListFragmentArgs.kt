/*
 * Rebuilds the task list screen's navigation arguments from a Bundle. "task_list_id" is required,
 * and an IllegalArgumentException is thrown when it is absent. "template_uuid" is optional and
 * becomes null when absent.
 */
package com.zaldarix.android.tasks.tasklist

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import java.util.UUID

data class TaskListFragmentArgs(
  val taskListId: Int,
  val templateUuid: UUID?
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TaskListFragmentArgs {
      // Setting the class loader before reading lets the Bundle unpack the serialized UUID with
      // this app's classes.
      bundle.classLoader = TaskListFragmentArgs::class.java.classLoader
      val __taskListId : Int
      if (bundle.containsKey("task_list_id")) {
        __taskListId = bundle.getInt("task_list_id")
      } else {
        throw IllegalArgumentException("Required argument \"task_list_id\" is missing and does not have an android:defaultValue")
      }
      val __templateUuid : UUID?
      if (bundle.containsKey("template_uuid")) {
        // UUID implements Serializable, so this check passes and the exception branch is not
        // reached. A key present with a null value also yields a null templateUuid.
        if (Parcelable::class.java.isAssignableFrom(UUID::class.java) ||
            Serializable::class.java.isAssignableFrom(UUID::class.java)) {
          __templateUuid = bundle.get("template_uuid") as UUID?
        } else {
          throw UnsupportedOperationException(UUID::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __templateUuid = null
      }
      return TaskListFragmentArgs(__taskListId, __templateUuid)
    }
  }
}
