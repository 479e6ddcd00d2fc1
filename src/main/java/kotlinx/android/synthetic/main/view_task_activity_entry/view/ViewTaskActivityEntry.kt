// Stands in for the view accessors the Kotlin Android Extensions plugin generated for layout view_task_activity_entry.
package kotlinx.android.synthetic.main.view_task_activity_entry.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zaldarix.android.tasks.R

/**
 * Each read walks the view hierarchy again, so code binding all five fields runs five searches. A
 * missing id throws NullPointerException from the !!.
 */
val View.task_activity_entry_completed_at: TextView get() = findViewById<TextView>(R.id.task_activity_entry_completed_at)!!
val View.task_activity_entry_completed_by: TextView get() = findViewById<TextView>(R.id.task_activity_entry_completed_by)!!
val View.task_activity_entry_completion_photo: ImageView get() = findViewById<ImageView>(R.id.task_activity_entry_completion_photo)!!
val View.task_activity_entry_completion_text: TextView get() = findViewById<TextView>(R.id.task_activity_entry_completion_text)!!
val View.task_activity_entry_profile_icon: ImageView get() = findViewById<ImageView>(R.id.task_activity_entry_profile_icon)!!
