/*
 * Shows headers and task lists from one mixed list in a RecyclerView. Each new list is diffed
 * against the current one so that only changed rows update. Strings become header rows, and every
 * other item is bound as a task list row whose click is reported to onTaskListClicked.
 */
package com.zaldarix.android.tasks.tasklistoverview

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zaldarix.android.tasks.R
import com.zaldarix.android.tasks.domain.tasklist.TaskList

class TaskListOverviewAdapter(private val onTaskListClicked: (taskList: TaskList) -> Unit):
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var listItems: List<Any> = listOf()

    fun setTaskListItems(listItem: List<Any>) {
        // The diff must be computed against the old list before it is replaced, and dispatched
        // afterwards so the item count reads the new list.
        val diffResult = DiffUtil.calculateDiff(TaskListCollectionDiffCallback(listItems, listItem))
        listItems = listItem
        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int = listItems.size

    override fun getItemViewType(position: Int): Int {
        // Type 0 is a header and type 1 a task list; onCreateViewHolder relies on the same
        // numbers.
        return if (listItems[position] !is String) 1 else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            0 -> TaskListHeaderViewHolder(inflater.inflate(R.layout.list_item_task_lists_header, parent, false) as TextView)
            else -> TaskListViewHolder(TaskListItemView(parent.context))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TaskListHeaderViewHolder -> {
                val header = listItems[position] as String
                holder.setHeader(header)
            }
            is TaskListViewHolder -> {
                val taskList = listItems[position] as TaskList
                holder.taskListItemView.setTaskList(taskList)
                // The listener is replaced on every bind, so a recycled row reports its current
                // list.
                holder.taskListItemView.setOnClickListener {
                    onTaskListClicked(taskList)
                }
            }
        }
    }
}
