/*
 * Shows one task list and its tasks, and acts as the view for two presenters:
 * TaskListMainPresenter loads the list and handles checks, refreshes, attachments and the
 * completed-toggle, while TaskListRenderPresenter turns a loaded TaskList into calls to the render
 * methods here. Lifecycle callbacks and widget listeners forward user actions to the main
 * presenter inside launchWhenStarted coroutines, so they run only while the fragment is at least
 * STARTED. The list is identified by taskListId and, once known, taskListTemplateUuid; whether
 * that UUID is initialized decides which load path onStart, swipe-to-refresh and the
 * completed-toggle take. Camera photos flow through takePhotoLauncher and come back to the
 * presenter as raw attachments.
 */
package com.zaldarix.android.tasks.tasklist

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.switchmaterial.SwitchMaterial
import com.zaldarix.android.design.loadingoverlay.LoadingOverlay
import com.zaldarix.android.media.CameraPhotoContractWithExternalEntity
import com.zaldarix.android.tasks.R
import com.zaldarix.android.tasks.analytics.ITaskAnalyticsEvents
import com.zaldarix.android.tasks.analytics.LogClickedActionTaskAnalytics
import com.zaldarix.android.tasks.analytics.LogClickedTagEmployeesAnalytics
import com.zaldarix.android.tasks.analytics.LogViewedActionTaskModalAnalytics
import com.zaldarix.android.tasks.domain.tasklist.IsTaskTaggable
import com.zaldarix.android.tasks.domain.tasklist.Task
import com.zaldarix.android.tasks.domain.tasklist.TaskList
import com.zaldarix.android.tasks.session.ITaskSession
import com.zaldarix.android.tasks.tagging.TagUserForTaskBottomSheet
import com.zaldarix.android.tasks.tagging.TagUserForTaskDialog
import com.zaldarix.android.tasks.tasklist.mvp.ITaskListMainView
import com.zaldarix.android.tasks.tasklist.mvp.ITaskListRenderView
import com.zaldarix.android.tasks.tasklist.mvp.TaskListMainPresenter
import com.zaldarix.android.tasks.tasklist.mvp.TaskListRenderPresenter
import com.zaldarix.android.tasks.utils.enableUserInteractionAwareness
import com.zaldarix.android.tasks.utils.requireMainActivity
import com.zaldarix.android.tasks.utils.toRawAttachment
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Hilt generates the Hilt_TaskListFragment base, which performs the field injection below before
 * onCreate runs.
 */
@AndroidEntryPoint
internal class TaskListFragment : Hilt_TaskListFragment(R.layout.fragment_task_list), ITaskListMainView,
    ITaskListRenderView, TagUserForTaskDialog.Listener,
    TagUserForTaskBottomSheet.Listener {
    /**
     * Builds the assignment text for renderDescriptionLdrAssignments from a whole TaskList.
     */
    @Inject
    lateinit var taskListLdrAssignmentsStringViewMapper: TaskListLdrAssignmentsStringViewMapper

    @Inject
    lateinit var presenter: TaskListMainPresenter

    /**
     * Receives the loaded TaskList and the completed-toggle state in renderTaskListScreen and
     * calls back into the render methods of this fragment.
     */
    @Inject
    lateinit var renderPresenter: TaskListRenderPresenter

    @Inject
    lateinit var session: ITaskSession

    @Inject
    lateinit var analytics: ITaskAnalyticsEvents

    @Inject
    lateinit var isTaskTaggable: IsTaskTaggable

    /**
     * The three analytics use cases below are invoked as functions; the last two are also handed
     * to TaskListAdapter so rows can log their own modal events.
     */
    @Inject
    lateinit var logClickedTagEmployeesAnalytics: LogClickedTagEmployeesAnalytics

    @Inject
    lateinit var logViewedActionTaskModalAnalytics: LogViewedActionTaskModalAnalytics

    @Inject
    lateinit var logClickedActionTaskModalAnalytics: LogClickedActionTaskAnalytics

    /**
     * Comes from saved state when present, otherwise from the navigation arguments; see onCreate.
     */
    override var taskListId: Int = 0
    private val args: TaskListFragmentArgs by navArgs()
    /**
     * Tracks whether the header details are expanded so a header tap can flip it; it is not saved,
     * so it starts false again after recreation.
     */
    private var isDetailsVisible = false
    /**
     * Set by the adapter's animation callbacks so the presenter side can tell a row animation is
     * in progress.
     */
    override var isTaskAnimating = false
    /**
     * Left uninitialized when neither saved state nor the arguments carry a UUID; every read of it
     * is guarded by isInitialized except navigation and tagging from a row.
     */
    override lateinit var taskListTemplateUuid: UUID

    /**
     * Registered as a property initializer so it exists before the fragment is started, which the
     * activity result API requires. The callback undoes the doNotPunchOutWhenBackground call made
     * in takePhoto, whatever the outcome.
     */
    private val takePhotoLauncher = registerForActivityResult(CameraPhotoContractWithExternalEntity<Task>()) {
        requireMainActivity.resetPunchOutWhenBackground()

        val task = it?.externalEntity
        val uri = it?.uri

        // A null result or a null task logs nothing; a task with no URI is treated as a cancelled
        // capture.
        if (task != null) {
            if (uri != null) {
                logViewedActionTaskModalAnalytics(
                    task = task,
                    page = ITaskAnalyticsEvents.Page.TASK_LIST,
                    modalAction = LogViewedActionTaskModalAnalytics.ModalAction.CONFIRM
                )
                // The overlay is shown before the file is read so the user cannot act on the list
                // while the attachment is prepared; hiding it is left to the presenter through
                // hideLoadingOverlay.
                showLoadingOverlay()
                lifecycleScope.launchWhenStarted {
                    // Reading the photo URI into a raw attachment is file I/O, so it runs on
                    // Dispatchers.IO; the presenter call then resumes on the lifecycle scope's
                    // main dispatcher.
                    val attachment = withContext(Dispatchers.IO) {
                        uri.toRawAttachment(requireContext())
                    }
                    presenter.attachmentPicked(
                        taskId = task.id,
                        rawAttachment = attachment
                    )
                }
            } else {
                logViewedActionTaskModalAnalytics(
                    task = task,
                    page = ITaskAnalyticsEvents.Page.TASK_LIST,
                    modalAction = LogViewedActionTaskModalAnalytics.ModalAction.CANCEL
                )
            }
        }
    }

    /**
     * Saved state wins over navigation arguments for both identifiers, so a list whose UUID was
     * learned after opening by id keeps that UUID across recreation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restore state first
        taskListId = savedInstanceState?.getInt(KEY_TASK_LIST_ID) ?: args.taskListId
        // The safe cast yields null when the key is missing, which happens when
        // onSaveInstanceState skipped it because the UUID was not yet initialized.
        val id = savedInstanceState?.getSerializable(KEY_SAVED_TASK_LIST_TEMPLATE_UUID) as? UUID
        val keyTaskListTemplateUuid = args.templateUuid
        // With neither source set, taskListTemplateUuid stays uninitialized and onStart takes the
        // load-by-id path.
        when {
            id != null -> {
                taskListTemplateUuid = id
            }
            keyTaskListTemplateUuid != null -> {
                taskListTemplateUuid = keyTaskListTemplateUuid
            }
        }
    }

    /**
     * Wires the toolbar, the task adapter, static empty-state content, the header toggle and
     * swipe-to-refresh; data arrives later through the render callbacks once onStart starts the
     * presenter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Toolbar>(R.id.task_list_toolbar).setNavigationOnClickListener {
            findNavController().popBackStack()
        }

        val taskList = requireView().findViewById<RecyclerView>(R.id.task_list)
        taskList.layoutManager = LinearLayoutManager(taskList.context)
        // The adapter receives a listener for row events plus takePhoto as the function it calls
        // to open the camera for a given task.
        taskList.adapter = TaskListAdapter(
            object : TaskItemViewHolder.TaskListener {
                // Check and uncheck only forward to the presenter; the row's new state comes back
                // through the render methods.
                override fun onTaskChecked(taskId: Int, completionValue: String?) {
                    lifecycleScope.launchWhenStarted {
                        presenter.taskChecked(taskId, completionValue)
                    }
                }

                override fun onTaskUnchecked(taskId: Int) {
                    lifecycleScope.launchWhenStarted {
                        presenter.taskUnchecked(taskId)
                    }
                }

                // Passes taskListTemplateUuid directly, so this path assumes the UUID has been
                // initialized by the time rows are shown.
                override fun onTaskDetailsClicked(task: Task) {
                    findNavController().navigate(
                        TaskListFragmentDirections.actionTaskListToTaskDetails(
                            taskListId,
                            taskListTemplateUuid,
                            task.id
                        )
                    )
                }

                override fun onTagClicked(taskId: Int) {
                    // The analytics call is launched separately so logging does not hold up
                    // opening the tagging UI below.
                    lifecycleScope.launchWhenStarted {
                        logClickedTagEmployeesAnalytics(
                            taskListId = taskListId,
                            page = ITaskAnalyticsEvents.Page.TASK_LIST
                        )
                    }
                    // Tablets get a dialog and phones a bottom sheet; both report back through
                    // onTagDialogDismissed because this fragment implements both listener
                    // interfaces.
                    if (taskList.resources.getBoolean(R.bool.is_tablet)) {
                        TagUserForTaskDialog.newInstance(
                            taskId,
                            taskListId,
                            taskListTemplateUuid
                        ).show(childFragmentManager, "")
                    } else {
                        TagUserForTaskBottomSheet.newInstance(
                            taskId,
                            taskListId,
                            taskListTemplateUuid
                        ).show(childFragmentManager, "")
                    }
                }

                override fun onAnimationStarted() {
                    isTaskAnimating = true
                }

                // The presenter is told only after the animation ends, so any work it deferred
                // while isTaskAnimating was true can run then.
                override fun onAnimationFinished() {
                    isTaskAnimating = false
                    lifecycleScope.launchWhenStarted {
                        presenter.taskAnimationFinished()
                    }
                }
            },
            ::takePhoto,
            analytics,
            logViewedActionTaskModalAnalytics,
            logClickedActionTaskModalAnalytics,
            isTaskTaggable
        )

        // OR-ing in UNDERLINE_TEXT_FLAG keeps any paint flags the TextViews already have, such as
        // anti-aliasing, and only adds the underline.
        requireView().findViewById<TextView>(R.id.task_list_show_details_button).paintFlags =
            requireView().findViewById<TextView>(R.id.task_list_show_details_button).paintFlags or Paint.UNDERLINE_TEXT_FLAG
        requireView().findViewById<TextView>(R.id.task_list_hide_details_button).paintFlags =
            requireView().findViewById<TextView>(R.id.task_list_hide_details_button).paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // The empty state is filled once here with the all-completed artwork and texts;
        // renderEmptyState later only toggles visibility around it.
        requireView().findViewById<ImageView>(R.id.empty_state_illustration)
            .setImageResource(R.drawable.ill_task_and_task_lists_empty_states_all_completed)
        requireView().findViewById<TextView>(R.id.empty_state_title).text =
            getString(R.string.tasks_completed_title)
        requireView().findViewById<TextView>(R.id.empty_state_description).text =
            getString(R.string.tasks_completed_description)
        requireView().findViewById<TextView>(R.id.task_list_tasks_empty_state_button).setOnClickListener {
            findNavController().popBackStack()
        }
        requireView().findViewById<TextView>(R.id.task_list_tasks_empty_state_button).text =
            getString(R.string.go_back_to_lists)
        // Tapping anywhere on the header flips between showDetails and hideDetails through
        // setDetailsVisible.
        requireView().findViewById<ConstraintLayout>(R.id.task_list_header_layout).setOnClickListener {
            setDetailsVisible(!isDetailsVisible)
        }

        requireView().findViewById<SwipeRefreshLayout>(R.id.task_list_tasks_swipe_refresh)
            .setOnRefreshListener {
                lifecycleScope.launchWhenStarted {
                    // A list opened by its id has no template UUID until it has loaded, so until
                    // then the refresh loads it by its id again, as onStart does.
                    if (::taskListTemplateUuid.isInitialized) presenter.swipedToRefresh() else presenter.startWithTaskListId()
                }
            }
    }

    /**
     * The switch listener is attached here, after super has restored the view hierarchy, so
     * restoring the switch's checked state does not trigger the listener and fire a presenter
     * call.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        requireView().findViewById<SwitchMaterial>(R.id.task_list_tasks_show_completed_toggle).setOnCheckedChangeListener { _, checked ->
            lifecycleScope.launchWhenStarted {
                // Before a list opened by its id has loaded there is nothing to refetch; the load
                // renders by the toggle's state, so only the header changes here.
                if (::taskListTemplateUuid.isInitialized) presenter.showCompletedToggled(checked)
                else if (checked) renderAllTasksTitle() else renderOpenTasksTitle()
            }
        }
    }

    /**
     * Runs on every start, not only the first, so returning to this screen reloads the list by
     * UUID when it is known and by id otherwise.
     */
    override fun onStart() {
        super.onStart()
        if (::taskListTemplateUuid.isInitialized) {
            lifecycleScope.launchWhenStarted {
                presenter.startWithTaskListTemplateUuid()
            }
        } else {
            lifecycleScope.launchWhenStarted {
                presenter.startWithTaskListId()
            }
        }
    }

    /**
     * The UUID is written only when initialized, since reading an uninitialized lateinit property
     * throws; onCreate then falls back to the navigation argument.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(KEY_TASK_LIST_ID, taskListId)
        if (::taskListTemplateUuid.isInitialized) {
            outState.putSerializable(KEY_SAVED_TASK_LIST_TEMPLATE_UUID, taskListTemplateUuid)
        }
        super.onSaveInstanceState(outState)
    }

    /**
     * hideLoading stops the swipe-refresh spinner so a failed refresh does not leave it spinning;
     * the loading overlay is not touched here.
     */
    override fun showError(message: String) {
        hideLoading()
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show().enableUserInteractionAwareness(requireActivity())
    }

    override fun showTaskListOutdatedError() {
        hideLoading()
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.task_list_outdated_error_message_title)
            .setMessage(R.string.task_list_outdated_message_refresh)
            .setPositiveButton(android.R.string.ok, null)
            .show()
            .enableUserInteractionAwareness(requireActivity())
    }

    /**
     * Only the pull-to-refresh indicator; the full-screen overlay is handled separately by
     * hideLoadingOverlay.
     */
    private fun hideLoading() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.task_list_tasks_swipe_refresh).isRefreshing = false
    }

    /**
     * The resize is posted so it runs after layout, when the root ConstraintLayout has a measured
     * width and height; moving to y = 0 and taking the root's size makes the overlay cover the
     * whole screen.
     */
    override fun showLoadingOverlay() {
        requireView().findViewById<LoadingOverlay>(R.id.task_list_loading_overlay).show()
        requireView().findViewById<LoadingOverlay>(R.id.task_list_loading_overlay).post {
            requireView().findViewById<LoadingOverlay>(R.id.task_list_loading_overlay).y = 0f
            requireView().findViewById<LoadingOverlay>(R.id.task_list_loading_overlay).layoutParams =
                ConstraintLayout.LayoutParams(
                    requireView().findViewById<ConstraintLayout>(R.id.task_list_fragment).width,
                    requireView().findViewById<ConstraintLayout>(R.id.task_list_fragment).height
                )
        }
    }

    override fun hideLoadingOverlay() {
        requireView().findViewById<LoadingOverlay>(R.id.task_list_loading_overlay).hide()
    }

    /**
     * The description is revealed only when it has text, so an empty description never leaves a
     * blank line in the expanded header.
     */
    private fun showDetails() {
        requireView().findViewById<LinearLayout>(R.id.task_list_cadence).isVisible = true
        requireView().findViewById<TextView>(R.id.task_list_desc).isVisible =
            requireView().findViewById<TextView>(R.id.task_list_desc).text.isNotEmpty()
        requireView().findViewById<TextView>(R.id.task_list_assignment).isVisible = true
        requireView().findViewById<TextView>(R.id.task_list_hide_details_button).isVisible = true
        requireView().findViewById<TextView>(R.id.task_list_show_details_button).isVisible = false
    }

    override fun renderAllTasksTitle() {
        requireView().findViewById<TextView>(R.id.task_list_tasks_header).setText(R.string.all_tasks)
    }

    override fun renderOpenTasksTitle() {
        requireView().findViewById<TextView>(R.id.task_list_tasks_header).setText(R.string.open_tasks)
    }

    /**
     * Records the new state before changing visibility, so the next header tap flips from the
     * state now shown.
     */
    private fun setDetailsVisible(detailsVisible: Boolean) {
        isDetailsVisible = detailsVisible
        if (detailsVisible) {
            showDetails()
        } else {
            hideDetails()
        }
    }

    private fun hideDetails() {
        requireView().findViewById<LinearLayout>(R.id.task_list_cadence).isVisible = false
        requireView().findViewById<TextView>(R.id.task_list_desc).isVisible = false
        requireView().findViewById<TextView>(R.id.task_list_assignment).isVisible = false
        requireView().findViewById<TextView>(R.id.task_list_hide_details_button).isVisible = false
        requireView().findViewById<TextView>(R.id.task_list_show_details_button).isVisible = true
    }

    /**
     * Clears the activity's support action bar when the fragment stops, after the superclass
     * handling.
     */
    override fun onStop() {
        super.onStop()
        (activity as AppCompatActivity).setSupportActionBar(null)
    }

    /**
     * Hands the current completed-toggle state to the render presenter so the first render matches
     * the switch, including a state restored by the system.
     */
    override fun renderTaskListScreen(taskList: TaskList) {
        renderPresenter.start(taskList, requireView().findViewById<SwitchMaterial>(R.id.task_list_tasks_show_completed_toggle).isChecked)
    }

    /**
     * Rebinds every row with notifyDataSetChanged; it does nothing if no adapter is set.
     */
    override fun reRenderTaskList() {
        requireView().findViewById<RecyclerView>(R.id.task_list).adapter?.notifyDataSetChanged()
    }

    override fun renderTitle(taskTitle: String) {
        requireView().findViewById<TextView>(R.id.task_list_title).text = taskTitle
    }

    override fun renderDescription(description: String) {
        requireView().findViewById<TextView>(R.id.task_list_desc).text = description
    }

    override fun renderOneTimeRecurrence() {
        requireView().findViewById<TextView>(R.id.task_list_recurrence).text =
            getString(R.string.task_cadence_one_time)
    }

    override fun renderDailyRecurrence() {
        requireView().findViewById<TextView>(R.id.task_list_recurrence).text =
            getString(R.string.task_cadence_daily)
    }

    override fun renderWeeklyRecurrence() {
        requireView().findViewById<TextView>(R.id.task_list_recurrence).text =
            getString(R.string.task_cadence_weekly)
    }

    override fun renderMonthlyRecurrence() {
        requireView().findViewById<TextView>(R.id.task_list_recurrence).text =
            getString(R.string.task_cadence_monthly)
    }

    override fun renderUnknownRecurrence() {
        requireView().findViewById<TextView>(R.id.task_list_recurrence).text =
            getString(R.string.unknown)
    }

    override fun renderDueToday() {
        requireView().findViewById<TextView>(R.id.task_list_due_time).text =
            getString(R.string.due_today)
    }

    /**
     * Unlike renderDueToday, these due texts begin with ": " before the formatted string.
     */
    override fun renderDueOnDate(date: String) {
        requireView().findViewById<TextView>(R.id.task_list_due_time).text =
            ": " + getString(R.string.due_on_xxx, date)
    }

    /**
     * With a start time the text shows both start and due time; with a null start only the due
     * time, e.g. start null and endTime "5 PM" gives the time_frame_due_at string filled with "5
     * PM".
     */
    override fun renderDueAtTime(start: String?, endTime: String) {
        if (start != null) {
            requireView().findViewById<TextView>(R.id.task_list_due_time).text =
                ": " + getString(R.string.time_frame_start_at_xxx_due_at_xxx, start, endTime)
        } else {
            requireView().findViewById<TextView>(R.id.task_list_due_time).text =
                ": " + getString(R.string.time_frame_due_at, endTime)
        }
    }

    override fun renderDescriptionLdrAssignments(taskList: TaskList) {
        requireView().findViewById<TextView>(R.id.task_list_assignment).text =
            taskListLdrAssignmentsStringViewMapper.map(taskList)
    }

    override fun renderDescriptionAssignSelf() {
        requireView().findViewById<TextView>(R.id.task_list_assignment).text = getString(R.string.assigned_to_only_you)
    }

    override fun renderDescriptionAssignToOther(name: String) {
        requireView().findViewById<TextView>(R.id.task_list_assignment).text = getString(R.string.assigned_to_xxx, name)
    }

    override fun renderTaskListAssignSelfHeader() {
        requireView().findViewById<TextView>(R.id.task_assignment_header).isVisible = true
    }

    override fun hideTaskListAssignSelfHeader() {
        requireView().findViewById<TextView>(R.id.task_assignment_header).isVisible = false
    }

    override fun hideDescription() {
        requireView().findViewById<TextView>(R.id.task_list_desc).isVisible = false
    }

    /**
     * Both counts are formatted into one string, e.g. 3 and 5 fill tasks_complete_fraction with 3
     * and 5.
     */
    override fun renderTasksCompleted(tasksComplete: Int, totalTasks: Int) {
        requireView().findViewById<TextView>(R.id.task_list_tasks_complete).text =
            getString(R.string.tasks_complete_fraction, tasksComplete, totalTasks)
    }

    /**
     * Complete and incomplete differ only in the counter's text colour, mint versus grey.
     */
    override fun renderTaskListComplete() {
        requireView().findViewById<TextView>(R.id.task_list_tasks_complete).setTextColor(
            ResourcesCompat.getColor(resources, R.color.mint_500, null)
        )
    }

    override fun renderTaskListIncomplete() {
        requireView().findViewById<TextView>(R.id.task_list_tasks_complete).setTextColor(
            ResourcesCompat.getColor(resources, R.color.grey_400, null)
        )
    }

    /**
     * The adapter is cast to TaskListAdapter, the type set in onViewCreated; the list and counters
     * fade in and the empty-state button fades out.
     */
    override fun renderTaskList(taskList: TaskList) {
        hideLoading()
        (requireView().findViewById<RecyclerView>(R.id.task_list).adapter as TaskListAdapter).setTaskList(taskList)
        showTaskList()
        hideEmptyStateButton()
    }

    /**
     * The reverse of renderTaskList: the list, its headers and the assign-self header go away and
     * the go-back button fades in.
     */
    override fun renderEmptyState() {
        hideLoading()
        hideTaskList()
        renderEmptyStateButton()
        hideTaskListAssignSelfHeader()
    }

    /**
     * Start actions make each view visible before the fade to full opacity, since a gone view
     * would not show the animation.
     */
    private fun showTaskList() {
        requireView().findViewById<RecyclerView>(R.id.task_list).animate()
            .withStartAction { requireView().findViewById<RecyclerView>(R.id.task_list).isVisible = true }
            .alpha(1f)
        requireView().findViewById<TextView>(R.id.task_list_tasks_header).animate()
            .withStartAction { requireView().findViewById<TextView>(R.id.task_list_tasks_header).isVisible = true }
            .alpha(1f)
        requireView().findViewById<TextView>(R.id.task_list_tasks_complete).animate()
            .withStartAction { requireView().findViewById<TextView>(R.id.task_list_tasks_complete).isVisible = true }
            .alpha(1f)
    }

    /**
     * End actions run after the fade, when the fragment's view may already be destroyed; they
     * hide the animated views themselves rather than looking them up again through requireView.
     */
    private fun hideTaskList() {
        val list = requireView().findViewById<RecyclerView>(R.id.task_list)
        list.animate()
            .withEndAction { list.isGone = true }
            .alpha(0f)
        val header = requireView().findViewById<TextView>(R.id.task_list_tasks_header)
        header.animate()
            .withEndAction { header.isGone = true }
            .alpha(0f)
        val complete = requireView().findViewById<TextView>(R.id.task_list_tasks_complete)
        complete.animate()
            .withEndAction { complete.isGone = true }
            .alpha(0f)
        hideTaskListAssignSelfHeader()
    }

    /**
     * Shown through the same visible-then-fade-in pattern as showTaskList.
     */
    private fun renderEmptyStateButton() {
        requireView().findViewById<TextView>(R.id.task_list_tasks_empty_state_button).animate()
            .withStartAction { requireView().findViewById<TextView>(R.id.task_list_tasks_empty_state_button).isVisible = true }
            .alpha(1f)
    }

    /**
     * The view is captured before the fade so the end action can hide it without calling
     * requireView again.
     */
    private fun hideEmptyStateButton() {
        val button = requireView().findViewById<TextView>(R.id.task_list_tasks_empty_state_button)
        button.animate()
            .withEndAction { button.isGone = true }
            .alpha(0f)
    }

    /**
     * taskCount is passed twice: first to choose the plural form, then as the format argument,
     * e.g. 1 picks the singular message and inserts 1.
     */
    override fun renderTasksToDoHeader(taskCount: Int) {
        requireView().findViewById<TextView>(R.id.task_open_tagged_count_header).isVisible = true
        requireView().findViewById<TextView>(R.id.task_open_tagged_count_header).text =
            resources.getQuantityString(R.plurals.tagged_open_task_count_message, taskCount, taskCount)
    }

    override fun hideTasksToDoHeader() {
        requireView().findViewById<TextView>(R.id.task_open_tagged_count_header).isVisible = false
    }

    /**
     * Urgent lists get a solid colour background while non-urgent ones get a gradient drawable;
     * the time-frame pill gets the same tinted drawable in both, and none when the fragment has no
     * context.
     */
    override fun renderUrgent() {
        requireView().findViewById<ConstraintLayout>(R.id.task_list_fragment).setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.radish_400))

        requireView().findViewById<TextView>(R.id.tasks_time_frame_pill).background =
            context?.let { ContextCompat.getDrawable(it, R.drawable.time_frame_end_pill_tinted) }
    }

    override fun renderNonUrgent() {
        requireView().findViewById<ConstraintLayout>(R.id.task_list_fragment).setBackgroundResource(R.drawable.gradient_eggplant)

        requireView().findViewById<TextView>(R.id.tasks_time_frame_pill).background = context?.let { ContextCompat.getDrawable(it, R.drawable.time_frame_end_pill_tinted) }
    }

    override fun hideDueDatePill() {
        requireView().findViewById<TextView>(R.id.tasks_time_frame_pill).isVisible = false
    }

    /**
     * Each pill variant first makes the pill visible, since hideDueDatePill may have hidden it,
     * then sets its text.
     */
    override fun renderPillDueToday() {
        requireView().findViewById<TextView>(R.id.tasks_time_frame_pill).isVisible = true
        (resources.getString(R.string.due_today)).apply {
            requireView().findViewById<TextView>(R.id.tasks_time_frame_pill).text = this
        }
    }

    override fun renderPillDueWithinWeek(dayOfWeek: String) {
        requireView().findViewById<TextView>(R.id.tasks_time_frame_pill).isVisible = true
        (resources.getString(R.string.due_on_xxx, dayOfWeek)).apply {
            requireView().findViewById<TextView>(R.id.tasks_time_frame_pill).text = this
        }
    }

    override fun renderPillDueOnDate(date: String) {
        requireView().findViewById<TextView>(R.id.tasks_time_frame_pill).isVisible = true
        (resources.getString(R.string.due_on_xxx, date)).apply {
            requireView().findViewById<TextView>(R.id.tasks_time_frame_pill).text = this
        }
    }

    override fun renderPillDueAtTime(time: String) {
        requireView().findViewById<TextView>(R.id.tasks_time_frame_pill).isVisible = true
        (resources.getString(R.string.time_frame_due_at, time)).apply {
            requireView().findViewById<TextView>(R.id.tasks_time_frame_pill).text = this
        }
    }
    /**
     * Reloads the list after the tagging dialog or bottom sheet closes so any new tags appear;
     * this uses the refresh path, which assumes the UUID is initialized.
     */
    override fun onTagDialogDismissed() {
        lifecycleScope.launchWhenStarted {
            presenter.swipedToRefresh()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Marks the activity not to punch out while the camera app is in front; the launcher callback
     * resets this when the result arrives.
     */
    private fun takePhoto(photoInput: CameraPhotoContractWithExternalEntity.Input<Task>) {
        requireMainActivity.doNotPunchOutWhenBackground()
        takePhotoLauncher.launch(
            photoInput
        )
    }

    /**
     * Bundle keys used only by onSaveInstanceState and onCreate; the two must stay distinct so the
     * id and UUID do not overwrite each other.
     */
    companion object {
        private const val KEY_TASK_LIST_ID = "task_list_id"
        private const val KEY_SAVED_TASK_LIST_TEMPLATE_UUID = "task_list_uuid"
    }
}
