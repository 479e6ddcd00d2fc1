/*
 * Shows a dialog that lists shifts and their users so that one user can be tagged on a task, or
 * the tag removed. The dialog reads its task, task list and template ids from its arguments, then
 * starts the presenter once the fragment is started. The presenter calls back through the view
 * methods to show loading, the empty state, the title, the list and errors, or to close the
 * dialog. List clicks are forwarded to the presenter and also log an analytics event chosen by the
 * hosting fragment. Dismissal notifies the Listener found in onAttach.
 */
package com.zaldarix.android.tasks.tagging

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zaldarix.android.lib.utils.orUnknownError
import com.zaldarix.android.lib.utils.recyclerviewdecorators.PaddingDecoration
import com.zaldarix.android.tasks.analytics.ITaskAnalyticsEvents
import com.zaldarix.android.tasks.databinding.DialogUserTaggingBinding
import com.zaldarix.android.tasks.domain.tasklist.Task
import com.zaldarix.android.tasks.shifts.Shift
import com.zaldarix.android.tasks.tagging.controllers.TagUserForTaskPresenter
import com.zaldarix.android.tasks.tagging.mappers.TagUserShiftsViewMapper
import com.zaldarix.android.tasks.taskdetails.TaskDetailsFragment
import com.zaldarix.android.tasks.tasklist.TaskListFragment
import com.zaldarix.android.tasks.utils.enableUserInteractionAwareness
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID
import javax.inject.Inject

@AndroidEntryPoint
internal class TagUserForTaskDialog : Hilt_TagUserForTaskDialog(), ITagUserForTaskView {

	@Inject
	lateinit var analytics: ITaskAnalyticsEvents

	@Inject
	lateinit var presenter: TagUserForTaskPresenter

	@Inject
	lateinit var tagUserShiftsViewMapper: TagUserShiftsViewMapper

	private lateinit var binding: DialogUserTaggingBinding

	/**
	 * Set in onAttach from the parent fragment, or else from the host context. If neither
	 * implements Listener, it keeps its previous value, which may be null, and dismissal then
	 * notifies no one.
	 */
	private var listener: Listener? = null

	/**
	 * Stays 0 until onCreateDialog reads it from the arguments. User clicks later pass it back to
	 * the presenter.
	 */
	@VisibleForTesting
	internal var taskId: Int = 0

	override fun setLoading(isLoading: Boolean) {
		binding.setIsLoading(isLoading)
	}

	override fun setEmptyStateVisible(isVisible: Boolean) {
		binding.setIsEmptyStateVisible(isVisible)
	}

	override fun renderTitle(resourceId: Int) {
		binding.setTitle(getString(resourceId))
	}

	/**
	 * Analytics fire only when the parent is TaskListFragment or TaskDetailsFragment. Any other
	 * host gets just the listener callback.
	 */
	override fun onDismiss(dialog: DialogInterface) {
		super.onDismiss(dialog)
		whenParentIsTaskList { analytics.clickedTagModalCloseOnTaskList() }
		whenParentIsTaskDetails { analytics.clickedTagModalCloseOnTaskDetails() }
		listener?.onTagDialogDismissed()
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		// The binding is created here, before the presenter starts, because every view method
		// writes to it.
		binding = DialogUserTaggingBinding.inflate(layoutInflater).apply {
			dialogTaggedUsersShiftList.addItemDecoration(
				PaddingDecoration(
					bottom = 32
				)
			)
		}

		taskId = requireArguments().getInt(ARG_TASK_ID)
		val taskListId = requireArguments().getInt(ARG_TASK_LIST_ID)
		// If the arguments were not built by newInstance, this value is missing and the cast to
		// UUID throws.
		val taskListTemplateId = requireArguments().getSerializable(ARG_TASK_LIST_TEMPLATE_ID) as UUID

		binding.dialogTaggedUsersCloseButton.setOnClickListener {
			dismiss()
		}

		// The presenter waits until the fragment is started, so its callbacks find the binding and
		// dialog already built.
		lifecycleScope.launchWhenStarted {
			presenter.start(taskId, taskListId, taskListTemplateId)
		}

		return MaterialAlertDialogBuilder(requireContext())
			.setView(binding.root)
			.create().enableUserInteractionAwareness(requireActivity())
	}

	override fun renderList(shifts: List<Shift>, tag: Task.Tag?) {
		val shiftsViewData = tagUserShiftsViewMapper.map(shifts, tag)

		// Both click handlers capture the tag passed to this render, so a click acts on the tag as
		// it was at the last render.
		val tagAdapter = TagUserForTaskAdapter(
			listItems = shiftsViewData,
			onUserClicked = { userId ->
				lifecycleScope.launchWhenStarted {
					whenParentIsTaskList { analytics.clickedUserToTagOnTaskList() }
					whenParentIsTaskDetails { analytics.clickedUserToTagOnTaskDetails() }
					presenter.userClicked(taskId, userId, tag)
				}
			},
			onUnassignedClicked = {
				lifecycleScope.launchWhenStarted {
					whenParentIsTaskList { analytics.clickedUnassignTagOnTaskList() }
					whenParentIsTaskDetails { analytics.clickedUnassignTagOnTaskDetails() }
					presenter.unassignedClicked(tag)
				}
			}
		)
		binding.dialogTaggedUsersShiftList.adapter = tagAdapter

		// Scrolls to the adapter's selected position so the currently tagged row is in view.
		binding.dialogTaggedUsersShiftList.scrollToPosition(tagAdapter.selectedItemPosition)
	}

	/**
	 * Pressing OK also dismisses this dialog, which runs onDismiss with its analytics and listener
	 * call.
	 */
	override fun showError(errorMessage: String?) {
		MaterialAlertDialogBuilder(requireContext())
			.setMessage(errorMessage.orUnknownError(requireContext()))
			.setPositiveButton(android.R.string.ok) { _, _ ->
				dismiss()
			}
			.show()
	}

	override fun showError(stringResourceId: Int) {
		MaterialAlertDialogBuilder(requireContext())
			.setMessage(stringResourceId)
			.setPositiveButton(android.R.string.ok) { _, _ ->
				dismiss()
			}
			.show()
	}

	override fun close() {
		dismiss()
	}

	override fun onAttach(context: Context) {
		super.onAttach(context)

		listener = when {
			parentFragment is Listener -> parentFragment as Listener
			context is Listener -> context
			else -> listener
		}
	}

	@VisibleForTesting
	internal fun whenParentIsTaskDetails(function: () -> Unit) {
		if (parentFragment is TaskDetailsFragment) {
			function()
		}
	}

	@VisibleForTesting
	internal fun whenParentIsTaskList(function: () -> Unit) {
		if (parentFragment is TaskListFragment) {
			function()
		}
	}

	interface Listener {
		fun onTagDialogDismissed()
	}

	companion object {
		private const val ARG_TASK_ID = "task_id"
		private const val ARG_TASK_LIST_ID = "task_list_id"
		private const val ARG_TASK_LIST_TEMPLATE_ID = "task_list_template_id"

		/**
		 * Puts all three arguments that onCreateDialog requires into the bundle.
		 */
		fun newInstance(
			taskId: Int,
			taskListId: Int,
			taskListTemplateId: UUID
		): TagUserForTaskDialog {
			val fragment = TagUserForTaskDialog()
			fragment.arguments = Bundle().apply {
				putInt(ARG_TASK_ID, taskId)
				putInt(ARG_TASK_LIST_ID, taskListId)
				putSerializable(ARG_TASK_LIST_TEMPLATE_ID, taskListTemplateId)
			}
			return fragment
		}
	}
}
