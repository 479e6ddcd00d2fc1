/*
 * Declares what the view for a single completion-activity entry can show.
 * TaskActivityEntryPresenter calls it only for completed tasks, picking naming, photo or text, and
 * time style.
 */
package com.zaldarix.android.tasks.taskdetails.mvp

import com.zaldarix.android.tasks.domain.tasklist.Task

import org.threeten.bp.LocalDateTime

interface ITaskActivityEntryView {
    fun hideCompletionPhoto()
    fun hideCompletionText()
    fun renderCompletedAt(completedAt: LocalDateTime)
    fun renderCompletedToday(completedAt: LocalDateTime)
    fun renderCompletedByOtherUser(name: String)
    fun renderCompletedBySelf(name: String)
    fun renderCompletionPhoto(photoUrl: String)
    fun renderCompletionText(task: Task)
    fun renderUserIcon(imageUrl: String)
}
