// Stands in for the view accessors the Kotlin Android Extensions plugin generated for layout view_task_item_input_button.
package kotlinx.android.synthetic.main.view_task_item_input_button.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zaldarix.android.tasks.R

/**
 * The camera icon, photo-attached text, label and thumbnail are looked up afresh on each read. Any
 * id missing from the receiver's hierarchy throws NullPointerException through the !!.
 */
val View.task_item_input_camera_icon: ImageView get() = findViewById<ImageView>(R.id.task_item_input_camera_icon)!!
val View.task_item_input_photo_attached_text: TextView get() = findViewById<TextView>(R.id.task_item_input_photo_attached_text)!!
val View.task_item_input_text: TextView get() = findViewById<TextView>(R.id.task_item_input_text)!!
val View.task_item_input_thumbnail: ImageView get() = findViewById<ImageView>(R.id.task_item_input_thumbnail)!!
