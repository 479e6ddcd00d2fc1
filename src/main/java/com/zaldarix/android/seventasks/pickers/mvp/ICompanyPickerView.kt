/*
 * View operations the company picker presenter drives: storing the chosen session and location,
 * moving to the next screen, and showing one message for each permission outcome.
 */
package com.zaldarix.android.seventasks.pickers.mvp

import com.zaldarix.android.api.models.Location
import com.zaldarix.android.api.models.Session

interface ICompanyPickerView {
    fun navigateToLocationPicker(locations: Array<Location>)

    fun navigateToPunchPad()

    /**
     * This is suspending, so callers must run inside a coroutine.
     */
    suspend fun saveLocation(location: Location)

    fun saveSession(session: Session)

    fun showAccessForbiddenError(errorMessage: String)

    fun showNoPermissionError()

    fun showPermissionDisabledAsAdminUserError()

    fun showPermissionDisabledAsNonAdminUserError()

    fun showUnknownError()
}
