/*
 * Callbacks the main tasks screen offers: inactivity timer control, ending the session, and the
 * connectivity and exit-from-account notices.
 */
package com.zaldarix.android.tasks

interface ITasksMainView {
    fun startInactivityTimer()
    fun cancelInactivityTimer()
    fun endTasksSession()
    val isEndTaskSessionWhenBackgroundedDisabled: Boolean

    fun showConnectivitySnackbar()
    fun showExitFromAccountBanner(message: String)

    fun hideConnectivitySnackbar()
    fun hideExitFromAccountBanner()
}
