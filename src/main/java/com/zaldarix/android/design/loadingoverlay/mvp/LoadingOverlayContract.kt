/*
 * Declares the view contract that the loading overlay presenter drives.
 */
package com.zaldarix.android.design.loadingoverlay.mvp

interface LoadingOverlayContract {
    interface View {
        fun renderMessage(message: String)
        fun renderVisible()
        fun renderGone()
    }
}
