/*
 * Wraps the task permission check for a company session and splits an enabled result by how many
 * locations the session has. checkCompanyPermission stores the caller's callback and passes itself
 * to the task check, which answers through the overrides here. Each override forwards to whichever
 * callback is stored when the answer arrives. A second call made before the first answers
 * therefore replaces the callback, and the first check's result reaches the second caller.
 */
package com.zaldarix.android.seventasks.pickers.usecases

import com.zaldarix.android.api.models.Location
import com.zaldarix.android.api.models.Session
import com.zaldarix.android.seventasks.login.usecases.CheckTaskPermissionUseCase

class CheckCompanyPermissionUseCase(
    private val checkTaskPermissionUseCase: CheckTaskPermissionUseCase
) : CheckTaskPermissionUseCase.Callback {

    // set in checkCompanyPermission before any permission result is delivered
    private lateinit var callback: Callback

    interface Callback {
        fun onPermissionDisabledAsAdminUser()
        fun onPermissionDisabledAsNonAdminUser()
        fun onNoPermission()
        fun onAccessForbiddenError(errorMessage: String)
        fun onUnknownError()
        suspend fun onPermissionEnabledWithSingleLocation(session: Session, location: Location)
        fun onPermissionEnabledWithMultipleLocations(session: Session, locations: List<Location>)
    }

    suspend fun checkCompanyPermission(session: Session, callback: Callback) {
        this.callback = callback
        checkTaskPermissionUseCase.checkPermission(session, this)
    }

    override suspend fun onPermissionEnabled(session: Session) {
        val locations = session.locations
        // Two or more locations go to the multiple-location path and exactly one goes to the
        // single-location path. An empty location list calls no callback at all.
        if (locations.size > 1) {
            callback.onPermissionEnabledWithMultipleLocations(session, locations)
        } else if (locations.size == 1) {
            callback.onPermissionEnabledWithSingleLocation(session, locations.single())
        }
    }

    override fun onPermissionDisabledAsAdminUser() {
        callback.onPermissionDisabledAsAdminUser()
    }

    override fun onPermissionDisabledAsNonAdminUser() {
        callback.onPermissionDisabledAsNonAdminUser()
    }

    override fun onNoPermission() {
        callback.onNoPermission()
    }

    override fun onAccessForbiddenError(errorMessage: String) {
        callback.onAccessForbiddenError(errorMessage)
    }

    override fun onUnknownError() {
        callback.onUnknownError()
    }
}
