/*
 * A Glide bitmap transformation that fills an oval with the resolved border colour, then draws the
 * source bitmap scaled into a rectangle inset by the border width, so the colour shows as a ring
 * around the image. Equality, the hash code and the disk cache key all come from the colour and
 * the width, so Glide can reuse cached results made with the same settings.
 */
package com.zaldarix.android.design.dialogs.questionnaire.ui.components

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.nio.ByteBuffer
import java.security.MessageDigest

class ApplyCircularColorBorderTransform(context: Context, @ColorRes borderColor: Int, @DimenRes borderSize: Int) : BitmapTransformation() {

  private val borderColor: Int
  private val borderWidth: Float

  /**
   * Resources are resolved once here, so the stored colour value and pixel width, not the resource
   * ids, feed equality and the cache key.
   */
  init {
    this.borderColor = ResourcesCompat.getColor(context.resources, borderColor, null)
    this.borderWidth = context.resources.getDimension(borderSize)
  }

  override fun transform(bitmapPool: BitmapPool, bitmapToTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
    val bitmap = bitmapPool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    val paint = Paint()
    paint.color = borderColor
    paint.style = Paint.Style.FILL
    val destRect = RectF(0f, 0f, outWidth.toFloat(), outHeight.toFloat())
    canvas.drawRoundRect(destRect, outWidth / 2f, outHeight / 2f, paint)
    // For a 100 by 100 output with a 4 px border, the oval covers 0 to 100 and the image is drawn
    // into 4 to 96.
    val innerRect = RectF(borderWidth, borderWidth, outWidth - borderWidth, outHeight - borderWidth)
    canvas.drawBitmap(bitmapToTransform, null, innerRect, paint)
    return bitmap
  }

  override fun updateDiskCacheKey(messageDigest: MessageDigest) {
    messageDigest.update(ID_BYTES)
    // Eight bytes: four for the int colour followed by four for the float width.
    messageDigest.update(ByteBuffer.allocate(8).putInt(borderColor).putFloat(borderWidth).array())
  }

  override fun equals(other: Any?): Boolean =
    other is ApplyCircularColorBorderTransform && other.borderColor == borderColor && other.borderWidth == borderWidth

  override fun hashCode(): Int = (ID.hashCode() * 31 + borderColor) * 31 + borderWidth.hashCode()

  companion object {
    private val ID = "com.zaldarix.android.design.transforms.BorderTransform" + 1

    private val ID_BYTES = ID.toByteArray(Key.CHARSET)
  }
}
