package com.zaldarix.android.lib.utils

import android.content.res.Resources
import android.graphics.Rect
import android.view.View

/**
 * Convert display independent pixels to pixels for display
 */
@Suppress("DEPRECATION")
fun getDp(input: Int): Int = (input * Resources.getSystem().displayMetrics.density).toInt()

/**
 * This many display independent pixels in pixels, unrounded.
 */
val Int.dp: Float
    get() = this * Resources.getSystem().displayMetrics.density

/**
 * True only when shown and no part is clipped; a partly offscreen view's visible rect is smaller
 * than its size.
 */
fun View.isCompletelyVisibleOnScreen(): Boolean {
    val rect = Rect()
    return this.isShown && this.getGlobalVisibleRect(rect) && rect.width() == this.width && rect.height() == this.height
}
