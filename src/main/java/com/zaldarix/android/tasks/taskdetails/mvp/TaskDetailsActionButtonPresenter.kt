/*
 * Styles the action button by completion. A completed task gets the completed background and text
 * with the camera hidden, and an open task gets incomplete styling with the camera shown only for
 * photo tasks.
 */
package com.zaldarix.android.tasks.taskdetails.mvp

import com.zaldarix.android.tasks.domain.tasklist.Task

class TaskDetailsActionButtonPresenter(private val view: ITaskDetailsActionButtonView) {
    fun start(task: Task) {
        if (task.isCompleted) {
            view.renderCompletedButtonBackground()
            view.renderCompletedButtonText()
            view.setCameraIconVisible(false)
        } else {
            view.renderIncompleteButtonBackground()
            view.renderIncompleteTaskButtonText(task)
            view.setCameraIconVisible(task.type is Task.Type.Photo)
        }
    }
}
