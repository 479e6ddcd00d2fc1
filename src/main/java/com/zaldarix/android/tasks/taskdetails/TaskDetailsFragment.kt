/*
 * Shows one task of a task list and forwards every user action on it to TaskDetailsMainPresenter,
 * which calls back through ITaskDetailsMainView to show dialogs, loading and errors. Drawing the
 * task's parts is handed to TaskDetailsRenderPresenter, which is paired with the render methods of
 * ITaskDetailsRenderView below. Completing or reopening a task updates the header color and action
 * button at once, from a locally built task state, before the presenter call is launched. Photo
 * tasks go through a camera contract that carries the Task along, and the result is turned into an
 * attachment off the main thread. Tagging opens a dialog on tablets or a bottom sheet on phones,
 * and closing it reloads through the same path as swipe-to-refresh.
 */
package com.zaldarix.android.tasks.taskdetails

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zaldarix.android.api.models.Contact
import com.zaldarix.android.design.loadingoverlay.LoadingOverlay
import com.zaldarix.android.media.CameraConfirmationContract
import com.zaldarix.android.media.CameraPhotoContractWithExternalEntity
import com.zaldarix.android.tasks.R
import com.zaldarix.android.tasks.analytics.ITaskAnalyticsEvents
import com.zaldarix.android.tasks.analytics.LogClickedTagEmployeesAnalytics
import com.zaldarix.android.tasks.analytics.LogViewedActionTaskModalAnalytics
import com.zaldarix.android.tasks.domain.tasklist.Task
import com.zaldarix.android.tasks.domain.tasklist.TaskList
import com.zaldarix.android.tasks.session.ITaskSession
import com.zaldarix.android.tasks.tagging.TagUserForTaskBottomSheet
import com.zaldarix.android.tasks.tagging.TagUserForTaskDialog
import com.zaldarix.android.tasks.taskdetails.mvp.ITaskDetailsMainView
import com.zaldarix.android.tasks.taskdetails.mvp.ITaskDetailsRenderView
import com.zaldarix.android.tasks.taskdetails.mvp.TaskDetailsMainPresenter
import com.zaldarix.android.tasks.taskdetails.mvp.TaskDetailsRenderPresenter
import com.zaldarix.android.tasks.tasklist.TaskTypeUnitViewMapper
import com.zaldarix.android.tasks.utils.enableUserInteractionAwareness
import com.zaldarix.android.tasks.utils.findNavControllerSafely
import com.zaldarix.android.tasks.utils.profileImage
import com.zaldarix.android.tasks.utils.renderTaskInputAlertDialog
import com.zaldarix.android.tasks.utils.requireMainActivity
import com.zaldarix.android.tasks.utils.TaskInputType
import com.zaldarix.android.tasks.utils.toRawAttachment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.threeten.bp.LocalDateTime
import java.util.UUID
import javax.inject.Inject

@AndroidEntryPoint
internal class TaskDetailsFragment :
    Hilt_TaskDetailsFragment(R.layout.fragment_task_details),
    ITaskDetailsMainView,
    ITaskDetailsRenderView,
    TagUserForTaskBottomSheet.Listener,
    TagUserForTaskDialog.Listener {

    /**
     * Navigation arguments for this screen; the three ids below read from it lazily, so the
     * arguments are only touched on first use by the presenter or the tagging UI.
     */
    private val navArgs: TaskDetailsFragmentArgs by navArgs()
    override val taskId: Int by lazy { navArgs.taskId }
    override val taskListId: Int by lazy { navArgs.taskListId }
    override val taskListTemplateUuid: UUID by lazy { navArgs.templateUuid }

    @Inject lateinit var session: ITaskSession
    @Inject lateinit var presenter: TaskDetailsMainPresenter
    @Inject lateinit var renderPresenter: TaskDetailsRenderPresenter
    @Inject lateinit var taskTypeUnitViewMapper: TaskTypeUnitViewMapper

    @Inject lateinit var logViewedActionTaskModalAnalytics: LogViewedActionTaskModalAnalytics
    @Inject lateinit var logClickedTagEmployeesAnalytics: LogClickedTagEmployeesAnalytics

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Registered in a property initializer so the launcher exists before the fragment is created,
     * as the activity result API requires. The contract returns the Task passed to launchCamera in
     * externalEntity, so the result knows which task the photo belongs to.
     */
    private val takePhoto =
        registerForActivityResult(CameraPhotoContractWithExternalEntity<Task>()) { output ->
            requireMainActivity.resetPunchOutWhenBackground()

            lifecycleScope.launchWhenStarted {
                // With no output or no task there is nothing to report, so the result is dropped
                // without logging any analytics.
                val task = output?.externalEntity ?: return@launchWhenStarted

                val uri = output.uri
                // A null uri means no photo came back, which is logged as a CANCEL of the modal.
                if (uri == null) {
                    logViewedActionTaskModalAnalytics(
                        task,
                        ITaskAnalyticsEvents.Page.TASK_DETAILS,
                        LogViewedActionTaskModalAnalytics.ModalAction.CANCEL
                    )
                    return@launchWhenStarted
                }

                logViewedActionTaskModalAnalytics(
                    task,
                    ITaskAnalyticsEvents.Page.TASK_DETAILS,
                    LogViewedActionTaskModalAnalytics.ModalAction.CONFIRM
                )
                // Reading the image into an attachment is file work, so it runs on the IO
                // dispatcher and only the finished attachment goes to the presenter on the main
                // thread.
                val attachment = withContext(Dispatchers.IO) {
                    uri.toRawAttachment(requireContext())
                }
                presenter.photoTaken(attachment)
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar's back arrow just pops this destination off the back stack.
        requireView().findViewById<Toolbar>(R.id.task_details_toolbar).setNavigationOnClickListener {
            findNavController().popBackStack()
        }

        // Each pull launches a reload that waits for STARTED; hideRefreshing turns the spinner off
        // when the presenter is done.
        requireView().findViewById<SwipeRefreshLayout>(R.id.task_details_swipe_refresh).setOnRefreshListener {
            lifecycleScope.launchWhenStarted {
                presenter.onSwipeToRefresh()
            }
        }

        // The first load starts once the fragment reaches STARTED; launchWhenStarted suspends it
        // while the fragment is stopped.
        lifecycleScope.launchWhenStarted {
            presenter.start()
        }

        configureInsets()
    }

    /**
     * Only one of the two views is present in a given layout, so each lookup is null-checked and
     * only the present one gets an insets listener.
     */
    private fun configureInsets() {
        val tabletRootView =
            requireView().findViewById<ConstraintLayout>(R.id.task_details_tablet_root_view)
        if (tabletRootView != null) {
            // Tablet layout passes insets through unchanged
            ViewCompat.setOnApplyWindowInsetsListener(tabletRootView) { _, insets ->
                insets
            }
        }

        val collapsingToolbarLayout = requireView().findViewById<CollapsingToolbarLayout>(
            R.id.task_details_collapsing_toolbar
        )
        if (collapsingToolbarLayout != null) {
            // The layout's own top padding is captured once, outside the listener, so each inset
            // pass sets padding to the original plus the status bar instead of adding to the last
            // result. Example: 16px padding and a 24px bar give 40px every time, not 64px on a
            // second pass.
            val paddingTop = collapsingToolbarLayout.paddingTop
            ViewCompat.setOnApplyWindowInsetsListener(collapsingToolbarLayout) { view, insets ->
                val insetTop = paddingTop +
                        insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
                view.updatePadding(top = insetTop)
                // Returning CONSUMED keeps the children of the collapsing toolbar from applying
                // the same top inset again.
                WindowInsetsCompat.CONSUMED
            }
        }
    }

    override fun hideRefreshing() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.task_details_swipe_refresh).isRefreshing =
            false
    }

    override fun showTaskListOutdatedErrorMessage() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.task_list_outdated_error_message_title)
            .setMessage(R.string.task_list_outdated_error_message)
            .setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener {
                val controller = findNavControllerSafely()
                controller?.popBackStack(R.id.task_list_overview_fragment, false)
            }
            .show()
            .enableUserInteractionAwareness(requireActivity())
    }

    override fun showErrorMessage(errorMessage: String) {
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(errorMessage)
            .setPositiveButton(android.R.string.ok, null)
            .show()
            .enableUserInteractionAwareness(requireActivity())
    }

    /**
     * Asks before clearing a completed task; both buttons log the modal outcome, and only Yes
     * changes the UI and the data.
     */
    override fun showUncheckTaskConfirmation(task: Task) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.clear_task_title)
            .setMessage(R.string.clear_task_description)
            .setNegativeButton(R.string.cancel) { _, _ ->
                logViewedActionTaskModalAnalytics(
                    task,
                    ITaskAnalyticsEvents.Page.TASK_DETAILS,
                    LogViewedActionTaskModalAnalytics.ModalAction.CANCEL
                )
            }
            .setPositiveButton(R.string.yes) { _, _ ->
                logViewedActionTaskModalAnalytics(
                    task,
                    ITaskAnalyticsEvents.Page.TASK_DETAILS,
                    LogViewedActionTaskModalAnalytics.ModalAction.CONFIRM
                )
                // The header and button switch to the open state before the presenter call, so the
                // screen changes without waiting for the server.
                animateReopenTask(task)

                lifecycleScope.launchWhenStarted {
                    presenter.taskUnchecked()
                }
            }
            .show()
            .enableUserInteractionAwareness(requireActivity())
    }

    /**
     * Completing a task with no input: the button shows a completed copy built from the session
     * user right away, then the presenter is told with a null input value.
     */
    override fun checkTask(task: Task) {
        animateCompletingTask(task.copy(state = completedBySelf(completionValue = "")))
        lifecycleScope.launchWhenStarted {
            presenter.taskChecked(inputValue = null)
        }
    }

    /**
     * The integer, decimal and temperature variants share one dialog and differ only in hint text
     * and input type; temperature also uses DECIMAL input.
     */
    override fun renderIntegerInputDialog(task: Task) {
        renderTaskInputDialog(task, R.string.add_number, TaskInputType.INTEGER)
    }

    override fun renderDecimalInputDialog(task: Task) {
        renderTaskInputDialog(task, R.string.add_number, TaskInputType.DECIMAL)
    }

    override fun renderTemperatureInputDialog(task: Task) {
        renderTaskInputDialog(task, R.string.add_temperature, TaskInputType.DECIMAL)
    }

    /**
     * Opens the input dialog with the unit mapped from the task type. On submit it logs CONFIRM,
     * shows the task as completed with the entered value, then passes that same value to the
     * presenter. On cancel it only logs.
     */
    private fun renderTaskInputDialog(
        task: Task,
        @StringRes hintResId: Int,
        type: TaskInputType
    ) {
        renderTaskInputAlertDialog(
            activity = requireActivity(),
            title = task.title,
            hint = getString(hintResId),
            type = type,
            unit = taskTypeUnitViewMapper.map(task.type),
            onInputSubmitted = { inputValue ->
                logViewedActionTaskModalAnalytics(
                    task,
                    ITaskAnalyticsEvents.Page.TASK_DETAILS,
                    LogViewedActionTaskModalAnalytics.ModalAction.CONFIRM
                )
                animateCompletingTask(task.copy(state = completedBySelf(completionValue = inputValue)))
                lifecycleScope.launchWhenStarted {
                    presenter.taskChecked(inputValue = inputValue)
                }
            },
            onCancelled = {
                logViewedActionTaskModalAnalytics(
                    task,
                    ITaskAnalyticsEvents.Page.TASK_DETAILS,
                    LogViewedActionTaskModalAnalytics.ModalAction.CANCEL
                )
            }
        )
    }

    /**
     * Keeps the app from punching out while the camera activity has it in the background;
     * takePhoto's callback resets this when the result comes back.
     */
    override fun launchCamera(task: Task) {
        requireMainActivity.doNotPunchOutWhenBackground()

        // The confirmation page uses the task title, and its buttons complete the task or retake
        // the photo.
        takePhoto.launch(
            CameraPhotoContractWithExternalEntity.Input(
                CameraConfirmationContract.ConfirmationDetails(
                    pageTitle = task.title,
                    positiveButtonText = getString(R.string.complete_task),
                    negativeButtonText = getString(R.string.retake)
                ),
                externalEntity = task
            )
        )
    }

    override fun showLoading() {
        requireView().findViewById<LoadingOverlay>(R.id.task_details_loading).show()
    }

    override fun hideLoading() {
        requireView().findViewById<LoadingOverlay>(R.id.task_details_loading).hide()
    }

    /**
     * Reopening animates the header back to the open color and resets the button to a
     * not-completed copy of the task.
     */
    private fun animateReopenTask(task: Task) {
        transitionHeaderColor(R.color.eggplant_400)
        renderTaskButtonAsIncomplete(task)
    }

    /**
     * The state a task takes when the punched-in user completes it here, before the server answers.
     */
    private fun completedBySelf(completionValue: String): Task.State.Completed.BySelf {
        // The session user is read on each call, and its fields go positionally into Contact;
        // completedAt comes from the device clock, not the server.
        val user = session.user()
        return Task.State.Completed.BySelf(
            completedAt = LocalDateTime.now(),
            completedBy = Contact(
                user.id,
                user.companyId,
                user.firstName,
                user.lastName,
                true,
                user.profileImageUrl
            ),
            completionValue = completionValue
        )
    }

    /**
     * Completing animates the header to the completed color, and the button shows the completed
     * copy it was given.
     */
    private fun animateCompletingTask(task: Task) {
        transitionHeaderColor(R.color.mint_500)
        renderTaskButtonAsComplete(task)
    }

    private fun transitionHeaderColor(@ColorRes colorToRes: Int) {
        // The layouts differ: one has a header ConstraintLayout and the other only an app bar, so
        // the header is looked up first and the app bar is the fallback.
        val headerLayout = requireView()
            .findViewById<ConstraintLayout?>(R.id.task_details_header_layout)
            ?: requireView().findViewById<AppBarLayout>(R.id.task_details_appbar)

        // A color can be read only when the background is a ColorDrawable. Any other background
        // starts from the end color.
        val endColor = getColor(colorToRes)
        val startColor =
            (headerLayout.background as? ColorDrawable)?.color ?: endColor

        // ArgbEvaluator blends each channel between the two colors over 300ms, and every frame
        // repaints all header surfaces through renderHeaderColor.
        ValueAnimator.ofObject(ArgbEvaluator(), startColor, endColor)
            .apply {
                duration = 300L
                addUpdateListener {
                    renderHeaderColor(it.animatedValue as Int)
                }
                start()
            }
    }

    /**
     * The tag image, name and message are always shown or hidden together; see hideTaskDetailsTag.
     */
    private fun showTaskDetailsTag() {
        requireView().findViewById<ImageView>(R.id.task_details_header_tag_image).visibility =
            View.VISIBLE
        requireView().findViewById<TextView>(R.id.task_details_header_tag_name).visibility =
            View.VISIBLE
        requireView().findViewById<TextView>(R.id.task_details_header_tag_message).visibility =
            View.VISIBLE
    }

    override fun hideTaskDetailsTag() {
        requireView().findViewById<ImageView>(R.id.task_details_header_tag_image).visibility =
            View.GONE
        requireView().findViewById<TextView>(R.id.task_details_header_tag_name).visibility =
            View.GONE
        requireView().findViewById<TextView>(R.id.task_details_header_tag_message).visibility =
            View.GONE
    }

    /**
     * Paints the same color on every header surface that exists in the current layout; the
     * nullable lookups skip views the layout does not have. Both scrims are set so the collapsed
     * toolbar and status bar match the expanded header.
     */
    private fun renderHeaderColor(color: Int) {
        requireView().findViewById<CollapsingToolbarLayout?>(R.id.task_details_collapsing_toolbar)
            ?.setContentScrimColor(color)
        requireView().findViewById<CollapsingToolbarLayout?>(R.id.task_details_collapsing_toolbar)
            ?.setStatusBarScrimColor(color)

        requireView().findViewById<AppBarLayout?>(R.id.task_details_appbar)
            ?.setBackgroundColor(color)
        requireView().findViewById<ConstraintLayout?>(R.id.task_details_header_layout)
            ?.setBackgroundColor(color)
    }

    /**
     * The click listener captures this task, so the presenter later gets the state that was last
     * drawn. Each render replaces the listener, so an older task is never sent.
     */
    private fun renderTaskButtonAsComplete(task: Task) {
        requireView().findViewById<TaskDetailsActionButton>(R.id.task_details_action_button)
            .setTask(task)
        requireView().findViewById<TaskDetailsActionButton>(R.id.task_details_action_button)
            .setOnClickListener {
                presenter.taskActionButtonClicked(task)
            }
    }

    private fun renderTaskButtonAsIncomplete(task: Task) {
        // The copy forces NotCompleted even when a completed task comes in, as it does from
        // animateReopenTask, so both the button and the next click see an open task.
        val incompleteTask = task.copy(state = Task.State.NotCompleted)
        requireView().findViewById<TaskDetailsActionButton>(R.id.task_details_action_button)
            .setTask(incompleteTask)
        requireView().findViewById<TaskDetailsActionButton>(R.id.task_details_action_button)
            .setOnClickListener {
                presenter.taskActionButtonClicked(incompleteTask)
            }
    }

    /**
     * Turns a color resource into a resolved ARGB value through the fragment's context, so it only
     * works while the fragment is attached.
     */
    @ColorInt
    private fun getColor(@ColorRes color: Int) = ContextCompat.getColor(requireContext(), color)

    @Suppress("LongMethod")
    override fun renderTaskDetails(task: Task, taskList: TaskList) {
        // Only delegates; the task and its list are passed to renderPresenter, which is paired
        // with the render methods of this view.
        renderPresenter.start(task, taskList)
    }

    override fun renderHeaderTitle(title: String) {
        requireView().findViewById<TextView>(R.id.task_details_header_title).text = title
    }

    /**
     * Sets the completed header color at once, without the animation used when the user completes
     * the task here.
     */
    override fun renderHeaderStateCompleted(task: Task) {
        renderHeaderColor(getColor(R.color.mint_500))
        renderTaskButtonAsComplete(task)
    }

    /**
     * Sets the open header color at once and resets the button to a not-completed copy of the
     * task.
     */
    override fun renderHeaderStateOpen(task: Task) {
        renderHeaderColor(getColor(R.color.eggplant_400))
        renderTaskButtonAsIncomplete(task)
    }

    override fun renderTaskDescription(task: Task, taskList: TaskList) {
        requireView().findViewById<TaskDescriptionView>(R.id.task_details_description)
            .setTaskDescription(task, taskList)
    }

    /**
     * With nobody tagged, the tag row becomes an invitation: a plus icon and the tag-employee
     * texts.
     */
    override fun renderTaskDetailsTagUnassigned() {
        showTaskDetailsTag()

        requireView().findViewById<ImageView>(R.id.task_details_header_tag_image)
            .setImageResource(R.drawable.ic_tagging_plus)
        requireView().findViewById<TextView>(R.id.task_details_header_tag_name).setText(R.string.tag_employee)
        requireView().findViewById<TextView>(R.id.task_details_header_tag_message)
            .setText(R.string.tag_employee_description)
    }

    /**
     * Tagged as the current user. Completed tasks get mint text colors and open ones eggplant, so
     * the row matches the header color set for the same state.
     */
    override fun renderTaskDetailsTagYou(
        firstName: String,
        lastName: String,
        imageUrl: String?,
        isCompleted: Boolean
    ) {
        renderTagNameAndImage(firstName, lastName, imageUrl)

        if (isCompleted) {
            requireView().findViewById<TextView>(R.id.task_details_header_tag_message)
                .setTextColor(getColor(R.color.mint_200))
            requireView().findViewById<TextView>(R.id.task_details_header_tag_name)
                .setTextColor(getColor(R.color.mint_100))
            requireView().findViewById<TextView>(R.id.task_details_header_tag_message)
                .setText(getString(R.string.you_were_tagged_to_complete))
        } else {
            requireView().findViewById<TextView>(R.id.task_details_header_tag_message)
                .setTextColor(getColor(R.color.eggplant_200))
            requireView().findViewById<TextView>(R.id.task_details_header_tag_name)
                .setTextColor(getColor(R.color.eggplant_100))
            requireView().findViewById<TextView>(R.id.task_details_header_tag_message)
                .setText(getString(R.string.task_details_header_tagged_you))
        }
    }

    /**
     * Same coloring as for the current user, but the messages put the other user's first name into
     * the string.
     */
    override fun renderTaskDetailsTagOtherUser(
        firstName: String,
        lastName: String,
        imageUrl: String?,
        isCompleted: Boolean
    ) {
        renderTagNameAndImage(firstName, lastName, imageUrl)

        if (isCompleted) {
            requireView().findViewById<TextView>(R.id.task_details_header_tag_message)
                .setTextColor(getColor(R.color.mint_200))
            requireView().findViewById<TextView>(R.id.task_details_header_tag_name)
                .setTextColor(getColor(R.color.mint_100))
            requireView().findViewById<TextView>(R.id.task_details_header_tag_message)
                .setText(getString(R.string.xxx_was_tagged_to_complete, firstName))
        } else {
            requireView().findViewById<TextView>(R.id.task_details_header_tag_message)
                .setTextColor(getColor(R.color.eggplant_200))
            requireView().findViewById<TextView>(R.id.task_details_header_tag_name)
                .setTextColor(getColor(R.color.eggplant_100))
            requireView().findViewById<TextView>(R.id.task_details_header_tag_message)
                .setText(getString(R.string.task_details_header_tagged_user, firstName))
        }
    }

    /**
     * Glide.with(this) binds the image request to this fragment's lifecycle. The full name is
     * first and last name joined by one space.
     */
    private fun renderTagNameAndImage(firstName: String, lastName: String, imageUrl: String?) {
        showTaskDetailsTag()

        Glide
            .with(this)
            .load(imageUrl)
            .apply(RequestOptions().profileImage())
            .into(requireView().findViewById<ImageView>(R.id.task_details_header_tag_image))

        requireView().findViewById<TextView>(R.id.task_details_header_tag_name)
            .text = "$firstName $lastName"
    }

    /**
     * After tagging, the task is reloaded through the same presenter path as swipe-to-refresh, so
     * the header shows the new tag.
     */
    override fun onTagDialogDismissed() {
        lifecycleScope.launchWhenStarted {
            presenter.onSwipeToRefresh()
        }
    }

    /**
     * A tap logs the analytics event in its own coroutine and opens the tagging UI without waiting
     * for it. The is_tablet resource picks a dialog or a bottom sheet; either one is shown on
     * childFragmentManager with the task, list and template ids.
     */
    override fun enableTaskTagging() {
        requireView().findViewById<View>(R.id.task_details_header_tag_touch_target)
            .setOnClickListener {
                lifecycleScope.launchWhenStarted {
                    logClickedTagEmployeesAnalytics(taskListId, ITaskAnalyticsEvents.Page.TASK_DETAILS)
                }

                if (resources.getBoolean(R.bool.is_tablet)) {
                    TagUserForTaskDialog.newInstance(taskId, taskListId, taskListTemplateUuid)
                        .show(childFragmentManager, null)
                } else {
                    TagUserForTaskBottomSheet.newInstance(taskId, taskListId, taskListTemplateUuid)
                        .show(childFragmentManager, null)
                }
            }
    }

    /**
     * Clearing clickable and focusable stops taps and focus on the touch target but keeps any
     * listener set before. A later enableTaskTagging sets a new listener, and setOnClickListener
     * makes the view clickable again.
     */
    override fun disableTaskTagging() {
        requireView().findViewById<View>(R.id.task_details_header_tag_touch_target).isClickable =
            false
        requireView().findViewById<View>(R.id.task_details_header_tag_touch_target).isFocusable =
            false
    }

    /**
     * The separator and the activity view are shown together and then given the task;
     * hideTaskActivity hides both.
     */
    override fun renderTaskActivity(task: Task) {
        requireView().findViewById<View>(R.id.task_details_activity_separator).visibility =
            View.VISIBLE
        requireView().findViewById<TaskActivityView>(R.id.task_details_activity).visibility =
            View.VISIBLE
        requireView().findViewById<TaskActivityView>(R.id.task_details_activity).setTask(task)
    }

    override fun hideTaskActivity() {
        requireView().findViewById<View>(R.id.task_details_activity_separator).visibility =
            View.GONE
        requireView().findViewById<TaskActivityView>(R.id.task_details_activity).visibility =
            View.GONE
    }
}
