/*
 * Shows a bottom sheet that lists shifts for a task so the user can tag a person on it or clear
 * the tag. newInstance packs the task, task-list and template ids into arguments, and
 * onViewCreated reads them back and starts the presenter once the fragment is started. Display
 * changes arrive through the ITagUserForTaskView methods: loading, empty state, title, list,
 * errors and close. List clicks go back to the presenter, and analytics events are chosen by
 * whether the parent is the task list or task details. On dismissal, the listener resolved in
 * onAttach is notified.
 */
package com.zaldarix.android.tasks.tagging

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zaldarix.android.lib.utils.isCompletelyVisibleOnScreen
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
internal class TagUserForTaskBottomSheet : Hilt_TagUserForTaskBottomSheet(), ITagUserForTaskView {

    @Inject
    lateinit var analytics: ITaskAnalyticsEvents

    @Inject
    lateinit var presenter: TagUserForTaskPresenter

    @Inject
    lateinit var tagUserShiftsViewMapper: TagUserShiftsViewMapper

    /**
     * Kept as a field because the click handlers built in renderList read it. It stays 0 until
     * onViewCreated reads the argument.
     */
    var taskId = 0

    /**
     * Set only in onCreateView. Any view method called before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogUserTaggingBinding
    /**
     * Resolved in onAttach. Stays null when neither the parent fragment nor the host implements
     * Listener, and then dismissal notifies no one.
     */
    private var listener: Listener? = null

    override fun setLoading(isLoading: Boolean) {
        binding.setIsLoading(isLoading)
    }

    override fun setEmptyStateVisible(isEmptyStateVisible: Boolean) {
        binding.setIsEmptyStateVisible(isEmptyStateVisible)
    }

    override fun renderTitle(resId: Int) {
        binding.setTitle(getString(resId))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogUserTaggingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val padding = PaddingDecoration(bottom = 32)
        binding.dialogTaggedUsersShiftList.addItemDecoration(padding)

        // requireArguments throws when no arguments were set. A missing int key reads as 0, but a
        // missing template id makes the non-null UUID cast fail.
        taskId = requireArguments().getInt(TASK_ID)
        val taskListId = requireArguments().getInt(TASK_LIST_ID)
        val taskListTemplateId = requireArguments().getSerializable(TASK_LIST_TEMPLATE_ID) as UUID

        binding.dialogTaggedUsersCloseButton.setOnClickListener {
            dismiss()
        }

        // The block runs only after the lifecycle reaches STARTED and is suspended while the
        // fragment is stopped.
        lifecycleScope.launchWhenStarted {
            presenter.start(
                taskId = taskId,
                taskListId = taskListId,
                taskListTemplateId = taskListTemplateId
            )
        }

        // Copying the nullable dialog property into a local value allows the smart cast inside the
        // null check.
        val dialog = dialog
        if (dialog != null) {
            dialog.enableUserInteractionAwareness(activity = requireActivity())
        }
    }

    override fun renderList(shifts: List<Shift>, tag: Task.Tag?) {
        // The mapper turns the shifts and the current tag into adapter items.
        val listItems = tagUserShiftsViewMapper.map(shifts = shifts, tag = tag)

        // A fresh adapter is built on each render, so the click lambdas capture the tag passed to
        // this call.
        val adapter = TagUserForTaskAdapter(
            listItems = listItems,
            onUserClicked = { userId ->
                lifecycleScope.launchWhenStarted {
                    // The analytics event is sent before the presenter call. No event is sent when
                    // the parent is neither TaskListFragment nor TaskDetailsFragment.
                    whenParentIsTaskList { analytics.clickedUserToTagOnTaskList() }
                    whenParentIsTaskDetails { analytics.clickedUserToTagOnTaskDetails() }
                    presenter.userClicked(
                        taskId = taskId,
                        userId = userId,
                        tag = tag
                    )
                }
            },
            onUnassignedClicked = {
                lifecycleScope.launchWhenStarted {
                    whenParentIsTaskList { analytics.clickedUnassignTagOnTaskList() }
                    whenParentIsTaskDetails { analytics.clickedUnassignTagOnTaskDetails() }
                    presenter.unassignedClicked(tag= tag)
                }
            },
        )

        val recyclerView = binding.dialogTaggedUsersShiftList
        recyclerView.adapter = adapter
        // Brings the selected item into the list's scroll range before the visibility check below.
        recyclerView.scrollToPosition(adapter.selectedItemPosition)

        // Posting defers the check until after layout, so the view holder for the selected
        // position can exist. A null holder counts as not visible and expands the sheet.
        binding.root.post {
            val itemSelected =
                recyclerView.findViewHolderForAdapterPosition(adapter.selectedItemPosition)?.itemView

            // if the selected item is already fully visible there is no need
            // to expand the bottom sheet
            if (itemSelected == null || !itemSelected.isCompletelyVisibleOnScreen()) {
                expandBottomSheet()
            }
        }
    }

    private fun expandBottomSheet() {
        // Assumes the hosting dialog is a BottomSheetDialog. The cast fails if it is another type
        // or null.
        val bottomSheetDialog = dialog as BottomSheetDialog
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * A null message is passed through orUnknownError here, and showAlertDialog applies it once
     * more.
     */
    override fun showError(messageString: String?) {
        showAlertDialog(
            message = messageString.orUnknownError(requireContext())
        )
    }

    override fun showError(@StringRes messageId: Int) {
        showAlertDialog(
            message = getString(messageId)
        )
    }

    private fun showAlertDialog(message: String) {
        // Pressing OK dismisses the whole bottom sheet, not only the alert, so an error ends the
        // tagging flow.
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(
                message.orUnknownError(requireContext())
            )
            .setPositiveButton(android.R.string.ok) { _, _ ->
                dismiss()
            }
            .show()
    }

    override fun close() {
        dismiss()
    }

    /**
     * A parent fragment implementing Listener takes priority over the host context. Otherwise the
     * previous listener value is kept.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        listener = when {
            parentFragment is Listener -> parentFragment as Listener
            context is Listener -> context
            else -> {
                listener
            }
        }
    }

    /**
     * Fires on every dismissal, including the close button, close() and an error's OK button. Each
     * close event is sent alongside the listener callback.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        whenParentIsTaskList { analytics.clickedTagModalCloseOnTaskList() }
        whenParentIsTaskDetails { analytics.clickedTagModalCloseOnTaskDetails() }
        listener?.onTagDialogDismissed()
    }

    /**
     * Runs the block only when this sheet is a child of TaskDetailsFragment.
     */
    private fun whenParentIsTaskDetails(function: () -> Unit) {
        if (parentFragment is TaskDetailsFragment) {
            function.invoke()
        }
    }

    /**
     * Runs the block only when this sheet is a child of TaskListFragment.
     */
    private fun whenParentIsTaskList(function: () -> Unit) {
        if (parentFragment is TaskListFragment) {
            function.invoke()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Implemented by the parent fragment or host activity to learn when the sheet is gone.
     */
    interface Listener {
        fun onTagDialogDismissed()
    }

    companion object {

        /**
         * Required integer argument of this fragment
         */
        const val TASK_ID = "task_id"

        /**
         * Required integer argument of this fragment
         */
        const val TASK_LIST_ID = "task_list_id"

        /**
         * Required serializable argument of this fragment
         */
        const val TASK_LIST_TEMPLATE_ID = "task_list_template_id"

        /**
         * Writes the three arguments under the same keys that onViewCreated reads. Use this
         * instead of the constructor so the arguments are present.
         */
        fun newInstance(
            taskId: Int,
            taskListId: Int,
            taskListTemplateId: UUID,
        ): TagUserForTaskBottomSheet {
            val args = Bundle()

            args.putInt(TASK_ID, taskId)
            args.putInt(TASK_LIST_ID, taskListId)
            args.putSerializable(TASK_LIST_TEMPLATE_ID, taskListTemplateId)

            val taggingBottomSheet = TagUserForTaskBottomSheet()
            taggingBottomSheet.arguments = args
            return taggingBottomSheet
        }
    }
}
