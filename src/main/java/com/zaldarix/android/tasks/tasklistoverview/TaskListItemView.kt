/*
 * Draws one task list row and renders whatever its presenter asks for. setTaskList hands the list
 * to the injected presenter, and the ITaskListItemView methods here only show, hide, colour or
 * resize child views of the inflated layout. Rows are recycled, so state set for one list stays
 * until another call overwrites it; the completion, urgency and end date calls therefore reset the
 * views the others change. The session's feature flag decides where the end date appears: a
 * coloured pill when it is on, a plain text line when it is off.
 */
package com.zaldarix.android.tasks.tasklistoverview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.zaldarix.android.tasks.R
import com.zaldarix.android.tasks.domain.tasklist.TaskList
import com.zaldarix.android.tasks.session.ITaskSession
import com.zaldarix.android.tasks.tasklistoverview.mvp.ITaskListItemView
import com.zaldarix.android.tasks.tasklistoverview.mvp.TaskListItemPresenter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.android.synthetic.main.list_item_task_list.view.*

@AndroidEntryPoint
class TaskListItemView constructor(context: Context,
                                   attr: AttributeSet? = null,
                                   defStyle: Int = 0)
    : Hilt_TaskListItemView(context, attr, defStyle), ITaskListItemView {

    // Receives this row's data in setTaskList.
    @Inject
    lateinit var presenter: TaskListItemPresenter

    // Consulted only for the mobile_task_endtimes flag, which picks between the pill and the plain
    // end text.
    @Inject
    lateinit var session: ITaskSession

    init {
        // Inflates the row layout into this view itself, so the child views reached by id below
        // belong to it.
        inflate(context, R.layout.list_item_task_list, this)
        // Fills the parent's width and takes the height of its content.
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // Clips children to the outline given by the row's background, so the overlay and the bar
        // follow its shape.
        list_item_task_list.clipToOutline = true

        postProgressAnimation() // launch the animation once we have a layout
    }

    private fun postProgressAnimation() {
        post {
            // Grows the bar's horizontal scale to 1 over 1000 ms, quickly at first and then
            // slowing, from whatever scale the layout gives it.
            task_list_progress_bar.animate().scaleX(1f).apply {
                duration = 1000
                interpolator = DecelerateInterpolator(3f)
            }
        }
    }

    fun setTaskList(taskList: TaskList) {
        // This is the only call the adapter makes on each bind, so all rendering for a new list
        // starts here.
        presenter.start(taskList)
    }

    override fun renderTitle(title: String) {
        task_list_title.text = title
    }

    override fun renderDescription(desc: String) {
        // task_list_desc and task_list_end are reached with ?., so calls on them do nothing when
        // that view is not found in the inflated layout.
        task_list_desc?.let {
            it.visibility = View.VISIBLE
            it.text = desc
        }
    }

    override fun hideDescription() {
        task_list_desc?.let { it.visibility = View.GONE }
    }

    override fun renderEndsToday() {
        // With the flag on, the text goes into the pill; otherwise it goes into the plain end
        // line, which uses different wording for the same case.
        if (session.hasFeature("mobile_task_endtimes")) {
            task_list_time_frame_pill.visibility = View.VISIBLE
            task_list_time_frame_pill_content.text = resources.getString(R.string.due_today)
        } else {
            task_list_end?.visibility = View.VISIBLE
            task_list_end?.text = resources.getString(R.string.ends_today)
        }
    }

    override fun renderEndsWithinWeek(dayOfWeek: String) {
        if (session.hasFeature("mobile_task_endtimes")) {
            task_list_time_frame_pill.visibility = View.VISIBLE
            task_list_time_frame_pill_content.text = resources.getString(R.string.time_frame_due_xxx, dayOfWeek)
        } else {
            task_list_end?.visibility = View.VISIBLE
            task_list_end?.text = resources.getString(R.string.ends_within_week, dayOfWeek)
        }
    }

    override fun renderEndsOnDate(date: String) {
        if (session.hasFeature("mobile_task_endtimes")) {
            task_list_time_frame_pill.visibility = View.VISIBLE
            task_list_time_frame_pill_content.text = resources.getString(R.string.time_frame_due_xxx, date)
        } else {
            task_list_end?.visibility = View.VISIBLE
            task_list_end?.text = resources.getString(R.string.ends_after_week, date)
        }
    }

    // Only the pill can show a time, so with the flag off this call changes nothing.
    override fun renderEndsAtTime(time: String) {
        if (session.hasFeature("mobile_task_endtimes")) {
            task_list_time_frame_pill.visibility = View.VISIBLE
            task_list_time_frame_pill_content.text = time
        }
    }

    override fun hideEndDate() {
        // Hides both end date forms, since either one may still be showing on a recycled row.
        task_list_end?.let { it.visibility = View.GONE }

        task_list_time_frame_pill.visibility = View.GONE
    }

    override fun showActiveIndicator() {
        task_list_active_indicator.visibility = View.VISIBLE
    }

    override fun hideActiveIndicator() {
        // INVISIBLE keeps the indicator's space, unlike GONE.
        task_list_active_indicator.visibility = View.INVISIBLE
    }

    override fun renderProgress(percentage: Float) {
        // Copies the container's current constraints so only the bar's width changes. The
        // percentage is a fraction of the container width; for example, 0.4f makes the bar 40% as
        // wide.
        val constraints = ConstraintSet()
        constraints.clone(task_list_progress_bar_clip_container)
        constraints.constrainPercentWidth(R.id.task_list_progress_bar, percentage)
        constraints.applyTo(task_list_progress_bar_clip_container)
    }

    override fun renderTaskProgress(completed: Int, total: Int) {
        task_list_progress_count.visibility = View.VISIBLE
        // Formats completed and total into one string, for example 3 and 5 for three of five tasks
        // done.
        task_list_progress_count.text = resources.getString(R.string.complete_fraction, completed, total)
    }

    override fun renderIncompleteTaggedTaskCount(count: Int) {
        // On phones the tagged count takes the place of the progress count; tablets keep both.
        hideTaskProgressIfPhoneLayout()
        task_list_tagged_task_count.visibility = View.VISIBLE
        // count is passed twice: first to pick the plural form, then as the value formatted into
        // it.
        task_list_tagged_task_count.text = resources.getQuantityString(
            R.plurals.you_are_tagged_in_x_open_task,
            count,
            count
        )
    }

    override fun hideIncompleteTaggedTaskCount() {
        task_list_tagged_task_count.visibility = View.GONE
    }

    override fun renderComplete() {
        // The bar is hidden but keeps its space, the count turns mint, and the half-opaque overlay
        // dims the row.
        task_list_progress_bar.visibility = View.INVISIBLE
        task_list_progress_count.setTextColor(ResourcesCompat.getColor(resources, R.color.mint_500, null))

        task_list_alpha_layer.alpha = 0.5f

        // Greys the pill background, its text and its clock, and sets the pill text to half alpha.
        renderTimeFrameEndPill(R.drawable.time_frame_end_pill_complete, ContextCompat.getColor(context, R.color.grey_400), R.drawable.ic_clock_grey, 0.5f)
    }

    // This undoes the bar, count colour, overlay and pill changes made by renderComplete, and the
    // bar, indicator and pill colours made by renderUrgent, which a recycled row may still carry.
    override fun renderIncomplete() {
        task_list_progress_bar.visibility = View.VISIBLE
        task_list_progress_bar.setBackgroundColor(ContextCompat.getColor(context, R.color.mint_100))
        task_list_active_indicator.setBackgroundColor(ContextCompat.getColor(context, R.color.eggplant_400))
        task_list_progress_count.setTextColor(ResourcesCompat.getColor(resources, R.color.grey_400, null))

        task_list_alpha_layer.alpha = 0f

        renderTimeFrameEndPill(R.drawable.time_frame_end_pill_tinted, Color.WHITE, R.drawable.ic_clock, 1f)
    }

    override fun renderTaskListSelfAssignment() {
        hideTaskProgressIfPhoneLayout()
        task_list_assignment_subheading.visibility = View.VISIBLE
        task_list_assignment_subheading.text = context.getString(R.string.this_list_is_only_assigned_to_you)
    }

    override fun renderTaskListOtherUserAssignment(userFirstName: String) {
        hideTaskProgressIfPhoneLayout()
        task_list_assignment_subheading.visibility = View.VISIBLE
        task_list_assignment_subheading.text = context.getString(R.string.assigned_to_xxx, userFirstName)
    }

    /**
     * Hides the progress count when not on a tablet layout.
     */
    private fun hideTaskProgressIfPhoneLayout() {
        // The is_tablet boolean resource decides between phone and tablet, so the result follows
        // the device's resource qualifiers.
        if (!resources.getBoolean(R.bool.is_tablet)) {
            task_list_progress_count.visibility = View.GONE
        }
    }

    override fun hideTaskListAssignment() {
        task_list_assignment_subheading.visibility = View.GONE
    }

    override fun renderUrgent() {
        // Urgent rows use radish colours for the bar background, the indicator and the pill;
        // renderIncomplete resets all three.
        val urgentDueColor = ContextCompat.getColor(context, R.color.radish_400)

        task_list_progress_bar.setBackgroundColor(ContextCompat.getColor(context, R.color.radish_100))
        task_list_active_indicator.setBackgroundColor(urgentDueColor)

        renderTimeFrameEndPill(R.drawable.time_frame_end_pill_urgent, Color.WHITE, R.drawable.ic_clock, 1f)
    }

    // Styles the end date pill with a background, a text colour and alpha, and a leading icon
    // drawn at its intrinsic size.
    private fun renderTimeFrameEndPill(@DrawableRes backgroundResId: Int,
                                       @ColorInt styleColor: Int,
                                       @DrawableRes iconId: Int,
                                       alphaValue: Float) {
        task_list_time_frame_pill.setBackgroundResource(backgroundResId)
        task_list_time_frame_pill_content.setTextColor(styleColor)
        task_list_time_frame_pill_content.alpha = alphaValue

        val icon = ContextCompat.getDrawable(task_list_time_frame_pill_content.context, iconId)
        // Throws if the icon resource cannot be loaded, rather than leaving the pill without an
        // icon.
        icon!!
        task_list_time_frame_pill_content.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
    }
}
