/*
 * Let the window's content lay out behind the system bars through decor view flags; one variant
 * also asks for dark status-bar icons suited to light backgrounds.
 */
package com.zaldarix.android.tasks.utils

import android.view.View
import android.view.Window

fun Window.drawContentBehindSystemUiWithLightStatusBar() {
    // Assignment replaces any flags set earlier rather than adding to them.
    decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
}

fun Window.drawContentBehindSystemUi() {
    decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
}
