/*
 * Keeps a keypad's digit entry and sends every change to the view for display. Digit buttons
 * append up to 15 characters, delete drops the last one, and confirm passes the entry to the view
 * and then clears it.
 */
package com.zaldarix.android.lib.punchpad.mvp

class PunchPadPresenter(
    private val view: IPunchPadView
) {
    private var punchInput: String = ""

    /**
     * Every change goes through here so the stored value and the display never differ.
     */
    private fun setPunchInput(punchInput: String) {
        this.punchInput = punchInput
        view.renderPunchPadDisplay(punchInput)
    }

    fun onRestoreInstanceState(punchInput: String) {
        setPunchInput(punchInput)
    }

    fun button1Clicked() {
        buttonClicked("1")
    }

    fun button2Clicked() {
        buttonClicked("2")
    }

    fun button3Clicked() {
        buttonClicked("3")
    }

    fun button4Clicked() {
        buttonClicked("4")
    }

    fun button5Clicked() {
        buttonClicked("5")
    }

    fun button6Clicked() {
        buttonClicked("6")
    }

    fun button7Clicked() {
        buttonClicked("7")
    }

    fun button8Clicked() {
        buttonClicked("8")
    }

    fun button9Clicked() {
        buttonClicked("9")
    }

    fun button0Clicked() {
        buttonClicked("0")
    }

    private fun buttonClicked(digit: String) {
        // Digits past the limit are dropped without re-rendering.
        if (punchInput.length < MAX_LENGTH) {
            setPunchInput(punchInput + digit)
        }
    }

    fun buttonDeleteClicked() {
        when {
            punchInput.isNotEmpty() -> setPunchInput(punchInput.dropLast(1))
        }
    }

    fun buttonConfirmClicked() {
        // Called before the reset so the view receives the full entry.
        view.onConfirmClicked(punchInput)
        setPunchInput("")
    }

    companion object {
        private const val MAX_LENGTH = 15
    }
}
