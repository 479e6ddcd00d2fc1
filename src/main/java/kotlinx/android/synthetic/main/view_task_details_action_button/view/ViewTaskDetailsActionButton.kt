// Stands in for the view accessors the Kotlin Android Extensions plugin generated for layout view_task_details_action_button.
package kotlinx.android.synthetic.main.view_task_details_action_button.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zaldarix.android.tasks.R

/**
 * Both accessors search on every read. A view without these ids throws NullPointerException
 * through the !!.
 */
val View.task_details_action_button_camera_icon: ImageView get() = findViewById<ImageView>(R.id.task_details_action_button_camera_icon)!!
val View.task_details_action_button_text: TextView get() = findViewById<TextView>(R.id.task_details_action_button_text)!!
