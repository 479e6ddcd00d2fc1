/*
 * TaskDetailsActionButtonPresenter picks completed or incomplete styling, and shows the camera
 * only for open photo tasks.
 */
package com.zaldarix.android.tasks.taskdetails.mvp

import com.zaldarix.android.tasks.domain.tasklist.Task

interface ITaskDetailsActionButtonView {
    fun renderCompletedButtonBackground()
    fun renderCompletedButtonText()
    fun renderIncompleteButtonBackground()
    fun renderIncompleteTaskButtonText(task: Task)
    fun setCameraIconVisible(isVisible: Boolean)
}
