/*
 * Screen operations the permission presenter drives after login. They cover navigation to the
 * punch pad, company or location pickers, saving or clearing the chosen session and location, and
 * showing permission errors.
 */
package com.zaldarix.android.seventasks.login.mvp

import com.zaldarix.android.api.models.Location
import com.zaldarix.android.api.models.Session

interface ILoginPermissionView {
    fun navigateToPunchPad()
    fun navigateToCompanyPicker(sessions: Array<Session>)
    /**
     * This is the only suspending member, so it can be called only from a coroutine.
     */
    suspend fun saveLocation(location: Location)
    fun saveSession(session: Session)
    fun navigateToLocationPicker(locations: Array<Location>, companyId: Int)
    fun showNoPermissionError()
    fun showPermissionDisabledAsAdminUserError()
    fun showPermissionDisabledAsNonAdminUserError()
    fun showAccessForbiddenError(errorMessage: String)
    fun hideLoading()
    fun showUnknownError()
    fun clearSavedSession()
    fun clearSavedLocation()
}
