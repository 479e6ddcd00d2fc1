/*
 * Holds one user row's id, image address, name, shift text and selection flag as an immutable
 * value, plus a static helper that loads a profile image.
 */
package com.zaldarix.android.tasks.tagging.viewmodels

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.zaldarix.android.tasks.utils.profileImage

data class TagUserItemViewModel(
  val userId: Int,
  val imageUrl: String,
  val name: String,
  val shiftInfo: String,
  val isSelected: Boolean
) {
  companion object {

    @JvmStatic
    fun loadImage(view: ImageView, url: String) {
      // Uses the application context, so the load is tied to the application rather than to the
      // view's screen.
      Glide.with(view.context.applicationContext)
          .load(url)
          .apply(RequestOptions().profileImage())
          .into(view)
    }
  }
}
