/*
 * Declares what the task description panel can show. TaskDescriptionPresenter fills in the
 * description, recurrence label, list title and completion text, and TaskDescriptionLinesPresenter
 * toggles the More button.
 */
package com.zaldarix.android.tasks.taskdetails.mvp

interface ITaskDescriptionView {
    fun expandDescription()
    fun hideCompletedText()
    fun hideMoreButton()
    /**
     * Daily lists get a time only; other recurrences get a short date plus the time.
     */
    fun renderDailyCompletedText(
        name: String,
        formattedTime: String,
    )
    fun renderNonDailyCompletedText(
        name: String,
        dateAndTime: String,
    )
    fun renderDescription(description: String)
    fun renderDescriptionEmptyState()
    fun renderOneTimeTaskRecurrence()
    fun renderDailyTaskRecurrence()
    fun renderWeeklyTaskRecurrence()
    fun renderMonthlyTaskRecurrence()
    fun renderUnknownTaskRecurrence()
    fun renderTaskListTitle(title: String)
    fun showMoreButton()
}
