/*
 * Receives the keypad's current input for display and each confirmed entry.
 */
package com.zaldarix.android.lib.punchpad.mvp

interface IPunchPadView {
    fun renderPunchPadDisplay(display: String)
    fun onConfirmClicked(punchInput: String)
}
