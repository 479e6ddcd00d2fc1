package com.zaldarix.android.lib.utils

import android.text.Editable
import android.text.TextWatcher

/**
 * A simplified TextWatcher that doesn't require the user to implement every method.
 */
open class SimpleTextWatcher : TextWatcher {
  /**
   * Subclasses override only the callbacks they need; every other callback here ignores its input.
   */
  override fun afterTextChanged(s: Editable) {
    // no-op
  }

  override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    // no-op
  }

  override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    // no-op
  }
}
