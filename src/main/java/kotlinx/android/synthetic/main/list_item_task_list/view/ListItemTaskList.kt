// Stands in for the view accessors the Kotlin Android Extensions plugin generated for layout list_item_task_list.
package kotlinx.android.synthetic.main.list_item_task_list.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zaldarix.android.tasks.R

/**
 * The item layout's root id. findViewById also checks the receiver's own id, so this works when
 * called on the root itself.
 */
val View.list_item_task_list: ConstraintLayout get() = findViewById<ConstraintLayout>(R.id.list_item_task_list)!!
/**
 * The indicator, alpha layer and progress bar are plain View, so only View members such as
 * visibility, alpha or layout params are reachable without a cast.
 */
val View.task_list_active_indicator: View get() = findViewById<View>(R.id.task_list_active_indicator)!!
val View.task_list_alpha_layer: View get() = findViewById<View>(R.id.task_list_alpha_layer)!!
val View.task_list_assignment_subheading: TextView get() = findViewById<TextView>(R.id.task_list_assignment_subheading)!!
/**
 * Unlike the rest, task_list_desc and task_list_end skip the !!, so they return null when the
 * hierarchy lacks that id, and callers must handle that null.
 */
val View.task_list_desc: TextView? get() = findViewById(R.id.task_list_desc)
val View.task_list_end: TextView? get() = findViewById(R.id.task_list_end)
val View.task_list_progress_bar: View get() = findViewById<View>(R.id.task_list_progress_bar)!!
val View.task_list_progress_bar_clip_container: ConstraintLayout get() = findViewById<ConstraintLayout>(R.id.task_list_progress_bar_clip_container)!!
val View.task_list_progress_count: TextView get() = findViewById<TextView>(R.id.task_list_progress_count)!!
val View.task_list_tagged_task_count: TextView get() = findViewById<TextView>(R.id.task_list_tagged_task_count)!!
val View.task_list_time_frame_pill: LinearLayout get() = findViewById<LinearLayout>(R.id.task_list_time_frame_pill)!!
val View.task_list_time_frame_pill_content: TextView get() = findViewById<TextView>(R.id.task_list_time_frame_pill_content)!!
val View.task_list_title: TextView get() = findViewById<TextView>(R.id.task_list_title)!!
