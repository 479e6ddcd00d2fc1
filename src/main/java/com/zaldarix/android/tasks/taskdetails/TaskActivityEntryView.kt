/*
 * Shows one task's completion entry: a profile icon, who completed it, an optional completion
 * label and photo, and when it happened. Calling setTask hands the task to the injected presenter,
 * which calls back the ITaskActivityEntryView methods below to fill in each part. The layout is
 * inflated during construction, so the child views exist before any presenter callback touches
 * them. Each optional part has a hide and a render pair, and the render half sets the part visible
 * again.
 */
package com.zaldarix.android.tasks.taskdetails

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.navigation.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.zaldarix.android.api.utils.AuthenticationStore
import com.zaldarix.android.lib.utils.getDp
import com.zaldarix.android.lib.utils.toMediumDateString
import com.zaldarix.android.tasks.R
import com.zaldarix.android.tasks.domain.tasklist.Task
import com.zaldarix.android.tasks.taskdetails.mvp.ITaskActivityEntryView
import com.zaldarix.android.tasks.taskdetails.mvp.TaskActivityEntryPresenter
import com.zaldarix.android.tasks.tasklist.TaskTypeLabelViewMapper
import com.zaldarix.android.tasks.utils.PhotoSize
import com.zaldarix.android.tasks.utils.loadWithAuth
import com.zaldarix.android.tasks.utils.profileImage
import com.zaldarix.android.tasks.utils.toPhotoUrlWithSize
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_task_activity_entry.view.*
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle

@AndroidEntryPoint
class TaskActivityEntryView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : Hilt_TaskActivityEntryView(context, attrs, defStyleAttr), ITaskActivityEntryView {

  /**
   * Chooses which render or hide callback to make. It is lateinit, so setTask must not run before
   * injection.
   */
  @Inject
  lateinit var presenter: TaskActivityEntryPresenter

  /**
   * Supplies credentials used only when loading the completion photo.
   */
  @Inject
  lateinit var authStore: AuthenticationStore
  
  @Inject
  lateinit var taskTypeLabelViewMapper: TaskTypeLabelViewMapper

  init {
    // attachToRoot is true, so the inflated children become children of this view and the
    // synthetic properties resolve against it.
    LayoutInflater.from(context).inflate(R.layout.view_task_activity_entry, this, true)
  }

  fun setTask(task: Task) {
    presenter.start(task)
  }

  override fun renderUserIcon(profileImageUrl: String) {
    Glide.with(context.applicationContext)
        .load(profileImageUrl)
        .apply(RequestOptions().profileImage())
        .into(task_activity_entry_profile_icon)
  }

  override fun renderCompletedBySelf(fullName: String) {
    task_activity_entry_completed_by.text = context.getString(R.string.xxx_you_completed_this_task, fullName)
  }

  override fun renderCompletedByOtherUser(fullName: String) {
    task_activity_entry_completed_by.text = context.getString(R.string.xxx_completed_this_task, fullName)
  }

  override fun hideCompletionText() {
    task_activity_entry_completion_text.visibility = View.GONE
  }

  override fun renderCompletionText(task: Task) {
    // Visibility is restored here because a previous hideCompletionText call may have set it to
    // GONE.
    task_activity_entry_completion_text.visibility = View.VISIBLE
    task_activity_entry_completion_text.text = taskTypeLabelViewMapper.map(task)
  }

  override fun hideCompletionPhoto() {
    task_activity_entry_completion_photo.visibility = View.GONE
  }

  override fun renderCompletionPhoto(photoUrl: String) {
      task_activity_entry_completion_photo.visibility = View.VISIBLE
      // Loads the MEDIUM-size variant of the photo with authentication from authStore. It is
      // center-cropped first and then rounded with an 8 dp radius, which getDp converts to pixels.
      Glide.with(context.applicationContext).loadWithAuth(authStore, photoUrl.toPhotoUrlWithSize(PhotoSize.MEDIUM))
        .apply(RequestOptions.bitmapTransform(MultiTransformation(CenterCrop(), RoundedCorners(getDp(8)))))
        .into(task_activity_entry_completion_photo)
    // The click passes the original photoUrl, not the resized one, to the image-viewer
    // destination. findNavController here looks up the NavController from this view's position in
    // the hierarchy.
    task_activity_entry_completion_photo.setOnClickListener {
        TaskDetailsFragmentDirections.actionTaskDetailsToImageViewFragment(photoUrl).also { action ->
            findNavController().navigate(action)
        }
    }
  }

  override fun renderCompletedToday(dateTime: LocalDateTime) {
    // The short localized style gives just hours and minutes, in a form that depends on the
    // locale.
    val time = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).format(dateTime.toLocalTime())
    task_activity_entry_completed_at.text = context.getString(R.string.today_at_time, time)
  }

  override fun renderCompletedAt(dateTime: LocalDateTime) {
    val date = dateTime.toLocalDate().toMediumDateString()
    val time = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).format(dateTime.toLocalTime())
    // Both the medium date and the short time fill the date_at_time string.
    task_activity_entry_completed_at.text = context.getString(R.string.date_at_time, date, time)
  }
}
