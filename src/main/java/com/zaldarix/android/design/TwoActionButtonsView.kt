package com.zaldarix.android.design

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StringRes

/**
 * A custom view that displays two action buttons, a primary and a secondary.
 * Handles inflating a view with two TextViews, handling their states and animations.
 *
 * The gradient background is removed if no buttons are visible.
 */
class TwoActionButtonsView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

  init {
    inflate(context, R.layout.view_two_action_buttons, this)

    // The styled attributes must be recycled at the end of init once every value has been read.
    val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.TwoActionButtonsView)

    findViewById<TextView>(R.id.primary_action_button).apply {
      // Both buttons default to visible when the attribute is absent.
      visibility = styledAttributes.getBoolean(R.styleable.TwoActionButtonsView_isPrimaryButtonVisible, true).let {
        if (it) VISIBLE else GONE
      }
    }

    findViewById<TextView>(R.id.secondary_action_button).apply {
      visibility = styledAttributes.getBoolean(R.styleable.TwoActionButtonsView_isSecondaryButtonVisible, true).let {
        if (it) VISIBLE else GONE
      }
    }

    // Text is only overwritten when the attribute is set, so the layout's own text stays
    // otherwise.
    styledAttributes.getString(R.styleable.TwoActionButtonsView_primaryButtonText)?.let {
      findViewById<TextView>(R.id.primary_action_button).text = it
    }

    styledAttributes.getString(R.styleable.TwoActionButtonsView_secondaryButtonText)?.let {
      findViewById<TextView>(R.id.secondary_action_button).text = it
    }

    styledAttributes.recycle()
  }

  /**
   * Waits for the next layout of this view, then slides the button up from below
   * its own height while fading it in.
   */
  private fun animateButtonEnter(button: View) {
    // Becomes VISIBLE at alpha 0 so it takes part in the next layout without flashing before the
    // animation starts.
    button.animate().cancel()
    exitingButtons.remove(button)
    button.alpha = 0f
    button.visibility = VISIBLE
    // A button that was GONE has no measured height yet, so the start offset is read only after
    // layout.
    addOnLayoutChangeListener(object : OnLayoutChangeListener {
      override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // One-shot: removed at once so later layouts don't restart the animation.
        v.removeOnLayoutChangeListener(this)
        // Starts one full button height below its resting place, e.g. 48px down for a 48px button.
        button.translationY = button.height.toFloat()
        button.animate()
          .setDuration(300)
          .setInterpolator(OvershootInterpolator())
          .alpha(1f)
          .translationY(0f)
      }
    })
    // A button caught mid-exit is still VISIBLE, so nothing else would ask for that layout.
    requestLayout()
  }

  /**
   * The background is re-evaluated on every layout, so it follows visibility changes made
   * anywhere.
   */
  override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    super.onLayout(changed, left, top, right, bottom)
    // If either button is visible, add the gradient background, # of buttons does not matter
    when {
      findViewById<TextView>(R.id.primary_action_button).visibility == VISIBLE ||
        findViewById<TextView>(R.id.secondary_action_button).visibility == VISIBLE -> {
        setBackgroundResource(R.drawable.action_button_gradient)
      }
      else -> {
        background = null
      }
    }
  }

  fun setPrimaryButtonVisibility(isVisible: Boolean) {
    findViewById<TextView>(R.id.primary_action_button).apply {
      setButtonVisibility(this, isVisible)
    }
  }

  fun setSecondaryButtonVisibility(isVisible: Boolean) {
    findViewById<TextView>(R.id.secondary_action_button).apply {
      setButtonVisibility(this, isVisible)
    }
  }

  private val exitingButtons = mutableSetOf<View>()

  private fun setButtonVisibility(button: View, isVisible: Boolean) {
    // Compares with the current state so repeated calls with the same value don't restart an
    // animation.
    val isCurrentlyVisible = button.visibility == VISIBLE && button !in exitingButtons
    if (isCurrentlyVisible == isVisible) return
    if (isVisible) {
      animateButtonEnter(button)
    } else {
      animateButtonExit(button)
    }
  }

  /**
   * Visibility stays VISIBLE until the slide-out ends and is set to GONE only in the end action.
   */
  private fun animateButtonExit(button: View) {
    exitingButtons.add(button)
    button.apply {
      translationY = 0f
      alpha = 1f
      animate()
        .setDuration(300)
        .setInterpolator(OvershootInterpolator())
        .translationY(height.toFloat())
        .alpha(0f)
        .withEndAction {
          exitingButtons.remove(button)
          button.visibility = GONE
        }
    }
  }

  fun setPrimaryButtonText(@StringRes buttonText: Int) {
    findViewById<TextView>(R.id.primary_action_button).apply {
      setText(buttonText)
    }
  }

  fun setSecondaryButtonText(@StringRes buttonText: Int) {
    findViewById<TextView>(R.id.secondary_action_button).apply {
      setText(buttonText)
    }
  }
}
