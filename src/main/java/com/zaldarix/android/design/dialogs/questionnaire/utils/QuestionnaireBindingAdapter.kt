/*
 * Data-binding adapters for questionnaire views: a circular, white-bordered image, HTML text whose
 * links open through launchWebUrl, and visibility toggles. @JvmStatic lets generated binding code
 * call each extension as a static method that takes the view as its first argument.
 */
package com.zaldarix.android.design.dialogs.questionnaire.utils

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.zaldarix.android.lib.utils.launchWebUrl

object QuestionnaireBindingAdapter {
    @BindingAdapter("questionnaireImage")
    @JvmStatic
    fun ImageView.setQuestionnaireImage(resId: Int) {
        // Glide loads the resource ID with whiteBorderThick, so the image is circle-cropped before
        // its border is drawn.
        Glide.with(context)
            .load(resId)
            .apply(RequestOptions().whiteBorderThick(context))
            .into(this)
    }

    @BindingAdapter("textWithLink")
    @JvmStatic
    fun TextView.textWithLink(text: String?) {
        // A null text leaves the view's current text and movement method unchanged.
        text?.let {
            val spanned: Spanned = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT)
            SpannableStringBuilder(spanned).apply {
                // Replace each URL span with a clickable span that opens the link in a browser
                for (span in spanned.getSpans(0, spanned.length, URLSpan::class.java)) {
                    val clickSpan = object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            context?.launchWebUrl(span.url)
                        }
                    }
                    // The clickable span copies the URL span's start, end and flags, so the same
                    // characters become clickable.
                    setSpan(
                        clickSpan,
                        getSpanStart(span),
                        getSpanEnd(span),
                        getSpanFlags(span)
                    )
                    removeSpan(span)
                }

                // Without LinkMovementMethod, the TextView would not pass taps on to
                // ClickableSpan.onClick.
                this@textWithLink.movementMethod = LinkMovementMethod.getInstance()
                this@textWithLink.text = this
            }
        }
    }

    @JvmStatic
    @BindingAdapter("isVisible")
    fun TextView.isVisible(visible: Boolean) {
        visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Same XML attribute as the TextView overload; data binding picks the overload that matches
     * the view's type.
     */
    @JvmStatic
    @BindingAdapter("isVisible")
    fun ConstraintLayout.isVisible(visible: Boolean) {
        visibility = if (visible) View.VISIBLE else View.GONE
    }
}
