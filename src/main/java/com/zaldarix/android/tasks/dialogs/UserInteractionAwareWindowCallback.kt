/*
 * Wraps a window's existing callback so that touch, key, trackball and generic motion events first
 * call the activity's onUserInteraction, then go to the wrapped callback, whose result is
 * returned; other callback methods are delegated unchanged.
 */
package com.zaldarix.android.tasks.dialogs

import android.app.Activity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.Window

internal class UserInteractionAwareWindowCallback(
    private val originalCallback: Window.Callback,
    private val activity: Activity,
) : Window.Callback by originalCallback {
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // This runs before dispatch, so it fires even when the wrapped callback consumes or
        // ignores the event.
        activity.onUserInteraction()
        return originalCallback.dispatchTouchEvent(event)
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        activity.onUserInteraction()
        return originalCallback.dispatchKeyEvent(event)
    }

    override fun dispatchTrackballEvent(event: MotionEvent?): Boolean {
        activity.onUserInteraction()
        return originalCallback.dispatchTrackballEvent(event)
    }

    override fun dispatchGenericMotionEvent(event: MotionEvent?): Boolean {
        activity.onUserInteraction()
        return originalCallback.dispatchGenericMotionEvent(event)
    }
}
