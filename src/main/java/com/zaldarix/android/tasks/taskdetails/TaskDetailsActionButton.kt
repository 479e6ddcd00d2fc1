/*
 * Draws the main action button on the task details screen: its background, its label and a camera
 * icon. setTask passes the task to the presenter, and the presenter's calls to the render methods
 * set each part. The completed renderers use fixed resources, while the incomplete label is
 * computed from the task by the injected label mapper.
 */
package com.zaldarix.android.tasks.taskdetails

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.zaldarix.android.tasks.R
import com.zaldarix.android.tasks.domain.tasklist.Task
import com.zaldarix.android.tasks.taskdetails.mvp.ITaskDetailsActionButtonView
import com.zaldarix.android.tasks.taskdetails.mvp.TaskDetailsActionButtonPresenter
import com.zaldarix.android.tasks.tasklist.TaskTypeLabelViewMapper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_task_details_action_button.view.*

@AndroidEntryPoint
class TaskDetailsActionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Hilt_TaskDetailsActionButton(context, attrs, defStyleAttr), ITaskDetailsActionButtonView {

    //region Variables
    @Inject lateinit var taskTypeLabelViewMapper: TaskTypeLabelViewMapper
    @Inject lateinit var presenter: TaskDetailsActionButtonPresenter
    //endregion

    init {
        // Inflated into this LinearLayout, so the task_details_action_button_* views are found
        // inside it.
        LayoutInflater.from(context).inflate(R.layout.view_task_details_action_button, this, true)
    }

    fun setTask(task: Task) {
        presenter.start(task)
    }

    override fun setCameraIconVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden icon takes up no layout space.
        task_details_action_button_camera_icon.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun renderCompletedButtonBackground() {
        // Replaces the whole background of this view, including any background set in XML.
        setBackgroundResource(R.drawable.task_details_action_button_completed_background)
    }

    override fun renderIncompleteButtonBackground() {
        setBackgroundResource(R.drawable.task_details_action_button_incomplete_background)
    }

    override fun renderCompletedButtonText() {
        task_details_action_button_text.setText(R.string.task_completed)
    }

    override fun renderIncompleteTaskButtonText(task: Task) {
        // Uses the task given in this call; the view stores no task of its own.
        task_details_action_button_text.text = taskTypeLabelViewMapper.map(task)
    }
}
