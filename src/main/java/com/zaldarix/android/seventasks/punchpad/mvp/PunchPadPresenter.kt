/*
 * Decides the punch pad's flow, while the view does all rendering, I/O and storage. onStarted
 * picks which app button to show, and onConfirmClicked triggers a lookup. The view then reports
 * back through onPunchInSuccessful or onPunchInFailed.
 */
package com.zaldarix.android.seventasks.punchpad.mvp

import com.zaldarix.android.api.models.Permission
import com.zaldarix.android.api.models.User
import com.zaldarix.android.lib.utils.Resource2
import com.zaldarix.android.seventasks.userpermission.domain.GetPermissionForUser
import com.zaldarix.android.tasks.session.ITaskSession
import javax.inject.Inject

class PunchPadPresenter @Inject constructor(
        private val view: IPunchPadView,
        private val taskSession: ITaskSession,
        private val getPermissionForUser: GetPermissionForUser
) {
    fun onStarted() {
        if (view.is7punchesInstalled()) {
            view.renderSwitchTo7punchesButton()
        } else {
            view.renderDownload7PunchesButton()
        }
    }

    fun onConfirmClicked(employeeId: String) {
        // Empty input is ignored silently: "" makes no request, while "1234" asks for that ID at
        // the session location's id.
        if (employeeId.isNotEmpty()) {
            view.fetchUserByEmployeeId(employeeId, taskSession.location().id)
        }
    }

    fun onPunchInFailed() {
        view.showPunchPadError()
    }

    suspend fun onPunchInSuccessful(user: User) {
        // The user is stored only after the permission lookup succeeds. An Error saves nothing
        // here and shows the same error as an unknown ID.
        when (val getPermissionForUserResult = getPermissionForUser(user)) {
            is Resource2.Success -> {
                view.savePunchedInUser(user)
                view.savePunchedInPermission(getPermissionForUserResult.data)
                view.navigateToTaskListsFragment(taskSession.companyId(), taskSession.location().id, user.id)
            }
            is Resource2.Error -> {
                view.showPunchPadError()
            }
        }
    }

    fun launch7PunchesClicked() {
        view.launch7Punches()
    }

    fun download7PunchesClicked() {
        view.launch7PunchesAppListing()
    }
}
