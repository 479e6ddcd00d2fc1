/*
 * A card view that strokes a rounded-rectangle border over its content. The radius, thickness and
 * colour come from XML attributes or resource defaults. The stroke rectangle is rebuilt on each
 * size change and drawn on every draw pass, so onSizeChanged has to set it before onDraw uses it.
 */
package com.zaldarix.android.design.dialogs.questionnaire.ui.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat
import com.zaldarix.android.design.R

class BorderedCardView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : CardView(context, attrs, defStyleAttr) {

  var borderRect: RectF? = null
  var borderRadius = 0F
  var borderThickness = 0F

  @ColorInt
  private var borderColor = 0
  var borderPaint: Paint? = null

  init {
    val defaultCornerRadius = context.resources.getDimension(R.dimen.corner_radius)
    val defaultBorderThickness = context.resources.getDimension(R.dimen.border_thickness)
    val borderColorDefault = ResourcesCompat.getColor(
      resources,
      R.color.grey_400,
      null,
    )
    // A theme-aware lookup that also applies the default style attribute passed to the
    // constructor.
    val styledAttributes = context.theme.obtainStyledAttributes(attrs, R.styleable.BorderedCardView, defStyleAttr, 0)
    try {
      borderRadius = styledAttributes.getDimension(
        R.styleable.CardView_cardCornerRadius, defaultCornerRadius,
      )
      borderThickness = styledAttributes.getDimension(
        R.styleable.BorderedCardView_borderWidth,
        defaultBorderThickness,
      )
      borderColor = styledAttributes.getColor(
        R.styleable.BorderedCardView_borderColor,
        borderColorDefault,
      )
    } finally {
      styledAttributes.recycle()
    }
    // Built once from the resolved values. setBorderColor later updates its colour, while the
    // stroke width stays as read here.
    borderPaint = Paint().apply {
      style = Paint.Style.STROKE
      strokeWidth = borderThickness
      color = borderColor
    }
  }

  /**
   * Takes a colour resource, resolves it and puts the result into the existing paint, so the new
   * colour shows on the next draw.
   */
  fun setBorderColor(@ColorRes colorResId: Int) {
    borderColor = ResourcesCompat.getColor(resources, colorResId, null)
    borderPaint?.color = borderColor
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    canvas.drawRoundRect(
      borderRect!!,
      borderRadius,
      borderRadius,
      borderPaint!!,
    )
    invalidate()
  }

  override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
    super.onSizeChanged(width, height, oldWidth, oldHeight)
    // A stroke is centred on its path, so insetting by half the thickness keeps it inside the
    // view. With a 4 px border on a 200 by 100 view, the rectangle runs from 2,2 to 198,98.
    val extraSpace = borderThickness / 2
    borderRect = RectF(
      extraSpace,
      extraSpace,
      width - extraSpace,
      height - extraSpace,
    )
  }
}
