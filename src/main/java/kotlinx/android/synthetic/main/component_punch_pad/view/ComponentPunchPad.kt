// Stands in for the view accessors the Kotlin Android Extensions plugin generated for layout component_punch_pad.
package kotlinx.android.synthetic.main.component_punch_pad.view

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.zaldarix.android.lib.punchpad.R

/**
 * Every accessor here calls findViewById on each read, searching the receiver and its descendants
 * without caching. The !! turns a missing id into a NullPointerException, so read these only from
 * a view whose hierarchy contains the punch pad layout.
 */
val View.punch_pad_button_0: TextView get() = findViewById<TextView>(R.id.punch_pad_button_0)!!
val View.punch_pad_button_1: TextView get() = findViewById<TextView>(R.id.punch_pad_button_1)!!
val View.punch_pad_button_2: TextView get() = findViewById<TextView>(R.id.punch_pad_button_2)!!
val View.punch_pad_button_3: TextView get() = findViewById<TextView>(R.id.punch_pad_button_3)!!
val View.punch_pad_button_4: TextView get() = findViewById<TextView>(R.id.punch_pad_button_4)!!
val View.punch_pad_button_5: TextView get() = findViewById<TextView>(R.id.punch_pad_button_5)!!
val View.punch_pad_button_6: TextView get() = findViewById<TextView>(R.id.punch_pad_button_6)!!
val View.punch_pad_button_7: TextView get() = findViewById<TextView>(R.id.punch_pad_button_7)!!
val View.punch_pad_button_8: TextView get() = findViewById<TextView>(R.id.punch_pad_button_8)!!
val View.punch_pad_button_9: TextView get() = findViewById<TextView>(R.id.punch_pad_button_9)!!
/**
 * The confirm key is a FrameLayout wrapping its label, punch_pad_button_confirm_text. The tests
 * tap this container, not the label.
 */
val View.punch_pad_button_confirm: FrameLayout get() = findViewById<FrameLayout>(R.id.punch_pad_button_confirm)!!
val View.punch_pad_button_confirm_text: TextView get() = findViewById<TextView>(R.id.punch_pad_button_confirm_text)!!
val View.punch_pad_button_delete: TextView get() = findViewById<TextView>(R.id.punch_pad_button_delete)!!
/**
 * Shows the current entry, which PunchPadViewTest expects to hold at most fifteen digits and to be
 * empty after confirm.
 */
val View.punch_pad_display: TextView get() = findViewById<TextView>(R.id.punch_pad_display)!!
