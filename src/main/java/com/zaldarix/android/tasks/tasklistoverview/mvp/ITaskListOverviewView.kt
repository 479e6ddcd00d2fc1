/*
 * Declares what the overview screen can show: the header date and greeting, task counts, the task
 * lists or one of two empty states, the location, errors and navigation. TaskListOverviewPresenter
 * calls it; setLocation is the only suspend member, and the presenter awaits it before refetching.
 */
package com.zaldarix.android.tasks.tasklistoverview.mvp

import com.zaldarix.android.api.models.Location
import com.zaldarix.android.tasks.domain.tasklist.TaskList
import java.util.UUID

interface ITaskListOverviewView {
    fun renderAllCompletedTaskListsEmptyState()
    fun renderNoTaskListsEmptyState()
    fun renderDate(date: String)
    fun renderMorningGreeting(firstName: String)
    fun renderAfternoonGreeting(firstName: String)
    fun renderEveningGreeting(firstName: String)
    fun renderTaskCount(count: Int, location: String)
    fun renderTaskCount(count: Int)
    fun renderIncompleteTaggedTaskCount(count: Int)
    fun hideIncompleteTaggedTaskCount()
    fun renderTaskLists(taskLists: List<TaskList>)
    fun renderLocation(location: Location)
    fun enableAppBar()
    fun showErrorMessage(message: String)
    fun showGreeting()
    fun hideLoading()
    fun showLocationPicker()
    fun renderMoreButton()
    fun navigateToTaskList(taskListId: Int, templateUuid: UUID)

    suspend fun setLocation(location: Location)
}
