/*
 * Tests PunchPadView's entry rules by clicking its own buttons. Every value passed to
 * onConfirmClicked is collected in confirmed.
 */
package com.zaldarix.android.lib.punchpad

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import com.zaldarix.android.testing.BackendTestRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(BackendTestRunner::class)
class PunchPadViewTest {

    @Test
    fun `digits add up to fifteen, delete drops the last and confirm hands the entry on and clears it`() {
        val pad = PunchPadView(ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.zaldarix.android.seventasks.R.style.Theme_SevenTasks))
        val confirmed = mutableListOf<String>()
        pad.onConfirmClicked { confirmed += it }
        val display = pad.findViewById<TextView>(R.id.punch_pad_display)
        fun tap(id: Int) = pad.findViewById<View>(id).performClick()

        // Delete on an empty entry does nothing. After 1, 2, 0, a delete removes the 0 and leaves
        // 12.
        tap(R.id.punch_pad_button_delete)
        listOf(R.id.punch_pad_button_1, R.id.punch_pad_button_2, R.id.punch_pad_button_0).forEach { tap(it) }
        tap(R.id.punch_pad_button_delete)
        assertEquals("12", display.text.toString())
        // Twenty more nines stop at fifteen characters: the two existing digits plus thirteen
        // nines, with the remaining seven taps ignored.
        repeat(20) { tap(R.id.punch_pad_button_9) }
        assertEquals("12" + "9".repeat(13), display.text.toString())
        tap(R.id.punch_pad_button_confirm)
        // A second confirm on the now empty entry still reports, passing an empty string.
        tap(R.id.punch_pad_button_confirm)
        assertEquals(listOf("12" + "9".repeat(13), ""), confirmed)
        assertEquals("", display.text.toString())
    }
}
