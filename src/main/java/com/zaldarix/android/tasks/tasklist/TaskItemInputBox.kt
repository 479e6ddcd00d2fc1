/*
 * A custom view that draws a task's input box in one of four looks: photo or text, each either
 * incomplete or completed. It also turns its own clicks on or off. setTask hands the task to the
 * injected presenter, which then calls back through the ITaskItemInputBoxView render and click
 * methods. Each public render method first runs a shared private helper for the background and
 * common visibility, then sets the parts that differ.
 */
package com.zaldarix.android.tasks.tasklist

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.res.ResourcesCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.zaldarix.android.api.utils.AuthenticationStore
import com.zaldarix.android.lib.utils.getDp
import com.zaldarix.android.tasks.R
import com.zaldarix.android.tasks.domain.tasklist.Task
import com.zaldarix.android.tasks.tasklist.mvp.ITaskItemInputBoxView
import com.zaldarix.android.tasks.tasklist.mvp.TaskItemInputBoxPresenter
import com.zaldarix.android.tasks.utils.PhotoSize
import com.zaldarix.android.tasks.utils.loadWithAuth
import com.zaldarix.android.tasks.utils.toPhotoUrlWithSize
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_task_item_input_button.view.*

@AndroidEntryPoint
class TaskItemInputBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Hilt_TaskItemInputBox(context, attrs, defStyleAttr), ITaskItemInputBoxView {

    @Inject lateinit var presenter: TaskItemInputBoxPresenter
    @Inject lateinit var authStore: AuthenticationStore
    @Inject lateinit var taskTypeLabelViewMapper: TaskTypeLabelViewMapper

    init {
        // Inflates with attachToRoot true, so the layout's children become this view's own
        // children; the synthetic task_item_input_* accessors below look them up there.
        LayoutInflater.from(context).inflate(R.layout.view_task_item_input_button, this, true)
    }

    fun setTask(task: Task) {
        // The presenter decides which render or click method to call, so nothing is drawn until
        // this runs.
        presenter.start(task)
    }

    override fun renderIncompletePhotoInputBox(task: Task) {
        renderIncompleteInputBox(task)
        // The camera icon shows only on an incomplete photo input; the text variant and both
        // completed variants hide it.
        task_item_input_camera_icon.visibility = View.VISIBLE
    }

    override fun renderIncompleteTextInputBox(task: Task) {
        renderIncompleteInputBox(task)
        task_item_input_camera_icon.visibility = View.GONE
    }

    // Does not touch the camera icon; each caller sets that after calling this.
    private fun renderIncompleteInputBox(task: Task) {
        setBackgroundResource(R.drawable.selectable_task_input_background)
        task_item_input_text.setTypeface(ResourcesCompat.getFont(context, R.font.proximanova_semibold))
        task_item_input_text.visibility = View.VISIBLE
        task_item_input_thumbnail.visibility = View.GONE
        task_item_input_photo_attached_text.visibility = View.GONE
        // The incomplete and completed text boxes both take their label from the mapper; they
        // differ only in font and background.
        task_item_input_text.text = taskTypeLabelViewMapper.map(task)
    }

    override fun renderCompletedPhotoInputBox(photoUrl: String) {
        renderCompletedInputBox()
        // A completed photo box replaces the label with the thumbnail and the photo-attached text.
        task_item_input_text.visibility = View.GONE
        task_item_input_thumbnail.visibility = View.VISIBLE
        task_item_input_photo_attached_text.visibility = View.VISIBLE
        // Loads the small photo size with the auth store's credentials, using the application
        // context. Transformations run in order: centre-crop first, then 8 dp rounded corners, so
        // the corners are cut on the cropped image.
        Glide.with(context.applicationContext)
                .loadWithAuth(authStore, photoUrl.toPhotoUrlWithSize(PhotoSize.SMALL))
                .apply(RequestOptions.bitmapTransform(MultiTransformation(
                        CenterCrop(),
                        RoundedCorners(getDp(8))
                )))
                .into(task_item_input_thumbnail)

    }

    override fun renderCompletedTextInputBox(task: Task) {
        renderCompletedInputBox()
        // Uses the regular font where the incomplete state uses semibold, which marks the text as
        // done.
        task_item_input_text.setTypeface(ResourcesCompat.getFont(context, R.font.proximanova_regular))
        task_item_input_text.visibility = View.VISIBLE
        task_item_input_thumbnail.visibility = View.GONE
        task_item_input_photo_attached_text.visibility = View.GONE
        task_item_input_text.text = taskTypeLabelViewMapper.map(task)
    }

    private fun renderCompletedInputBox() {
        // Sets the background shared by both completed variants and hides the camera icon for
        // both.
        setBackgroundResource(R.drawable.rounded_rectangle_white_border_8_grey)
        task_item_input_camera_icon.visibility = View.GONE
    }

    override fun enableClick() {
        // Toggles isEnabled; a disabled view does not turn touches into clicks, so the click
        // listener the adapter sets on this box stops firing.
        isEnabled = true
    }

    override fun disableClick() {
        isEnabled = false
    }
}
