/*
 * A banner that inflates its own layout and background and underlines a text. Clicks on that text
 * go to a replaceable exit callback, which callers set with onExit and reset with
 * removeOnExitListener.
 */
package com.zaldarix.android.tasks.exit

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

class ExitFromAccountBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Defaults to a no-op, so clicks before onExit is called do nothing.
     */
    private var onExitListener: () -> Unit = {}

    init {
        LayoutInflater.from(context).inflate(
            com.zaldarix.android.tasks.R.layout.view_exit_from_account_banner,
            this,
            true
        )

        background = ContextCompat.getDrawable(
            context,
            com.zaldarix.android.tasks.R.drawable.background_exit_account_banner
        )

        val exitFromAccountText = findViewById<TextView>(com.zaldarix.android.tasks.R.id.exit_from_account_text)

        exitFromAccountText.paintFlags =
            exitFromAccountText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // The lambda reads the field at click time, so a later onExit call takes effect without
        // re-registering the click listener.
        exitFromAccountText.setOnClickListener { onExitListener() }
    }

    fun onExit(block: () -> Unit) {
        this.onExitListener = block
    }

    fun removeOnExitListener() {
        this.onExitListener = {}
    }

    /**
     * The name is formatted into the string resource, and the result replaces the whole text.
     */
    fun setUserName(name: String) {
        val text = context.getString(com.zaldarix.android.tasks.R.string.exit_from_account, name)
        findViewById<TextView>(com.zaldarix.android.tasks.R.id.exit_from_account_text).text =
            text
    }
}
