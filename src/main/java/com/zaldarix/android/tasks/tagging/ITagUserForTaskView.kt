/*
 * Declares what a view for choosing a task's tagged user must offer: a shift list with an optional
 * tag, a title, busy and empty states, errors, and closing.
 */
package com.zaldarix.android.tasks.tagging

import androidx.annotation.StringRes

import com.zaldarix.android.tasks.domain.tasklist.Task
import com.zaldarix.android.tasks.shifts.Shift

interface ITagUserForTaskView {
    fun renderList(listDataItems: List<Shift>, taskTag: Task.Tag?)
    fun renderTitle(@StringRes titleRes: Int)
    fun setLoading(isBusy: Boolean)
    fun setEmptyStateVisible(visible: Boolean)
    fun showError(message: String?)
    fun showError(@StringRes message: Int)
    fun close()
}
