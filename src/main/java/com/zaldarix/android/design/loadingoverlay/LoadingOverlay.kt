/*
 * Full-size loading overlay that hands show and hide calls to LoadingOverlayPresenter. It
 * implements the contract's render methods, which set the message text and fade the view in or
 * out.
 */
package com.zaldarix.android.design.loadingoverlay

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.zaldarix.android.design.R
import com.zaldarix.android.design.loadingoverlay.mvp.LoadingOverlayContract
import com.zaldarix.android.design.loadingoverlay.mvp.LoadingOverlayPresenter

class LoadingOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), LoadingOverlayContract.View {

    /**
     * Created during field initialisation, before the init block inflates the layout.
     */
    private val presenter = LoadingOverlayPresenter(this)

    init {
        LayoutInflater.from(context).inflate(R.layout.view_loading, this, true)
        // The view stays gone until renderVisible runs.
        visibility = View.GONE
    }

    fun show(message: String = "") {
        presenter.shown(message)
    }

    fun hide() {
        presenter.hidden()
    }

    /**
     * Hide runs when the block returns, throws or is cancelled, so the overlay never stays
     * visible afterwards.
     */
    suspend fun runWithLoading(
        message: String = "",
        block: suspend () -> Unit
    ) {
        show(message)
        try {
            block()
        } finally {
            hide()
        }
    }

    override fun renderMessage(message: String) {
        findViewById<TextView>(R.id.loading_message).text = message
    }

    override fun renderVisible() {
        // Visibility becomes VISIBLE when the fade starts, so the alpha change can be seen.
        animate().alpha(1f).withStartAction { visibility = View.VISIBLE }.start()
    }

    override fun renderGone() {
        // GONE is set only after the fade ends, so the view stays in the layout while it fades
        // out.
        animate().alpha(0f).withEndAction { visibility = View.GONE }.start()
    }
}
