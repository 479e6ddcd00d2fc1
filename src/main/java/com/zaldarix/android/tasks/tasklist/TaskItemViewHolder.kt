/*
 * Binds one task row of a RecyclerView list and implements ITaskItemView, so a presenter pushes
 * title, completion, tagging and input state into child views that are looked up by id on every
 * call. User actions go back out through TaskListener: checking, unchecking after a confirm
 * dialog, submitting a typed value, opening details and tagging, with dialog outcomes logged to
 * analytics. The check and uncheck animations call onAnimationStarted and onAnimationFinished
 * around themselves and block clicks on the row while they run. Phone and tablet layouts take
 * different branches through R.bool.is_tablet. Several paths cast the context to a Hilt
 * FragmentContextWrapper to reach the Activity, so the row must be inflated with a Hilt fragment's
 * context or those casts throw.
 */
package com.zaldarix.android.tasks.tasklist

import android.app.Activity
import android.graphics.drawable.Animatable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.text.HtmlCompat
import androidx.core.text.HtmlCompat.FROM_HTML_MODE_COMPACT
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zaldarix.android.media.CameraConfirmationContract
import com.zaldarix.android.media.CameraPhotoContractWithExternalEntity
import com.zaldarix.android.tasks.R
import com.zaldarix.android.tasks.analytics.ITaskAnalyticsEvents
import com.zaldarix.android.tasks.analytics.LogViewedActionTaskModalAnalytics
import com.zaldarix.android.tasks.domain.tasklist.Task
import com.zaldarix.android.tasks.localizations.UnitLocalizations
import com.zaldarix.android.tasks.tasklist.mvp.ITaskItemView
import com.zaldarix.android.tasks.utils.TaskInputType
import com.zaldarix.android.tasks.utils.enableUserInteractionAwareness
import com.zaldarix.android.tasks.utils.profileImage
import com.zaldarix.android.tasks.utils.renderTaskInputAlertDialog as showTaskInputAlertDialog
import dagger.hilt.android.internal.managers.ViewComponentManager

/**
 * The owner supplies every collaborator. takePhoto is a callback that receives the finished camera
 * request, so this holder never launches the camera itself.
 */
class TaskItemViewHolder(
    itemView: View,
    private val listener: TaskListener,
    private val takePhoto: (CameraPhotoContractWithExternalEntity.Input<Task>) -> Unit,
    private val logViewedActionTaskModalAnalytics: LogViewedActionTaskModalAnalytics,
    private val analytics: ITaskAnalyticsEvents
) : RecyclerView.ViewHolder(itemView), ITaskItemView {

    override fun launchCamera(task: Task) {
        // The confirmation screen shows the task title with the complete_task label, and the Task
        // itself travels with the request as externalEntity.
        val confirmationDetails = CameraConfirmationContract.ConfirmationDetails(
            task.title,
            itemView.context.getString(
                R.string.complete_task,
            ),
        )
        takePhoto(CameraPhotoContractWithExternalEntity.Input(confirmationDetails, externalEntity = task))
    }

    override fun renderTitle(title: String) {
        itemView.findViewById<TextView>(R.id.task_title).text = title
    }

    override fun renderDailyCompletedText(user: String, completedTime: String) {
        showCompletedText()
        // The formatted string is parsed as HTML, so the user and time arguments may sit inside
        // markup in the resource.
        val completedText = itemView.context.getString(R.string.daily_task_completed_text, user, completedTime)
        itemView.findViewById<TextView>(R.id.task_completed_text).text = HtmlCompat.fromHtml(completedText, FROM_HTML_MODE_COMPACT)
    }

    override fun renderNonDailyCompletedText(user: String, completedTime: String) {
        showCompletedText()
        val completedText = itemView.context.getString(R.string.non_daily_task_completed_text, user, completedTime)
        itemView.findViewById<TextView>(R.id.task_completed_text).text = HtmlCompat.fromHtml(completedText, FROM_HTML_MODE_COMPACT)
    }

    override fun renderDetailsIcon() {
        // The safe call skips layouts that have no details icon.
        itemView.findViewById<ImageView>(R.id.task_details_icon)?.visibility = View.VISIBLE
    }

    /**
     * Completed state hides the animated check that animateCheck leaves visible. It dims the row
     * to 0.5, which is the same alpha animateCheck ends on, so a freshly bound row matches one
     * that has just finished animating.
     */
    override fun renderTaskComplete(task: Task) {
        itemView.findViewById<ImageView>(R.id.task_check_anim).visibility = View.INVISIBLE
        itemView.findViewById<TextView>(R.id.task_completed_text).visibility = View.VISIBLE
        itemView.findViewById<AppCompatCheckBox>(R.id.task_check).isChecked = true
        itemView.findViewById<View>(R.id.task_item_alpha_layer).alpha = 0.5f
        itemView.findViewById<TaskItemInputBox>(R.id.task_input).setTask(task)
    }

    /**
     * This mirrors the completed state. Alpha 0 matches the end of animateUncheck, and GONE makes
     * the completed text take no space.
     */
    override fun renderTaskIncomplete(task: Task) {
        itemView.findViewById<ImageView>(R.id.task_check_anim).visibility = View.INVISIBLE
        itemView.findViewById<TextView>(R.id.task_completed_text).visibility = View.GONE
        itemView.findViewById<AppCompatCheckBox>(R.id.task_check).isChecked = false
        itemView.findViewById<View>(R.id.task_item_alpha_layer).alpha = 0.0f
        itemView.findViewById<TaskItemInputBox>(R.id.task_input).setTask(task)
    }

    override fun hideTaskInput() {
        itemView.findViewById<TaskItemInputBox>(R.id.task_input).visibility = View.GONE
    }

    override fun showTaskInput() {
        itemView.findViewById<TaskItemInputBox>(R.id.task_input).visibility = View.VISIBLE
    }

    /**
     * The listener is told at once, while the animation is only starting, not when it ends.
     */
    override fun checkTask(task: Task) {
        animateCheck()
        listener.onTaskChecked(task.id)
    }

    override fun showUncheckTaskConfirmation(task: Task) {
        // The row's context is a Hilt FragmentContextWrapper, and its base context is the hosting
        // Activity.
        val activity = (itemView.context as ViewComponentManager.FragmentContextWrapper).baseContext as Activity
        val dialog = MaterialAlertDialogBuilder(itemView.context)
            .setTitle(R.string.clear_task_title)
            .setMessage(R.string.clear_task_description)
            .setNegativeButton(R.string.cancel) { _, _ ->
                logViewedActionTaskModalAnalytics.invoke(
                    task,
                    ITaskAnalyticsEvents.Page.TASK_LIST,
                    LogViewedActionTaskModalAnalytics.ModalAction.CANCEL
                )
            }
            .setPositiveButton(R.string.yes) { _, _ ->
                logViewedActionTaskModalAnalytics.invoke(
                    task,
                    ITaskAnalyticsEvents.Page.TASK_LIST,
                    LogViewedActionTaskModalAnalytics.ModalAction.CONFIRM
                )
                // Only the positive button unchecks and animates. Cancel only logs.
                animateUncheck()
                listener.onTaskUnchecked(task.id)
            }
            .show()
        dialog.enableUserInteractionAwareness(activity)
    }

    override fun renderIntegerInputDialog(task: Task) {
        renderTaskInputAlertDialog(task, R.string.add_number, TaskInputType.INTEGER)
    }

    /**
     * Decimal and temperature input share TaskInputType.DECIMAL and differ only in the hint
     * string.
     */
    override fun renderDecimalInputDialog(task: Task) {
        renderTaskInputAlertDialog(task, R.string.add_number, TaskInputType.DECIMAL)
    }

    override fun renderTemperatureInputDialog(task: Task) {
        renderTaskInputAlertDialog(task, R.string.add_temperature, TaskInputType.DECIMAL)
    }

    /**
     * The unit label comes from the task type through a freshly built mapper. A submitted string
     * is passed to onTaskChecked as its value before CONFIRM is logged. This path runs no check
     * animation, unlike checkTask.
     */
    private fun renderTaskInputAlertDialog(task: Task, @StringRes hint: Int, inputType: TaskInputType) {
        val activity = (itemView.context as ViewComponentManager.FragmentContextWrapper).baseContext as Activity
        showTaskInputAlertDialog(
            activity,
            task.title,
            itemView.context.getString(hint),
            inputType,
            getTaskTypeUnitViewMapper().map(task.type),
            onInputSubmitted = { inputValue: String ->
                listener.onTaskChecked(task.id, inputValue)
                logViewedActionTaskModalAnalytics.invoke(
                    task,
                    ITaskAnalyticsEvents.Page.TASK_LIST,
                    LogViewedActionTaskModalAnalytics.ModalAction.CONFIRM
                )
            },
            onCancelled = {
                logViewedActionTaskModalAnalytics.invoke(
                    task,
                    ITaskAnalyticsEvents.Page.TASK_LIST,
                    LogViewedActionTaskModalAnalytics.ModalAction.CANCEL
                )
            },
        )
    }

    override fun renderContextMenuButton(task: Task, tag: Task.Tag?) {
        // On phones a tap opens a two-item menu. Tablets fall through to the direct details link
        // in disableContextMenuButton.
        if (!itemView.resources.getBoolean(R.bool.is_tablet)) {
            itemView.findViewById<ImageView>(R.id.task_more_icon)
                .setImageResource(R.drawable.ic_ellipsis)

            itemView.findViewById<View>(R.id.task_action_touch_target)?.visibility = View.VISIBLE
            itemView.findViewById<View>(R.id.task_action_touch_target)?.setOnClickListener {
                val viewTaskDetailsText = itemView.resources.getString(R.string.open_task_details)
                // The second item reads "tag" when nobody is tagged and "change tag" otherwise,
                // but both labels lead to onTagClicked.
                val tagEmployeeText = itemView.resources.getString(if (tag == null) R.string.tag_employee else R.string.change_tag)
                val options = arrayOf(viewTaskDetailsText, tagEmployeeText)

                val dialog = MaterialAlertDialogBuilder(itemView.context)
                    .setItems(options) { _, which ->
                        when (options[which]) {
                            viewTaskDetailsText -> {
                                analytics.clickedViewTaskDetails()
                                listener.onTaskDetailsClicked(task)
                            }
                            tagEmployeeText -> {
                                listener.onTagClicked(task.id)
                            }
                        }
                    }
                    .show()
                // The Activity is resolved again inside the click, from the same wrapper cast used
                // by the dialogs above.
                dialog.enableUserInteractionAwareness(
                    (itemView.context as ViewComponentManager.FragmentContextWrapper).baseContext as Activity
                )
            }
        } else {
            disableContextMenuButton(task)
        }
    }

    /**
     * The chevron tap goes straight to details and logs the same analytics as the menu item.
     * Unlike the phone branch, this lookup has no safe call, so the touch target must exist in the
     * layout.
     */
    override fun disableContextMenuButton(task: Task) {
        itemView
            .findViewById<ImageView>(R.id.task_more_icon)
            .setImageResource(R.drawable.ic_chevron_right_small)
        itemView.findViewById<View>(R.id.task_action_touch_target).setOnClickListener {
            analytics.clickedViewTaskDetails()
            listener.onTaskDetailsClicked(task)
        }
    }

    /**
     * The two tag labels are exclusive: the punched-in user's own tag hides the coworker name.
     */
    override fun renderPunchedInUserTagged(pictureUrl: String) {
        itemView.findViewById<TextView>(R.id.coworker_tagged).visibility = View.GONE
        itemView.findViewById<TextView>(R.id.you_are_tagged).visibility = View.VISIBLE
        renderProfilePicture(pictureUrl)
    }

    override fun renderCoworkerTagged(coworkerName: String, pictureUrl: String) {
        itemView.findViewById<TextView>(R.id.you_are_tagged).visibility = View.GONE
        itemView.findViewById<TextView>(R.id.coworker_tagged).visibility = View.VISIBLE
        // The coworker label is reused to show the name itself.
        itemView.findViewById<TextView>(R.id.coworker_tagged).text = coworkerName
        renderProfilePicture(pictureUrl)
    }

    /**
     * The placeholder and the profile images exist only on tablets. Loading through the
     * application context ties the Glide request to the app's lifecycle rather than an Activity's.
     */
    override fun renderEmptyTagIcon() {
        if (itemView.resources.getBoolean(R.bool.is_tablet)) {
            itemView.findViewById<ImageView>(R.id.task_tagged_user_profile_icon)?.visibility = View.VISIBLE
            Glide.with(itemView.context.applicationContext)
                .load(R.drawable.ic_tagging_plus_grey)
                .into(itemView.findViewById<ImageView>(R.id.task_tagged_user_profile_icon))
        }
    }

    override fun hideEmptyTagIcon() {
        if (itemView.resources.getBoolean(R.bool.is_tablet)) {
            itemView.findViewById<ImageView>(R.id.task_tagged_user_profile_icon)?.visibility = View.GONE
        }
    }

    private fun renderProfilePicture(pictureUrl: String) {
        if (itemView.resources.getBoolean(R.bool.is_tablet)) {
            itemView.findViewById<ImageView>(R.id.task_tagged_user_profile_icon)?.visibility = View.VISIBLE
            Glide.with(itemView.context.applicationContext)
                .load(pictureUrl)
                .apply(RequestOptions().profileImage())
                .into(itemView.findViewById<ImageView>(R.id.task_tagged_user_profile_icon))
        }
    }

    /**
     * Each bind replaces the click listener, so it always captures the current task's id.
     */
    override fun enableTagging(task: Task) {
        itemView.findViewById<View>(R.id.task_tag_touch_target)?.visibility = View.VISIBLE
        itemView.findViewById<View>(R.id.task_tag_touch_target)?.setOnClickListener {
            listener.onTagClicked(task.id)
        }
    }

    /**
     * Hiding the target removes the tap area, but the listener from the last bind stays attached.
     */
    override fun disableTagging() {
        itemView.findViewById<View>(R.id.task_tag_touch_target)?.visibility = View.GONE
    }

    override fun hideTagInfo() {
        itemView.findViewById<TextView>(R.id.you_are_tagged).visibility = View.GONE
        itemView.findViewById<TextView>(R.id.coworker_tagged).visibility = View.GONE
    }

    override fun showFullSizePhoto(photoUrl: String) {
        itemView.findNavController()
            .navigate(TaskListFragmentDirections.actionTaskListToImageViewFragment(photoUrl))
    }

    /**
     * For example, the progress bar grows from scale 0 to 1 over 500 ms. It then waits 250 ms and
     * fades out over 500 ms, while the row dims to 0.5 after the same 250 ms delay at default
     * duration. endAnimationMode runs when the dimming ends.
     */
    private fun animateCheck() {
        startAnimationMode()
        itemView.findViewById<ImageView>(R.id.task_check_anim).apply {
            visibility = View.VISIBLE
            // The check icon's drawable must implement Animatable, or the cast throws.
            with(drawable as Animatable) { start() }
        }
        itemView.findViewById<View>(R.id.task_progress_bar).apply {
            scaleX = 0f
            alpha = 1f
            // The fade and the dimming begin only after the bar has finished growing.
            animate().setDuration(500).scaleX(1f).withEndAction {
                animate().setStartDelay(250).setDuration(500).alpha(0f)
                itemView.findViewById<View>(R.id.task_item_alpha_layer).animate()
                    .setStartDelay(250)
                    .alpha(0.5f)
                    .withEndAction {
                        endAnimationMode()
                    }
            }
        }
    }

    /**
     * This reverses the check: over the same 500 ms the bar shrinks from full width while fading
     * in, and the dim layer clears to 0. Clicks come back when the layer finishes.
     */
    private fun animateUncheck() {
        startAnimationMode()
        itemView.findViewById<View>(R.id.task_progress_bar).apply {
            scaleX = 1f
            alpha = 0f
            animate().setDuration(500).alpha(1f).scaleX(0f)
        }
        itemView.findViewById<View>(R.id.task_item_alpha_layer).animate()
            .setDuration(500)
            .alpha(0f)
            .withEndAction {
                endAnimationMode()
            }
    }

    private fun showCompletedText() {
        itemView.findViewById<TextView>(R.id.task_completed_text).visibility = View.VISIBLE
    }

    private fun startAnimationMode() {
        // The listener hears of the start before the row stops taking clicks and focus.
        listener.onAnimationStarted()
        itemView.apply {
            isClickable = false
            isFocusable = false
        }
    }

    private fun endAnimationMode() {
        // A row detached before its animation ends gets back its click state, but
        // onAnimationFinished is not sent, so a started animation can go unpaired.
        if (itemView.isAttachedToWindow) {
            listener.onAnimationFinished()
        }
        itemView.apply {
            isClickable = true
            isFocusable = true
        }
    }

    /**
     * A new mapper chain is built on every dialog, from the row's current context.
     */
    private fun getTaskTypeUnitViewMapper(): TaskTypeUnitViewMapper {
        val context = itemView.context
        return TaskTypeUnitViewMapper(
            UnitViewMapper(
                UnitLocalizations(context),
            ),
        )
    }

    /**
     * Callbacks the owning list implements. value defaults to null for plain checks, and the input
     * dialogs pass the typed text.
     */
    interface TaskListener {
        fun onTaskChecked(taskId: Int, value: String? = null)
        fun onTaskUnchecked(taskId: Int)
        fun onTaskDetailsClicked(task: Task)
        fun onTagClicked(taskId: Int)
        fun onAnimationStarted()
        fun onAnimationFinished()
    }
}
