/*
 * Shows a task's description card: a Markdown body, a recurrence label, the task list title and a
 * completion note, each drawn when the matching render, show or hide method is called.
 * setTaskDescription hands the task and its list to the description presenter. After the Markdown
 * is set, a posted callback passes the laid-out line count and the current line limit to the lines
 * presenter. Tapping read more is forwarded back to the description presenter, and
 * expandDescription lifts the line limit. The current line limit is saved with the view state and
 * put back on restore.
 */
package com.zaldarix.android.tasks.taskdetails

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.core.text.HtmlCompat
import com.google.android.material.card.MaterialCardView
import com.zaldarix.android.tasks.R
import com.zaldarix.android.tasks.domain.tasklist.Task
import com.zaldarix.android.tasks.domain.tasklist.TaskList
import com.zaldarix.android.tasks.taskdetails.mvp.ITaskDescriptionView
import com.zaldarix.android.tasks.taskdetails.mvp.TaskDescriptionLinesPresenter
import com.zaldarix.android.tasks.taskdetails.mvp.TaskDescriptionPresenter
import dagger.hilt.android.AndroidEntryPoint
import io.noties.markwon.Markwon
import io.noties.markwon.SoftBreakAddsNewLinePlugin
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_task_description.view.*

@AndroidEntryPoint
class TaskDescriptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Hilt_TaskDescriptionView(context, attrs, defStyleAttr), ITaskDescriptionView {

    //region Variables
    @Inject lateinit var descriptionPresenter: TaskDescriptionPresenter
    @Inject lateinit var descriptionLinesPresenter: TaskDescriptionLinesPresenter
    //endregion

    init {
        // Inflating with attachToRoot set to true puts the layout's views inside this card, so the
        // task_details_* lookups below find them in it.
        LayoutInflater.from(context).inflate(R.layout.view_task_description, this, true)

        // Zero radius and zero elevation make the card draw flat, with square corners and no
        // shadow.
        radius = 0.0f
        cardElevation = 0.0f

        // The click is only forwarded to the presenter; this view changes nothing itself on a tap.
        task_details_read_more.setOnClickListener {
            descriptionPresenter.readMoreClicked()
        }
    }

    // Only hands the task and its list to the description presenter; nothing is drawn here
    // directly.
    fun setTaskDescription(task: Task, taskList: TaskList) {
        descriptionPresenter.start(task, taskList)
    }

    override fun renderDescription(description: String) {
        // Showing the content view first undoes any earlier empty state, so a later non-empty
        // description becomes visible again.
        hideDescriptionEmptyState()

        // A new Markwon instance is built on each call; the soft-break plugin turns single
        // newlines in the Markdown into line breaks instead of joining the lines.
        val markwon = Markwon.builder(context.applicationContext)
            .usePlugin(SoftBreakAddsNewLinePlugin.create())
            .build()
        markwon.setMarkdown(task_details_content, description)

        // The view does not have its line count until after it's been laid out
        post {
            // With a limit of 4 and 7 laid-out lines, the lines presenter receives (4, 7); once
            // the description is expanded the limit is Int.MAX_VALUE, so the line count cannot
            // exceed it.
            val maxLines = task_details_content.maxLines
            val lineCount = task_details_content.lineCount

            descriptionLinesPresenter.start(maxLines, lineCount)
        }
    }

    override fun renderOneTimeTaskRecurrence() {
        renderTaskRecurrence(R.string.one_time_task)
    }

    override fun renderDailyTaskRecurrence() {
        renderTaskRecurrence(R.string.daily_task)
    }

    override fun renderWeeklyTaskRecurrence() {
        renderTaskRecurrence(R.string.weekly_task)
    }

    override fun renderMonthlyTaskRecurrence() {
        renderTaskRecurrence(R.string.monthly_task)
    }

    override fun renderUnknownTaskRecurrence() {
        renderTaskRecurrence(R.string.unknown)
    }

    // Shared by all five recurrence renderers; it also makes the separator visible, which nothing
    // else in this view does.
    private fun renderTaskRecurrence(@StringRes textResId: Int) {
        task_details_separator.visibility = View.VISIBLE
        task_details_recurrence.setText(textResId)
    }

    override fun renderTaskListTitle(taskListTitle: String) {
        task_details_task_list_title.text = taskListTitle
    }

    // The string resource is formatted with user first and then completedTime, and the result is
    // parsed as HTML.
    override fun renderDailyCompletedText(user: String, completedTime: String) {
        val completedText = context.getString(R.string.daily_task_completed_text, user, completedTime)
        renderCompletedText(completedText)
    }

    override fun renderNonDailyCompletedText(user: String, completedTime: String) {
        val completedText = context.getString(R.string.non_daily_task_completed_text, user, completedTime)
        renderCompletedText(completedText)
    }

    // The view is made visible again in case hideCompletedText hid it; FROM_HTML_MODE_COMPACT
    // separates block elements with a single newline rather than with blank lines.
    private fun renderCompletedText(html: String) {
        task_details_completed_text.run {
            visibility = View.VISIBLE
            text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT)
        }
    }

    override fun hideCompletedText() {
        task_details_completed_text.visibility = View.GONE
    }

    override fun showMoreButton() {
        task_details_read_more.visibility = View.VISIBLE
    }

    override fun hideMoreButton() {
        task_details_read_more.visibility = View.GONE
    }

    // Int.MAX_VALUE removes the line cap, and onSaveInstanceState stores this same value, so an
    // expanded description is still expanded after a restore.
    override fun expandDescription() {
        task_details_content.maxLines = Int.MAX_VALUE
    }

    // Read more is hidden as well, so it does not linger from an earlier description.
    override fun renderDescriptionEmptyState() {
        task_details_content.visibility = View.GONE
        task_details_read_more.visibility = View.GONE

        task_details_empty_image.visibility = View.VISIBLE
        task_details_empty_message.visibility = View.VISIBLE
    }

    // Read-more visibility is not restored here; only showMoreButton makes it visible again.
    private fun hideDescriptionEmptyState() {
        task_details_content.visibility = View.VISIBLE

        task_details_empty_image.visibility = View.GONE
        task_details_empty_message.visibility = View.GONE
    }

    //region Implement Parcelable so we can remember the expanded state when the phone rotates
    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        // Wraps the parent's state so that it is restored first, then adds only the line limit.
        val savedState = SavedState(superState!!)
        savedState.maxLines = task_details_content.maxLines
        return savedState
    }

    public override fun onRestoreInstanceState(parcelable: Parcelable?) {
        // A state not created by this view is passed to the parent unchanged.
        if (parcelable is SavedState) {
            val savedState: SavedState = parcelable
            super.onRestoreInstanceState(savedState.superState)
            // Only the line limit is restored here; the read-more button keeps whatever visibility
            // it has.
            task_details_content.maxLines = savedState.maxLines
        } else {
            super.onRestoreInstanceState(parcelable)
        }
    }

    private class SavedState : View.BaseSavedState {

        /**
         * Means no line cap unless a value is set before writing.
         */
        var maxLines = Int.MAX_VALUE

        constructor(superState: Parcelable) : super(superState)

        /**
         * Reads in the same order writeToParcel writes: parent state first, then maxLines.
         */
        constructor(source: Parcel) : super(source) {
            maxLines = source.readInt()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(maxLines)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(source: Parcel): SavedState {
                    return SavedState(source)
                }
                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
    //endregion
}
