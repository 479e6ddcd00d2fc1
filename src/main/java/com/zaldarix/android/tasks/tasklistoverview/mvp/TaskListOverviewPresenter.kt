/*
 * Drives the task list overview screen. Start, refreshSwiped, showCompletedToggled and
 * locationPicked send fetches to ITaskListCollectionRepo and pass this presenter as the callback.
 * Results come back through taskListCollectionLoaded or taskListCollectionLoadFailed. The
 * showCompleted flag is inverted: when completed lists are hidden, the fetch uses the INCOMPLETE
 * filter, and when they are shown, it uses no filter. Header content comes from the device clock,
 * the session user and ITaskConfiguration switches. Each loaded collection sets the incomplete
 * task count, the tagged to-do count, and either the lists or an empty state.
 */
package com.zaldarix.android.tasks.tasklistoverview.mvp

import com.zaldarix.android.api.models.Location
import com.zaldarix.android.lib.utils.toShortDayOfWeekShortMonthAndDayString
import com.zaldarix.android.tasks.IDeviceCurrentTimeGateway
import com.zaldarix.android.tasks.analytics.LogClickedViewTaskListAnalytics
import com.zaldarix.android.tasks.domain.tasklist.TaskList
import com.zaldarix.android.tasks.domain.tasklist.TaskListFilterMethod
import com.zaldarix.android.tasks.domain.tasklist.repositories.ITaskListCollectionRepo
import com.zaldarix.android.tasks.session.ITaskConfiguration
import com.zaldarix.android.tasks.session.ITaskSession

class TaskListOverviewPresenter(
    private val view: ITaskListOverviewView,
    private val session: ITaskSession,
    private val taskListCollectionRepo: ITaskListCollectionRepo,
    private val deviceCurrentTimeGateway: IDeviceCurrentTimeGateway,
    private val appConfig: ITaskConfiguration,
    private val logClickedViewTaskListAnalytics: LogClickedViewTaskListAnalytics
) : ITaskListCollectionRepo.Callback {
    /**
     * The first fetch may use the cache; when skipCache is false, a second fetch that bypasses the
     * cache follows. The header is set only after these suspend calls return.
     */
    suspend fun start(location: Location, showCompleted: Boolean, skipCache: Boolean) {
        configureTaskListFetch(!showCompleted, false)

        if (!skipCache) {
            configureTaskListFetch(!showCompleted, true)
        }

        configureHeader(location)
    }

    private fun configureHeader(location: Location) {
        view.renderDate(deviceCurrentTimeGateway.get().toLocalDate().toShortDayOfWeekShortMonthAndDayString())

        val user = session.user()
        val firstName = user.firstName
        // Hours 4 to 11 are morning, 12 to 16 afternoon, and all others (17 to 3) evening; for
        // example, 02:30 gives the evening greeting.
        when (deviceCurrentTimeGateway.get().toLocalTime().hour) {
            in 4..11 -> view.renderMorningGreeting(firstName)
            in 12..16 -> view.renderAfternoonGreeting(firstName)
            else -> view.renderEveningGreeting(firstName)
        }

        if (appConfig.enableAppBar) {
            view.enableAppBar()
        }

        if (appConfig.showGreeting) {
            view.showGreeting()
        }

        if (appConfig.enableLocationPicker) {
            view.renderLocation(location)
            view.showLocationPicker()
        }

        // The more button needs both the configuration switch and an authorized user.
        if (appConfig.enableMoreButton && session.isUserAuthorized()) {
            view.renderMoreButton()
        }
    }

    /**
     * Pull to refresh always bypasses the cache, while toggling completed lists lets the repo use
     * it.
     */
    suspend fun refreshSwiped(showCompleted: Boolean) {
        configureTaskListFetch(!showCompleted, true)
    }

    suspend fun showCompletedToggled(showCompleted: Boolean) {
        configureTaskListFetch(!showCompleted, false)
    }

    private suspend fun configureTaskListFetch(incompleteOnly: Boolean, skipCache: Boolean) {
        val method = if (incompleteOnly) TaskListFilterMethod.INCOMPLETE else null
        taskListCollectionRepo.getTaskListCollection(this, method, skipCache)
    }

    override fun taskListCollectionLoaded(
        taskListCollection: List<TaskList>,
        method: TaskListFilterMethod?
    ) {
        view.hideLoading()
        // Sums incomplete tasks across all lists; for example, lists with 2 and 3 incomplete tasks
        // give 5. The location text comes from the session, not from the location passed to start.
        val incompleteTaskCount = taskListCollection.sumOf { it.incompleteTasks.size }
        if (appConfig.showLocationInTaskCountMessage) {
            view.renderTaskCount(incompleteTaskCount, session.location().address)
        } else {
            view.renderTaskCount(incompleteTaskCount)
        }
        configureTasksToDoCount(taskListCollection)

        // The filter decides which empty state shows. An empty INCOMPLETE result means every list
        // is complete, while an empty unfiltered result means there are no lists at all.
        if (taskListCollection.isEmpty() && method == TaskListFilterMethod.INCOMPLETE) {
            view.renderAllCompletedTaskListsEmptyState()
        } else if (taskListCollection.isEmpty()) {
            view.renderNoTaskListsEmptyState()
        } else {
            view.renderTaskLists(taskListCollection)
        }
    }

    private fun configureTasksToDoCount(taskListCollection: List<TaskList>) {
        // Uses the same feature gate as the row presenter; a total of zero hides the count.
        if (session.hasFeature("task_assignments")) {
            val tasksToDoCount = taskListCollection
                .sumOf { taskList ->
                    taskList.tasksToDo.size
                }
            if (tasksToDoCount > 0) {
                view.renderIncompleteTaggedTaskCount(tasksToDoCount)
            } else {
                view.hideIncompleteTaggedTaskCount()
            }
        } else {
            view.hideIncompleteTaggedTaskCount()
        }
    }

    override fun taskListCollectionLoadFailed(message: String) {
        // Loading is hidden on failure as well, so the loading state ends on either outcome.
        view.hideLoading()
        view.showErrorMessage(message)
    }

    fun taskListClicked(taskList: TaskList) {
        // Analytics is logged before navigating, which uses the list's id and template UUID.
        logClickedViewTaskListAnalytics.invoke(taskList)
        view.navigateToTaskList(taskList.id, taskList.templateUuid)
    }

    suspend fun locationPicked(location: Location, showCompleted: Boolean) {
        // setLocation is awaited first, so the cache-bypassing fetch starts only after the view
        // has taken the new location; the location is rendered once the fetch call returns.
        view.setLocation(location)
        configureTaskListFetch(!showCompleted, true)
        view.renderLocation(location)
    }
}
