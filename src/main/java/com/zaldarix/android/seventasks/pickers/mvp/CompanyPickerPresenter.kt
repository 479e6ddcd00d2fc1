/*
 * Turns a tapped company row into a permission check and sends each outcome of that check to the
 * view. The row position indexes sessions, which must be assigned before companyClicked. The use
 * case then calls back into this presenter's overrides. With a single location, the session and
 * location are saved and the view goes straight to the punch pad. With several locations, only the
 * session is saved and the locations are handed to the location picker.
 */
package com.zaldarix.android.seventasks.pickers.mvp

import com.zaldarix.android.api.models.Location
import com.zaldarix.android.api.models.Session
import com.zaldarix.android.seventasks.pickers.usecases.CheckCompanyPermissionUseCase

class CompanyPickerPresenter(
    private val view: ICompanyPickerView,
    private val checkCompanyPermissionUseCase: CheckCompanyPermissionUseCase
) : CheckCompanyPermissionUseCase.Callback {

    /**
     * Must be assigned before companyClicked runs, or reading it throws.
     */
    lateinit var sessions: Array<Session>

    suspend fun companyClicked(position: Int) {
        val session = sessions[position]
        checkCompanyPermissionUseCase.checkCompanyPermission(session, this)
    }

    override fun onNoPermission() {
        view.showNoPermissionError()
    }

    override suspend fun onPermissionEnabledWithSingleLocation(session: Session, location: Location) {
        view.saveSession(session)
        view.saveLocation(location)
        view.navigateToPunchPad()
    }

    override fun onPermissionEnabledWithMultipleLocations(session: Session, locations: List<Location>) {
        view.saveSession(session)
        view.navigateToLocationPicker(locations.toTypedArray())
    }

    override fun onPermissionDisabledAsAdminUser() {
        view.showPermissionDisabledAsAdminUserError()
    }

    override fun onPermissionDisabledAsNonAdminUser() {
        view.showPermissionDisabledAsNonAdminUserError()
    }

    override fun onAccessForbiddenError(errorMessage: String) {
        view.showAccessForbiddenError(errorMessage)
    }

    override fun onUnknownError() {
        view.showUnknownError()
    }
}
