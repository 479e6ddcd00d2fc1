/*
 * Builds the navigation action from task details to the image view screen, putting the image URL
 * in the arguments under the key image_url.
 */
package com.zaldarix.android.tasks.taskdetails

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zaldarix.android.tasks.R

class TaskDetailsFragmentDirections {
  /**
   * Private, so callers only receive it as NavDirections through the factory below.
   */
  private data class ActionTaskDetailsToImageViewFragment(
    val imageUrl: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_task_details_to_image_view_fragment

    override val arguments: Bundle
      get() {
        // A new Bundle is built each time the arguments are read.
        val result = Bundle()
        result.putString("image_url", this.imageUrl)
        return result
      }
  }

  companion object {
    fun actionTaskDetailsToImageViewFragment(imageUrl: String): NavDirections =
        ActionTaskDetailsToImageViewFragment(imageUrl)
  }
}
