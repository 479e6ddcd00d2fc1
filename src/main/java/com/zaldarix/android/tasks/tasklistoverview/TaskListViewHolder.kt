/*
 * Wraps a TaskListItemView so a RecyclerView adapter can hold and reuse it.
 */
package com.zaldarix.android.tasks.tasklistoverview

import androidx.recyclerview.widget.RecyclerView

class TaskListViewHolder(val taskListItemView: TaskListItemView) : RecyclerView.ViewHolder(taskListItemView)
