package com.zaldarix.android.tasks.taskdetails.mvp

class TaskDescriptionLinesPresenter(private val view: ITaskDescriptionView) {
    /**
     * The More button appears only when lineCount is strictly greater than maxLines; equal
     * counts hide it.
     */
    fun start(maxLines: Int, lineCount: Int) {
        if (lineCount > maxLines) {
            view.showMoreButton()
        } else {
            view.hideMoreButton()
        }
    }
}
