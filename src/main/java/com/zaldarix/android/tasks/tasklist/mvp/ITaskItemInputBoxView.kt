/*
 * View contract that TaskItemInputBoxPresenter drives to pick a text or photo answer box and
 * toggle its clickability.
 */
package com.zaldarix.android.tasks.tasklist.mvp

import com.zaldarix.android.tasks.domain.tasklist.Task

interface ITaskItemInputBoxView {
    fun renderIncompleteTextInputBox(task: Task)
    fun renderIncompletePhotoInputBox(task: Task)
    fun renderCompletedTextInputBox(task: Task)
    fun renderCompletedPhotoInputBox(photoUrl: String)
    fun enableClick()
    fun disableClick()
}
