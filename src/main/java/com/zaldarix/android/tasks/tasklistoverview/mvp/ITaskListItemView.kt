/*
 * Declares the display calls that one task list row accepts, mostly paired render and hide calls
 * for one element each, such as description, tagged count, assignment and end date.
 * TaskListItemPresenter drives it and decides, on each start, whether each element is rendered or
 * hidden.
 */
package com.zaldarix.android.tasks.tasklistoverview.mvp

interface ITaskListItemView {
    fun renderTitle(title: String)
    fun renderDescription(description: String)
    fun hideDescription()
    fun renderIncompleteTaggedTaskCount(count: Int)
    fun hideIncompleteTaggedTaskCount()
    fun renderTaskListSelfAssignment()
    fun renderTaskListOtherUserAssignment(userName: String)
    fun hideTaskListAssignment()
    fun renderTaskProgress(completed: Int, total: Int)
    fun renderProgress(progress: Float)
    fun renderComplete()
    fun renderIncomplete()
    fun showActiveIndicator()
    fun hideActiveIndicator()
    fun renderUrgent()
    fun renderEndsAtTime(time: String)
    fun renderEndsToday()
    fun renderEndsWithinWeek(dayName: String)
    fun renderEndsOnDate(date: String)
    fun hideEndDate()
}
