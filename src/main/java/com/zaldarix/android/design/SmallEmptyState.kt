/*
 * Shows an image and a message from a fixed layout. Both are filled from XML attributes when the
 * view is built, and the setters can replace them later, looking each child view up again by id.
 */
package com.zaldarix.android.design

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

class SmallEmptyState @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
  init {
    LayoutInflater.from(context).inflate(R.layout.view_small_empty_state, this, true)
    // If android:src is missing the resource id is 0, and if the message is missing it is null, so
    // the image or the text starts blank.
    val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.SmallEmptyState)
    var emptyStateImage = styledAttributes.getResourceId(R.styleable.SmallEmptyState_android_src, 0)
    (this.findViewById<View>(R.id.empty_state_image) as ImageView).setImageResource(emptyStateImage)
    var message = styledAttributes.getString(R.styleable.SmallEmptyState_message)
    (this.findViewById<View>(R.id.empty_state_message) as TextView).text = message
    // Recycled only after both values have been read, because the typed array cannot be used
    // afterwards.
    styledAttributes.recycle()
  }

  fun setImageResource(imageResource: Int) {
    (this.findViewById<View>(R.id.empty_state_image) as ImageView).setImageResource(imageResource)
  }

  fun setMessage(messageRes: Int) {
    (this.findViewById<View>(R.id.empty_state_message) as TextView).text = context.getString(messageRes)
  }

  fun setMessage(message: String) {
    (this.findViewById<View>(R.id.empty_state_message) as TextView).text = message
  }
}
