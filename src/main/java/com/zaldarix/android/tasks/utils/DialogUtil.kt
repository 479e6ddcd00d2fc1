/*
 * Builds and shows a numeric input dialog for completing a task, and wraps a dialog's window
 * callback so that it is aware of the activity. The dialog helper inflates a layout, sets the
 * keyboard type, unit and hint, and builds a dialog whose two buttons call the given callbacks. It
 * then shows the dialog and focuses the field. The submit button is enabled only while the input
 * is not blank.
 */
package com.zaldarix.android.tasks.utils

import android.app.Activity
import android.app.Dialog
import android.text.InputType
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zaldarix.android.lib.utils.onTextChanged
import com.zaldarix.android.tasks.R
import com.zaldarix.android.tasks.dialogs.UserInteractionAwareWindowCallback

/**
 * Passes the existing callback into the wrapper; does nothing if the dialog has no window, and
 * returns the same dialog for chaining.
 */
fun Dialog.enableUserInteractionAwareness(activity: Activity): Dialog {
    window?.let {
        val existingCallback = it.callback
        it.callback = UserInteractionAwareWindowCallback(existingCallback, activity)
    }
    return this
}

fun renderTaskInputAlertDialog(
    activity: Activity,
    title: String,
    hint: String,
    type: TaskInputType,
    unit: String,
    onInputSubmitted: (String) -> Unit,
    onCancelled: () -> Unit
) {
    val dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_task_input, null)
    // Both types accept a sign; only DECIMAL also accepts a decimal point.
    dialogView.findViewById<EditText>(R.id.task_input).inputType = when (type) {
        TaskInputType.INTEGER -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED
        TaskInputType.DECIMAL -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED or InputType.TYPE_NUMBER_FLAG_DECIMAL
    }
    dialogView.findViewById<TextView>(R.id.task_input_unit).text = unit

    dialogView.findViewById<EditText>(R.id.task_input).hint = hint

    // Not cancelable, so the back button and outside taps don't dismiss it; it closes through one
    // of its two buttons.
    val dialog = MaterialAlertDialogBuilder(activity)
        .setTitle(title)
        .setView(dialogView)
        .setCancelable(false)
        .setPositiveButton(R.string.complete_task) { _, _ ->
            val userInput = dialogView.findViewById<EditText>(R.id.task_input).text.toString()
            onInputSubmitted(userInput)
        }
        .setNegativeButton(R.string.cancel) { _, _ ->
            onCancelled()
        }
        .create()

    // Asks for the soft keyboard to stay visible once the field gains focus.
    dialogView.findViewById<EditText>(R.id.task_input).setOnFocusChangeListener { _, hasFocus ->
        if (hasFocus) {
            dialog.window?.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
            )
        }
    }

    // Must come before getButton, because AlertDialog creates its buttons on show and returns null
    // before then.
    dialog.show()
    dialogView.findViewById<EditText>(R.id.task_input).requestFocus()

    val positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
    // Starts disabled because the field is empty; the text listener below then enables it only for
    // non-blank input, so whitespace alone cannot be submitted.
    positiveButton.isEnabled = false

    dialogView.findViewById<EditText>(R.id.task_input).onTextChanged { inputValue ->
        positiveButton.isEnabled = inputValue.isNotBlank()
    }

    // Wraps whatever window callback the dialog has after being shown.
    dialog.enableUserInteractionAwareness(activity)
}
