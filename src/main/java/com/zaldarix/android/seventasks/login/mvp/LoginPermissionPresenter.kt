/*
 * Turns the result of a login permission check into screen actions. statusCheckTriggered hands the
 * sessions to CheckLoginPermissionUseCase with this presenter as the callback, and the result
 * arrives through the Callback methods. Success paths save the session, and on the single-location
 * path also the location, before navigating. Every failure path first clears any saved session and
 * location and hides loading, then shows its own error. The multiple-companies path saves nothing
 * and leaves loading visible.
 */
package com.zaldarix.android.seventasks.login.mvp

import com.zaldarix.android.api.models.Location
import com.zaldarix.android.api.models.Session
import com.zaldarix.android.seventasks.login.usecases.CheckLoginPermissionUseCase

class LoginPermissionPresenter(
    private val checkLoginPermissionUseCase: CheckLoginPermissionUseCase,
    private val view: ILoginPermissionView
) : CheckLoginPermissionUseCase.Callback {
    suspend fun statusCheckTriggered(sessions: List<Session>) {
        checkLoginPermissionUseCase.checkLoginPermission(sessions, this)
    }

    override fun onLoggedInWithMultipleCompanies(sessions: List<Session>) {
        // toTypedArray gives the picker a new array rather than the caller's list.
        view.navigateToCompanyPicker(sessions.toTypedArray())
    }

    override fun onPermissionEnabledWithMultipleLocations(
        session: Session,
        locations: List<Location>
    ) {
        view.apply {
            saveSession(session)
            // The company id is taken from the session that was just saved.
            navigateToLocationPicker(locations.toTypedArray(), session.company.id)
            hideLoading()
        }
    }

    override suspend fun onPermissionEnabledWithSingleLocation(
        session: Session,
        location: Location
    ) {
        view.apply {
            saveSession(session)
            // saveLocation suspends, so navigation to the punch pad waits until the location is
            // stored.
            saveLocation(location)
            navigateToPunchPad()
            hideLoading()
        }
    }

    override fun onPermissionDisabledAsAdminUser() {
        clearSavedSessionLocationAndHideLoading()
        view.showPermissionDisabledAsAdminUserError()
    }

    override fun onPermissionDisabledAsNonAdminUser() {
        clearSavedSessionLocationAndHideLoading()
        view.showPermissionDisabledAsNonAdminUserError()
    }

    override fun onNoPermission() {
        clearSavedSessionLocationAndHideLoading()
        view.showNoPermissionError()
    }

    override fun onAccessForbiddenError(errorMessage: String) {
        clearSavedSessionLocationAndHideLoading()
        view.showAccessForbiddenError(errorMessage)
    }

    override fun onUnknownError() {
        clearSavedSessionLocationAndHideLoading()
        view.showUnknownError()
    }

    /**
     * All failure callbacks share this, so no session or location saved earlier outlives a failed
     * check.
     */
    private fun clearSavedSessionLocationAndHideLoading() {
        view.apply {
            clearSavedSession()
            clearSavedLocation()
            hideLoading()
        }
    }
}
