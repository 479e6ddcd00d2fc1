/*
 * Holds the TextView of one section header row and writes the header text into it.
 */
package com.zaldarix.android.tasks.tasklistoverview

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class TaskListHeaderViewHolder(
    private val headerView: TextView
) : RecyclerView.ViewHolder(headerView) {
    fun setHeader(header: String) {
        headerView.text = header
    }
}
