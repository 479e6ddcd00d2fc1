/*
 * Renders the task-list overview screen as a passive view. It wires the list, pull-to-refresh,
 * toolbar, location picker and show-completed switch to calls on the injected presenter. The
 * presenter answers through the ITaskListOverviewView methods, which fill the header, the task
 * lists or an empty state. Every widget is looked up through requireView, so these callbacks only
 * work while the fragment's view exists. Presenter calls are started with
 * lifecycleScope.launchWhenStarted, so they wait until the fragment is at least started, and each
 * one reads the switch's current state rather than a cached copy.
 */
package com.zaldarix.android.tasks.tasklistoverview

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zaldarix.android.api.models.Location
import com.zaldarix.android.design.pickers.locationpicker.BasicPicker
import com.zaldarix.android.tasks.R
import com.zaldarix.android.tasks.domain.tasklist.TaskList
import com.zaldarix.android.tasks.session.ITaskLoginCache
import com.zaldarix.android.tasks.session.ITaskSession
import com.zaldarix.android.tasks.tasklistoverview.mvp.ITaskListOverviewView
import com.zaldarix.android.tasks.tasklistoverview.mvp.TaskListOverviewPresenter
import com.zaldarix.android.tasks.utils.requireMainActivity
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID
import javax.inject.Inject

/**
 * Hilt fills the four lateinit fields below when the fragment is attached, which happens before
 * any view callback here reads them.
 */
@AndroidEntryPoint
class TaskListOverviewFragment :
    Hilt_TaskListOverviewFragment(R.layout.fragment_task_list_overview),
    ITaskListOverviewView {

    /**
     * Turns the domain TaskList values into the item list handed to the adapter in
     * renderTaskLists.
     */
    @Inject
    lateinit var taskListItemsViewMapper: TaskListItemsViewMapper

    @Inject
    lateinit var presenter: TaskListOverviewPresenter

    @Inject
    lateinit var session: ITaskSession

    /**
     * Supplies the locations offered by the picker, while session holds the currently selected
     * location.
     */
    @Inject
    lateinit var loginCache: ITaskLoginCache

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val taskListOverviewListRecyclerView = requireView()
            .findViewById<RecyclerView>(R.id.task_list_overview_list)
        taskListOverviewListRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Clicks are forwarded unchanged to the presenter. renderTaskLists casts the adapter back
        // to TaskListOverviewAdapter, so swapping in another adapter type would make that cast
        // throw.
        taskListOverviewListRecyclerView.adapter = TaskListOverviewAdapter {
            presenter.taskListClicked(it)
        }
        taskListOverviewListRecyclerView.addItemDecoration(
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
                .apply {
                    // The divider drawable is asserted non-null, so a missing list_item_divider
                    // resource throws during view setup.
                    ResourcesCompat.getDrawable(
                        taskListOverviewListRecyclerView.resources,
                        R.drawable.list_item_divider,
                        null
                    )!!.let {
                        setDrawable(it)
                    }
                }
        )
        requireView().findViewById<SwipeRefreshLayout>(R.id.task_lists_swipe_refresh)
            .setOnRefreshListener {
                // SwipeRefreshLayout shows its own spinner when swiped, and only a later
                // hideLoading call from the presenter turns it off.
                lifecycleScope.launchWhenStarted {
                    presenter.refreshSwiped(
                        requireView().findViewById<SwitchCompat>(
                            R.id.task_lists_show_completed_toggle
                        ).isChecked
                    )
                }
            }
        requireView().findViewById<Toolbar>(R.id.task_list_overview_toolbar).setNavigationOnClickListener {
            // The navigation icon finishes the hosting activity instead of popping a back stack
            // entry.
            requireMainActivity.finish()
        }
        requireView()
            .findViewById<LinearLayout>(R.id.task_lists_location_picker)
            .setOnClickListener {
                // Each click builds a new picker. It preselects the session's current location and
                // labels every entry by its address.
                BasicPicker(
                    context = requireContext(),
                    items = loginCache.locations,
                    selectedItem = session.location(),
                    title = getString(R.string.pick_location),
                    itemLabelMapper = { it.address },
                    onItemPicked = {
                        lifecycleScope.launchWhenStarted {
                            // showLoading and hideLoading bracket the suspending locationPicked
                            // call, so the spinner stays up until the presenter returns.
                            showLoading()
                            presenter.locationPicked(
                                it,
                                requireView()
                                    .findViewById<SwitchCompat>(R.id.task_lists_show_completed_toggle)
                                    .isChecked
                            )
                            hideLoading()
                        }
                    }
                ).show()
            }
    }

    /**
     * By this point the view hierarchy's saved state, including the switch position, has been
     * restored, so isChecked reflects the saved value. restoration is true whenever a saved bundle
     * exists.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        val restoration = savedInstanceState != null
        // The listener is attached only after restoration, so restoring the saved checked state
        // does not fire showCompletedToggled.
        requireView().findViewById<SwitchCompat>(R.id.task_lists_show_completed_toggle)
            .setOnCheckedChangeListener { _, isChecked ->
                lifecycleScope.launchWhenStarted {
                    presenter.showCompletedToggled(isChecked)
                }
            }
        // start runs each time view state is restored, on a fresh view with a null bundle as well
        // as after recreation.
        lifecycleScope.launchWhenStarted {
            presenter.start(
                session.location(),
                requireView().findViewById<SwitchCompat>(R.id.task_lists_show_completed_toggle).isChecked,
                restoration
            )
        }
    }

    override fun renderDate(date: String) {
        requireView().findViewById<TextView>(R.id.task_lists_header_date).text = date
    }

    /**
     * The name is inserted into the morning format string; the afternoon and evening variants
     * below differ only in the string resource.
     */
    override fun renderMorningGreeting(name: String) {
        requireView().findViewById<TextView>(R.id.task_lists_header_greeting)
            .text = getString(R.string.greeting_morning, name)
    }

    override fun renderAfternoonGreeting(name: String) {
        requireView().findViewById<TextView>(R.id.task_lists_header_greeting)
            .text = getString(R.string.greeting_afternoon, name)
    }

    override fun renderEveningGreeting(name: String) {
        requireView().findViewById<TextView>(R.id.task_lists_header_greeting)
            .text = getString(R.string.greeting_evening, name)
    }

    /**
     * count is passed twice: once to choose the plural form and once as the format argument. For
     * example, 1 picks the singular form and 3 the plural form.
     */
    override fun renderTaskCount(count: Int) {
        requireView().findViewById<TextView>(R.id.task_lists_header_summary).text =
            resources.getQuantityString(R.plurals.task_summary, count, count)
    }

    /**
     * Same plural handling as above, with locationName as a second format argument.
     */
    override fun renderTaskCount(count: Int, locationName: String) {
        requireView().findViewById<TextView>(R.id.task_lists_header_summary).text =
            resources.getQuantityString(R.plurals.task_summary_with_location, count, count, locationName)
    }

    /**
     * The view is made visible here and hidden again only by hideIncompleteTaggedTaskCount.
     */
    override fun renderIncompleteTaggedTaskCount(count: Int) {
        requireView().findViewById<TextView>(R.id.task_lists_header_tagged_task_count_summary)
            .isVisible = true
        requireView().findViewById<TextView>(R.id.task_lists_header_tagged_task_count_summary).text =
            resources.getQuantityString(R.plurals.total_tagged_task_count_summary, count, count)
    }

    override fun hideIncompleteTaggedTaskCount() {
        requireView().findViewById<TextView>(R.id.task_lists_header_tagged_task_count_summary)
            .isVisible = false
    }

    /**
     * setOnClickListener replaces any earlier listener, so repeated calls do not stack navigation
     * actions.
     */
    override fun renderMoreButton() {
        requireView().findViewById<ImageView>(R.id.tasks_lists_header_more_button)
            .setOnClickListener {
                val navigationAction =
                    TaskListOverviewFragmentDirections.actionTaskListOverviewToMorePage()
                findNavController().navigate(navigationAction)
            }
        requireView().findViewById<ImageView>(R.id.tasks_lists_header_more_button).isVisible = true
    }

    /**
     * The adapter receives the newly mapped items before the list fades back in.
     */
    override fun renderTaskLists(taskLists: List<TaskList>) {
        (requireView().findViewById<RecyclerView>(R.id.task_list_overview_list).adapter as TaskListOverviewAdapter)
            .setTaskListItems(taskListItemsViewMapper.map(taskLists))

        // withStartAction makes the list visible before alpha animates to 1. This reverses
        // renderEmptyState, which fades the list to 0 and then hides it.
        val list = requireView().findViewById<RecyclerView>(R.id.task_list_overview_list)
        list.animate()
            .withStartAction {
                list.isVisible = true
            }
            .alpha(1f)
    }

    override fun renderNoTaskListsEmptyState() {
        renderEmptyState(
            R.drawable.ill_task_lists_empty_states_no_task_list,
            R.string.no_lists_today_title,
            R.string.no_lists_today_description
        )
    }

    override fun renderAllCompletedTaskListsEmptyState() {
        renderEmptyState(
            R.drawable.ill_task_and_task_lists_empty_states_all_completed,
            R.string.lists_completed_title,
            R.string.lists_completed_description
        )
    }

    /**
     * Only the empty-state contents are set here; they become visible to the user as the list
     * above them fades out and is hidden.
     */
    private fun renderEmptyState(@DrawableRes imageRes: Int, @StringRes title: Int, @StringRes description: Int) {
        requireView().findViewById<ImageView>(R.id.empty_state_illustration).setImageResource(imageRes)
        requireView().findViewById<TextView>(R.id.empty_state_title).text = getString(title)
        requireView().findViewById<TextView>(R.id.empty_state_description).text = getString(description)

        val list = requireView().findViewById<RecyclerView>(R.id.task_list_overview_list)
        list.animate()
            .withEndAction {
                // The fade can end after the fragment's view has been destroyed, so the animated
                // list itself is hidden rather than looked up again through requireView.
                list.isVisible = false
            }
            .alpha(0f)
    }

    /**
     * Passes the list's id and template UUID as navigation arguments to the task-list destination.
     */
    override fun navigateToTaskList(taskListId: Int, templateUuid: UUID) {
        findNavController().navigate(TaskListOverviewFragmentDirections.actionTaskListOverviewToTaskList(taskListId, templateUuid))
    }

    /**
     * Uses the nullable context property, not requireContext, for the short toast.
     */
    override fun showErrorMessage(errorMessage: String) {
        Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
    }

    /**
     * Private because only the location-picker path shows the spinner itself; a swipe shows it
     * automatically.
     */
    private fun showLoading() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.task_lists_swipe_refresh).isRefreshing = true
    }

    override fun hideLoading() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.task_lists_swipe_refresh).isRefreshing = false
    }

    override fun enableAppBar() {
        requireView().findViewById<Toolbar>(R.id.task_list_overview_toolbar).isVisible = true
    }

    override fun showGreeting() {
        requireView().findViewById<TextView>(R.id.task_lists_header_greeting).isVisible = true
    }

    /**
     * Suspends while the session stores the location, which later feeds session.location() into
     * start and into the picker's preselection.
     */
    override suspend fun setLocation(location: Location) {
        session.setLocation(location)
    }

    override fun renderLocation(location: Location) {
        requireView().findViewById<TextView>(R.id.task_lists_location_name).text = location.address
    }

    /**
     * The picker row and its divider are always shown together.
     */
    override fun showLocationPicker() {
        requireView().findViewById<LinearLayout>(R.id.task_lists_location_picker).isVisible = true
        requireView().findViewById<View>(R.id.task_lists_location_picker_divider).isVisible = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
