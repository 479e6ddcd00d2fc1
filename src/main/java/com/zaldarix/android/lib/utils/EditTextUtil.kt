/*
 * Attaches text listeners to an EditText that pass the current text as a String to a callback.
 */
package com.zaldarix.android.lib.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Returns the watcher so a caller can remove it later.
 */
fun EditText.onTextChanged(block: (String) -> Unit): TextWatcher =
    object : SimpleTextWatcher() {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            block(s.toString())
        }
    }.also { addTextChangedListener(it) }

fun EditText.afterTextChanged(block: (String) -> Unit) {
    addTextChangedListener(object : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable) {
            block(s.toString())
        }
    })
}
