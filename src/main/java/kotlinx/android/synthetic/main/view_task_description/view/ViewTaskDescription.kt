// Stands in for the view accessors the Kotlin Android Extensions plugin generated for layout view_task_description.
package kotlinx.android.synthetic.main.view_task_description.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zaldarix.android.tasks.R

/**
 * Each accessor searches the receiver's hierarchy on every read and throws NullPointerException
 * through the !! when the id is absent. Call them on a view inflated from the task description
 * layout.
 */
val View.task_details_completed_text: TextView get() = findViewById<TextView>(R.id.task_details_completed_text)!!
val View.task_details_content: TextView get() = findViewById<TextView>(R.id.task_details_content)!!
val View.task_details_empty_image: ImageView get() = findViewById<ImageView>(R.id.task_details_empty_image)!!
val View.task_details_empty_message: TextView get() = findViewById<TextView>(R.id.task_details_empty_message)!!
val View.task_details_read_more: TextView get() = findViewById<TextView>(R.id.task_details_read_more)!!
val View.task_details_recurrence: TextView get() = findViewById<TextView>(R.id.task_details_recurrence)!!
/**
 * The separator is typed as a TextView, so it can hold text rather than being only a plain View.
 */
val View.task_details_separator: TextView get() = findViewById<TextView>(R.id.task_details_separator)!!
val View.task_details_task_list_title: TextView get() = findViewById<TextView>(R.id.task_details_task_list_title)!!
