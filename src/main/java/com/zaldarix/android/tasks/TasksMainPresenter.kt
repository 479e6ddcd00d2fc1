/*
 * Turns screen events into calls on ITasksMainView. A strict session applies only when the page is
 * in a fixed set, the configuration enables it and the authenticated user is privileged. In that
 * case pageShown shows the exit banner and starts the inactivity timer, and userInteracted
 * restarts the timer. pageHidden always cancels the timer, and backgrounded can end the session.
 */
package com.zaldarix.android.tasks

import com.zaldarix.android.tasks.R
import com.zaldarix.android.tasks.session.ITaskConfiguration
import com.zaldarix.android.tasks.session.ITaskSession

class TasksMainPresenter(
  private val view: ITasksMainView,
  private val taskConfiguration: ITaskConfiguration,
  private val taskSession: ITaskSession,
) {

  fun networkStateChanged(isConnected: Boolean) {
    if (isConnected) {
      view.hideConnectivitySnackbar()
    } else {
      view.showConnectivitySnackbar()
    }
  }

  /**
   * When any check fails, the banner is hidden and the timer is cancelled, so moving to a page
   * outside the set stops a timer started earlier. The checks short-circuit, so the session is
   * only queried once the page and the configuration pass.
   */
  fun pageShown(pageId: Int) {
    if (shouldImplementStrictSession(pageId) && taskConfiguration.enableStrictSession && taskSession.authUser().isPrivileged) {
      view.showExitFromAccountBanner(taskSession.user().firstName)
      view.startInactivityTimer()
    } else {
      view.hideExitFromAccountBanner()
      view.cancelInactivityTimer()
    }
  }

  fun pageHidden() {
    view.cancelInactivityTimer()
  }

  /**
   * Only restarts the timer and never cancels it, so interaction on an excluded page leaves the
   * current state as it is.
   */
  fun userInteracted(pageId: Int) {
    if (shouldImplementStrictSession(pageId) && taskConfiguration.enableStrictSession && taskSession.authUser().isPrivileged) {
      view.startInactivityTimer()
    }
  }

  fun backgrounded() {
    // The page is not checked here, and the view's flag can stop the session from ending even when
    // a strict session holds.
    if (!view.isEndTaskSessionWhenBackgroundedDisabled && taskConfiguration.enableStrictSession && taskSession.authUser().isPrivileged) {
      view.endTasksSession()
    }
  }

  private fun shouldImplementStrictSession(pageId: Int) =
    pageId in intArrayOf(
      R.id.task_list_overview_fragment,
      R.id.task_list_fragment,
      R.id.task_details_fragment,
      R.id.more_page_fragment,
      R.id.libraries_we_use_fragment
    )
}
