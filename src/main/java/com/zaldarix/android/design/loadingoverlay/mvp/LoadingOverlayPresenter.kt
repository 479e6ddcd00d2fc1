/*
 * Sets the overlay message before making the overlay visible, and hides the overlay on request.
 */
package com.zaldarix.android.design.loadingoverlay.mvp

class LoadingOverlayPresenter(private val view: LoadingOverlayContract.View) {
    fun shown(message: String) {
        view.renderMessage(message)
        view.renderVisible()
    }

    fun hidden() {
        view.renderGone()
    }
}
