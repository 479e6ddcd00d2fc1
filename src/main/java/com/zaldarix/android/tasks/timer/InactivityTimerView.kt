/*
 * A text view that counts down one minute of inactivity and, in the final stretch, shows the
 * seconds left inside a shrinking arc. start() runs a CountDownTimer that passes each 100 ms tick
 * to the injected presenter. The presenter calls back renderTimer, setPercentRemaining or
 * hideTimer, and setPercentRemaining triggers a redraw of the arc. When the minute runs out the
 * registered listener fires, and cancel() stops the ticks and hides the view. The presenter must
 * be injected before start(), since every tick uses it.
 */
package com.zaldarix.android.tasks.timer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.zaldarix.android.lib.utils.dp
import com.zaldarix.android.tasks.R
import com.zaldarix.android.tasks.timer.mvp.IInactivityTimerView
import com.zaldarix.android.tasks.timer.mvp.InactivityTimerPresenter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class InactivityTimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Hilt_InactivityTimerView(context, attrs, defStyleAttr), IInactivityTimerView {

    /**
     * A stroke is centred on its path, so half of this 4 dp width falls outside the arc's
     * rectangle.
     */
    private val paint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.tangerine_400)
        style = Paint.Style.STROKE
        strokeWidth = 4.dp
    }

    init {
        gravity = Gravity.CENTER
    }

    /**
     * Insets by half the stroke so the whole ring stays inside the view; it is computed on first
     * access, during the first draw, and keeps the size the view had then.
     */
    private val timerDrawBounds by lazy {
        RectF(paint.strokeWidth / 2, paint.strokeWidth / 2, width - paint.strokeWidth / 2, height - paint.strokeWidth / 2)
    }

    @Inject
    lateinit var presenter: InactivityTimerPresenter

    /**
     * A fraction from 0 to 1 of the full circle; at 0 no arc shows until the first tick sets it.
     */
    private var percentRemaining = 0F

    fun getPercentRemaining(): Float = percentRemaining

    override fun setPercentRemaining(percentRemaining: Float) {
        this.percentRemaining = percentRemaining
        invalidate()
    }

    /**
     * A no-op by default, so a finished countdown with no listener does nothing.
     */
    private var onCountDownFinishedListener: () -> Unit = {}

    // Counts down one minute, ticking every 100 ms
    private val countDownTimer = object : CountDownTimer(60000L, 100L) {
        override fun onFinish() {
            onCountDownFinishedListener()
        }

        override fun onTick(millisUntilFinished: Long) {
            presenter.onTick(millisUntilFinished)
        }
    }

    override fun renderTimer(secondsRemaining: String) {
        visibility = VISIBLE
        text = secondsRemaining
    }

    override fun hideTimer() {
        visibility = GONE
    }

    /**
     * The text is drawn by super first and the arc over it; the sweep is 360 × percentRemaining,
     * so 0.5 gives a clockwise half circle.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Arc starts at the top of the circle
        canvas.drawArc(timerDrawBounds, 270F, 360 * percentRemaining, false, paint)
    }

    fun onCountDownFinished(block: () -> Unit) {
        onCountDownFinishedListener = block
    }

    /**
     * Resets to a no-op rather than null, so onFinish can always call it.
     */
    fun removeOnCountDownFinishedListener() {
        onCountDownFinishedListener = {}
    }

    fun start() {
        countDownTimer.start()
    }

    /**
     * CountDownTimer.cancel does not call onFinish, so a cancelled countdown never runs the
     * finished listener.
     */
    fun cancel() {
        countDownTimer.cancel()
        visibility = GONE
    }
}
