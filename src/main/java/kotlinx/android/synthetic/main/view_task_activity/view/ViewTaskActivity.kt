// Stands in for the view accessors the Kotlin Android Extensions plugin generated for layout view_task_activity.
package kotlinx.android.synthetic.main.view_task_activity.view

import android.view.View
import android.widget.LinearLayout
import com.zaldarix.android.tasks.R
import com.zaldarix.android.tasks.taskdetails.TaskActivityEntryView

val View.task_activity_empty_state: LinearLayout get() = findViewById<LinearLayout>(R.id.task_activity_empty_state)!!
/**
 * Typed as the project's TaskActivityEntryView. A missing id throws NullPointerException from the
 * !!, and a view of another class throws ClassCastException.
 */
val View.task_activity_entry: TaskActivityEntryView get() = findViewById<TaskActivityEntryView>(R.id.task_activity_entry)!!
