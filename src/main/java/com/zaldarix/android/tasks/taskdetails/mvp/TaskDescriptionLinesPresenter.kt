package com.zaldarix.android.tasks.taskdetails.mvp

class TaskDescriptionLinesPresenter(private val view: ITaskDescriptionView) {
    /**
     * The More button appears only when maxLineCount is strictly greater than lineCount; equal
     * counts hide it.
     */
    fun start(lineCount: Int, maxLineCount: Int) {
        if (maxLineCount > lineCount) {
            view.showMoreButton()
        } else {
            view.hideMoreButton()
        }
    }
}
