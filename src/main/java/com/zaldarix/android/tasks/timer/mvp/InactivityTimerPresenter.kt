/*
 * Turns the milliseconds left on a countdown into view updates: it hides the view above 20 s, and
 * otherwise sets a rounded-up seconds label and an arc fraction.
 */
package com.zaldarix.android.tasks.timer.mvp

import kotlin.math.ceil

class InactivityTimerPresenter(
    private val view: IInactivityTimerView
) {

    // The timer is only shown during the last 20 seconds
    fun onTick(millisRemaining: Long) {
        if (millisRemaining <= 20000L) {
            // Rounds up, so 19,001 ms shows 20 and 1 ms shows 1.
            val secondsRemaining = ceil(millisRemaining.toFloat() / 1000F).toInt()
            view.renderTimer(secondsRemaining.toString())
            // 20,000 ms gives 1.0 and 10,000 ms gives 0.5.
            view.setPercentRemaining(millisRemaining / 20000F)
        } else {
            view.hideTimer()
        }
    }
}
