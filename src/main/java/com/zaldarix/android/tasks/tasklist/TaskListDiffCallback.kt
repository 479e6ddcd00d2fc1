/*
 * Tells DiffUtil how two task lists differ: rows match by task id, and a matched row counts as
 * changed when equality or state differs.
 */
package com.zaldarix.android.tasks.tasklist

import androidx.recyclerview.widget.DiffUtil

import com.zaldarix.android.tasks.domain.tasklist.Task

class TaskListDiffCallback(
    private val oldItems: List<Task>,
    private val newItems: List<Task>
) : DiffUtil.Callback() {
    override fun getOldListSize() = oldItems.size
    override fun getNewListSize() = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Matching by id lets an edited task animate as a change rather than as a removal plus an
        // insertion.
        return oldItems[oldItemPosition].id == newItems[newItemPosition].id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        // State is checked on top of ==, so a row counts as changed if either test fails.
        return oldItem == newItem && oldItem.state == newItem.state
    }
}
