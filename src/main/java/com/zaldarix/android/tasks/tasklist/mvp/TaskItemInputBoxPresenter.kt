/*
 * Sets up the answer box beside a non-checkmark task. The box stays clickable unless the task is
 * completed with a non-photo type. It then makes one render call, chosen by completed or
 * not-completed state and by photo or text type.
 */
package com.zaldarix.android.tasks.tasklist.mvp

import com.zaldarix.android.tasks.domain.tasklist.Task

class TaskItemInputBoxPresenter(
    private val view: ITaskItemInputBoxView
) {

    fun start(task: Task) {
        // Checkmark tasks have no input box, so the view is left untouched.
        if (task.type is Task.Type.Checkmark) return

        // A completed photo stays clickable so TaskItemPresenter can open the full-size photo.
        if (task.state is Task.State.Completed &&
        task.type !is Task.Type.Photo) {
            view.disableClick()
        } else {
            view.enableClick()
        }
        val state = task.state
        if (state is Task.State.Completed) {
            if (task.type is Task.Type.Photo) {
                // For photos the completion value is passed as the photo's URL.
                view.renderCompletedPhotoInputBox(state.completionValue)
            } else {
                view.renderCompletedTextInputBox(task)
            }
        } else if (state is Task.State.NotCompleted) {
            if (task.type is Task.Type.Photo) {
                view.renderIncompletePhotoInputBox(task)
            } else {
                view.renderIncompleteTextInputBox(task)
            }
        }
    }
}
