/*
 * RecyclerView adapter for the tasks of one TaskList. setTaskList diffs the old and new tasks with
 * TaskListDiffCallback, stores the new list and dispatches only the changed positions. Each bind
 * builds a fresh TaskItemPresenter for the holder, wires both click targets to it, and starts it
 * with the task and the whole list.
 */
package com.zaldarix.android.tasks.tasklist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.zaldarix.android.media.CameraPhotoContractWithExternalEntity
import com.zaldarix.android.tasks.R
import com.zaldarix.android.tasks.analytics.ITaskAnalyticsEvents
import com.zaldarix.android.tasks.analytics.LogClickedActionTaskAnalytics
import com.zaldarix.android.tasks.analytics.LogViewedActionTaskModalAnalytics
import com.zaldarix.android.tasks.domain.tasklist.IsTaskTaggable
import com.zaldarix.android.tasks.domain.tasklist.Task
import com.zaldarix.android.tasks.domain.tasklist.TaskList
import com.zaldarix.android.tasks.tasklist.mvp.TaskItemPresenter

class TaskListAdapter(
    private val taskListener: TaskItemViewHolder.TaskListener,
    private val takePhoto: (CameraPhotoContractWithExternalEntity.Input<Task>) -> Unit,
    private val analytics: ITaskAnalyticsEvents,
    private val logViewedTaskModalAnalytics: LogViewedActionTaskModalAnalytics,
    private val logClickedActionTaskAnalytics: LogClickedActionTaskAnalytics,
    private val isTaskTaggable: IsTaskTaggable
) : RecyclerView.Adapter<TaskItemViewHolder>() {
    /**
     * Filled in only by setTaskList, together with tasks, so it is non-null whenever tasks is
     * non-empty.
     */
    private var taskList: TaskList? = null
    private var tasks: List<Task> = emptyList()

    fun setTaskList(taskList: TaskList) {
        // The diff runs on the calling thread against the old tasks, before the fields below
        // replace them.
        val diffResult = DiffUtil.calculateDiff(
            TaskListDiffCallback(
                oldItems = this.tasks,
                newItems = taskList.tasks
            )
        )
        // Fields are swapped before dispatch so that counts and binds triggered by the updates
        // read the new list.
        this.taskList = taskList
        this.tasks = taskList.tasks
        diffResult.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_task, parent, false)

        return TaskItemViewHolder(
            view,
            taskListener,
            takePhoto,
            logViewedTaskModalAnalytics,
            analytics
        )
    }

    override fun getItemCount() = tasks.count()

    override fun onBindViewHolder(view: TaskItemViewHolder, position: Int) {
        val task = tasks[position]
        // A new presenter is made on every bind; resetting both listeners makes a recycled holder
        // drop the presenter from its previous task.
        val presenter: TaskItemPresenter = TaskItemPresenter(
            view,
            logClickedActionTaskAnalytics,
            isTaskTaggable = isTaskTaggable
        )
        view.itemView.findViewById<View>(R.id.task_check_touch_target)
                .setOnClickListener { presenter.taskClicked() }
        view.itemView.findViewById<TaskItemInputBox>(R.id.task_input).setOnClickListener { presenter.taskInputClicked() }
        // Safe to assert here because a position can exist only after setTaskList has filled tasks
        // and taskList together.
        presenter.start(task, taskList!!)
    }
}
