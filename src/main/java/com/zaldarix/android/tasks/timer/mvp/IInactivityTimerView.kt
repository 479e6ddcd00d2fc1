/*
 * Callbacks the presenter uses to show, fill and hide a countdown view.
 */
package com.zaldarix.android.tasks.timer.mvp

interface IInactivityTimerView {
    fun renderTimer(secondsRemaining: String)

    fun setPercentRemaining(percentRemaining: Float)

    fun hideTimer()
}
