/*
 * View contract that TaskItemPresenter drives for one task row. start calls its render and hide
 * methods once per bind to show the title, tag and completion text. Click handlers then call
 * checkTask, a typed input dialog, launchCamera, showFullSizePhoto or showUncheckTaskConfirmation.
 */
package com.zaldarix.android.tasks.tasklist.mvp

import com.zaldarix.android.tasks.domain.tasklist.Task

interface ITaskItemView {
    fun renderTitle(title: String)
    fun renderDetailsIcon()
    fun renderTaskIncomplete(task: Task)
    fun renderTaskComplete(task: Task)
    fun renderPunchedInUserTagged(coworkerImage: String)
    fun renderCoworkerTagged(coworkerName: String, coworkerImage: String)
    fun renderEmptyTagIcon()
    fun hideEmptyTagIcon()
    fun hideTagInfo()
    fun enableTagging(task: Task)
    fun disableTagging()
    fun hideTaskInput()
    fun showTaskInput()
    fun renderDailyCompletedText(coworkerName: String, time: String)
    fun renderNonDailyCompletedText(coworkerName: String, time: String)
    fun checkTask(task: Task)
    fun showFullSizePhoto(photoUrl: String)
    fun showUncheckTaskConfirmation(task: Task)
    /**
     * tag is the task's first tag, or null when the task has no tags.
     */
    fun renderContextMenuButton(task: Task, tag: Task.Tag?)
    fun disableContextMenuButton(task: Task)
    fun renderIntegerInputDialog(task: Task)
    fun renderDecimalInputDialog(task: Task)
    fun renderTemperatureInputDialog(task: Task)
    fun launchCamera(task: Task)
}
