/*
 * A numeric keypad view whose digit, delete and confirm buttons forward clicks to a
 * PunchPadPresenter, which renders back through a private IPunchPadView delegate. The display
 * masks its text with a password transformation. The confirm button's label and color come from
 * XML attributes, and confirmed input reaches the caller through the lambda registered with
 * onConfirmClicked. On save and restore the displayed text is parcelled and handed back to the
 * presenter.
 */
package com.zaldarix.android.lib.punchpad

import android.content.Context
import android.content.res.TypedArray
import android.graphics.PorterDuff
import android.graphics.drawable.RippleDrawable
import android.os.Parcel
import android.os.Parcelable
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zaldarix.android.lib.punchpad.mvp.IPunchPadView
import com.zaldarix.android.lib.punchpad.mvp.PunchPadPresenter
import kotlinx.android.synthetic.main.component_punch_pad.view.*

class PunchPadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  // Adapter the presenter calls, which keeps the IPunchPadView methods off this view's public API.
  private val viewDelegate = object : IPunchPadView {
    override fun renderPunchPadDisplay(text: String) {
      punch_pad_display.text = text
    }

    override fun onConfirmClicked(punchInput: String) {
      onConfirmClickedListener.invoke(punchInput)
    }
  }

  // Starts as a no-op, so a confirm before any listener is set does nothing.
  private var onConfirmClickedListener: (String) -> Unit = { }

  // Assigned in init once the layout is inflated, since the delegate writes to the inflated
  // display.
  private var presenter: PunchPadPresenter

  init {
    LayoutInflater.from(context).inflate(R.layout.component_punch_pad, this, true)
    background = ContextCompat.getDrawable(context, R.drawable.punch_pad_background)
    // Only changes how the digits are drawn; the text itself stays unmasked.
    punch_pad_display.transformationMethod = PasswordTransformationMethod()

    // With a default style attribute and resource of 0, values come only from the XML attributes
    // and the theme.
    val typedArray = context.theme.obtainStyledAttributes(
        attrs,
        R.styleable.PunchPadView,
        0,
        0)
    // getText returns null when buttonText is unset, which leaves the label empty.
    punch_pad_button_confirm_text.text = typedArray.getText(R.styleable.PunchPadView_buttonText)
    setConfirmButtonColor(typedArray)
    // Recycled only after both attributes are read, because the TypedArray must not be used after
    // this call.
    typedArray.recycle()

    // Click listeners are wired only after the presenter exists, since each one calls into it.
    presenter = PunchPadPresenter(viewDelegate)
    punch_pad_button_0.setOnClickListener { presenter.button0Clicked() }
    punch_pad_button_1.setOnClickListener { presenter.button1Clicked() }
    punch_pad_button_2.setOnClickListener { presenter.button2Clicked() }
    punch_pad_button_3.setOnClickListener { presenter.button3Clicked() }
    punch_pad_button_4.setOnClickListener { presenter.button4Clicked() }
    punch_pad_button_5.setOnClickListener { presenter.button5Clicked() }
    punch_pad_button_6.setOnClickListener { presenter.button6Clicked() }
    punch_pad_button_7.setOnClickListener { presenter.button7Clicked() }
    punch_pad_button_8.setOnClickListener { presenter.button8Clicked() }
    punch_pad_button_9.setOnClickListener { presenter.button9Clicked() }
    punch_pad_button_delete.setOnClickListener { presenter.buttonDeleteClicked() }
    punch_pad_button_confirm.setOnClickListener { presenter.buttonConfirmClicked() }
  }

  private fun setConfirmButtonColor(typedArray: TypedArray) {
    val defaultColor = ContextCompat.getColor(context, R.color.mint_500)
    // Falls back to mint_500 when buttonColor is not set in XML.
    val buttonColor = typedArray.getColor(R.styleable.PunchPadView_buttonColor, defaultColor)
    (punch_pad_button_confirm.background as RippleDrawable).setColorFilter(buttonColor, PorterDuff.Mode.SRC_ATOP)
  }

  // Overrides the label set from the buttonText attribute.
  fun setConfirmButtonText(textResId: Int) {
    punch_pad_button_confirm_text.text = context.getString(textResId)
  }

  // Replaces any earlier listener, so only one is kept.
  fun onConfirmClicked(listener: (String) -> Unit) {
    onConfirmClickedListener = listener
  }

  // Puts the drawable to the left of the label and clears the top, right and bottom drawables,
  // since 0 means none.
  fun setConfirmButtonDrawableResource(@DrawableRes drawableRes: Int) {
    punch_pad_button_confirm_text.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0)
  }

  // Carries the displayed punch text together with the parent's state across recreation.
  private class PunchDisplaySavedState : BaseSavedState {
    val punchDisplayText: String

    constructor(punchDisplayText: String, superState: Parcelable) : super(superState) {
      this.punchDisplayText = punchDisplayText
    }

    private constructor(parcel: Parcel) : super(parcel) {
      // A null string in the parcel becomes an empty string.
      punchDisplayText = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel?, flags: Int) {
      // The parent state is written first, which matches the order in which the parcel constructor
      // reads it back.
      super.writeToParcel(parcel, flags)
      parcel?.writeString(punchDisplayText)
    }

    /**
     * Named CREATOR so that Android can find the Parcelable.Creator when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<PunchDisplaySavedState> {
      override fun createFromParcel(source: Parcel): PunchDisplaySavedState {
        return PunchDisplaySavedState(source)
      }

      override fun newArray(size: Int): Array<PunchDisplaySavedState?> {
        return arrayOfNulls(size)
      }
    }
  }

  override fun onSaveInstanceState(): Parcelable {
    // Reads the real digits, not the masked dots.
    val punchState = punch_pad_display.text.toString()
    val superState = super.onSaveInstanceState()
    // Asserts that the parent returned a state; a null value throws here.
    return PunchDisplaySavedState(punchState, superState!!)
  }

  override fun onRestoreInstanceState(parcelableState: Parcelable?) {
    // Foreign or null states go straight to the parent.
    if (parcelableState !is PunchDisplaySavedState) {
      super.onRestoreInstanceState(parcelableState)
    } else {
      super.onRestoreInstanceState(parcelableState.superState)
      // Hands the saved text to the presenter instead of setting the display directly.
      presenter.onRestoreInstanceState(parcelableState.punchDisplayText)
    }
  }
}
