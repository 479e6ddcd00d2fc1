/*
 * Shows either an empty state or a single activity entry for a task, choosing between them from
 * the injected presenter's callbacks. Each render call hides the other child and fades its own
 * child in. The hidden child is set to GONE only after its fade-out ends.
 */
package com.zaldarix.android.tasks.taskdetails

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.zaldarix.android.lib.utils.getDp
import com.zaldarix.android.tasks.R
import com.zaldarix.android.tasks.domain.tasklist.Task
import com.zaldarix.android.tasks.taskdetails.mvp.ITaskActivityView
import com.zaldarix.android.tasks.taskdetails.mvp.TaskActivityPresenter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_task_activity.view.*

@AndroidEntryPoint
class TaskActivityView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : Hilt_TaskActivityView(context, attrs, defStyleAttr), 
    ITaskActivityView {

  @Inject
  lateinit var presenter: TaskActivityPresenter

  init {
    LayoutInflater.from(context).inflate(R.layout.view_task_activity, this, true)
    setBackgroundColor(Color.WHITE)
    // Leaves 100 dp of empty space below the content.
    setPadding(0, 0, 0, getDp(100))
  }

  fun setTask(task: Task) {
    presenter.start(task)
  }

  override fun renderEmptyState() {
    // The start action runs before the fade-in begins, so the entry starts fading out and the
    // empty state is visible while its alpha rises to 1.
    task_activity_empty_state.animate()
        .withStartAction {
          hideTaskActivityEntry()
          task_activity_empty_state.visibility = View.VISIBLE
        }
        .alpha(1f)
  }

  override fun renderTaskActivityEntry(task: Task) {
    task_activity_entry.animate()
        .withStartAction {
          hideEmptyState()
          // Passes the task on, so the entry's own presenter renders it.
          task_activity_entry.setTask(task)
          task_activity_entry.visibility = View.VISIBLE
        }
        .alpha(1f)
  }

  private fun hideEmptyState() {
    task_activity_empty_state.animate()
        .withEndAction {
          // GONE is applied in the end action, so the view keeps its space until alpha reaches 0.
          task_activity_empty_state.visibility = View.GONE
        }
        .alpha(0f)
  }

  private fun hideTaskActivityEntry() {
    task_activity_entry.animate()
        .withEndAction {
          task_activity_entry.visibility = View.GONE
        }
        .alpha(0f)
  }
}
