/*
 * Tells DiffUtil how rows of the overview's mixed list line up. Header strings match by their
 * text, task lists match by id, and a header never matches a task list. A matched pair keeps its
 * content only when the two items are equal.
 */
package com.zaldarix.android.tasks.tasklistoverview

import androidx.recyclerview.widget.DiffUtil
import com.zaldarix.android.tasks.domain.tasklist.TaskList

class TaskListCollectionDiffCallback(
    private val oldItems: List<Any>,
    private val newItems: List<Any>
): DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        return when {
            // Headers carry no id, so equal text is their identity.
            oldItem is String && newItem is String -> oldItem == newItem
            oldItem is TaskList && newItem is TaskList -> oldItem.id == newItem.id
            else -> false
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition] == newItems[newItemPosition]
    }
}
