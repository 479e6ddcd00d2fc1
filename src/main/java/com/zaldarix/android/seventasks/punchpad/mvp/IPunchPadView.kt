/*
 * Lists the screen operations PunchPadPresenter calls on its view: fetching a user by employee ID,
 * showing errors, storing user and permission, navigating, and detecting, launching or offering
 * the companion app.
 */
package com.zaldarix.android.seventasks.punchpad.mvp

import com.zaldarix.android.api.models.Permission
import com.zaldarix.android.api.models.User

interface IPunchPadView {

    fun fetchUserByEmployeeId(employeeId: String, locationId: Int)
    fun showPunchPadError()
    fun savePunchedInUser(user: User)
    fun navigateToTaskListsFragment(companyId: Int, locationId: Int, userId: Int)
    fun savePunchedInPermission(permission: Permission)

    fun is7punchesInstalled(): Boolean
    fun renderSwitchTo7punchesButton()
    fun renderDownload7PunchesButton()
    fun launch7Punches()
    fun launch7PunchesAppListing()
}
