/*
 * Chooses which company session to permission-check after login and reports the outcome through
 * the caller's Callback. A company and location restored from ITaskSessionLocalSource take
 * priority. Otherwise a single company is checked directly, and several companies are handed back
 * for the user to pick. The check runs in CheckTaskPermissionUseCase with this object as its
 * callback, so checkLoginPermission must store the caller's callback before starting it.
 * onPermissionEnabled then uses the remembered location to choose between the single-location and
 * multiple-location outcomes.
 */
package com.zaldarix.android.seventasks.login.usecases

import com.zaldarix.android.api.models.Location
import com.zaldarix.android.api.models.Session
import com.zaldarix.android.tasks.session.ITaskSessionLocalSource

class CheckLoginPermissionUseCase(
    private val checkTaskPermissionUseCase: CheckTaskPermissionUseCase,
    private val taskSessionLocalSource: ITaskSessionLocalSource,
) : CheckTaskPermissionUseCase.Callback {

    interface Callback {
        fun onLoggedInWithMultipleCompanies(companies: List<Session>)
        suspend fun onPermissionEnabledWithSingleLocation(session: Session, location: Location)
        fun onPermissionEnabledWithMultipleLocations(session: Session, locations: List<Location>)
        fun onPermissionDisabledAsAdminUser()
        fun onPermissionDisabledAsNonAdminUser()
        fun onNoPermission()
        fun onAccessForbiddenError(message: String)
        fun onUnknownError()
    }

    private var callback: Callback? = null
    private var location: Location? = null

    suspend fun checkLoginPermission(companies: List<Session>, callback: Callback) {
        this.callback = callback

        val previousCompany = companies.find { it.company.id == taskSessionLocalSource.companyId }
        // The stored location is looked up only inside the restored company's locations, so a
        // location belonging to another company never matches.
        val previousLocation = previousCompany?.locations?.find { it.id == taskSessionLocalSource.location?.id }

        when {
            // A restored company whose stored location no longer exists falls through to the size
            // checks; with three companies that ends in onLoggedInWithMultipleCompanies. An empty
            // list with nothing restored matches no branch, and no callback fires.
            previousCompany != null && previousLocation != null -> {
                location = previousLocation
                checkTaskPermissionUseCase.checkPermission(previousCompany, this)
            }
            companies.size == 1 -> checkTaskPermissionUseCase.checkPermission(companies.single(), this)
            companies.size > 1 -> callback.onLoggedInWithMultipleCompanies(companies)
        }
    }

    /**
     * A session with no locations and no remembered location matches no branch, so no callback
     * fires.
     */
    override suspend fun onPermissionEnabled(session: Session) {
        when {
            // If a previous session exists with a location, continue to this location as it was already chosen
            location != null -> callback?.onPermissionEnabledWithSingleLocation(session, location!!)
            // If a single location is available, continue to this location
            session.locations.size == 1 -> callback?.onPermissionEnabledWithSingleLocation(session, session.locations.single())
            // If multiple locations are available, let the user choose
            session.locations.size > 1 -> callback?.onPermissionEnabledWithMultipleLocations(session, session.locations)
        }
    }

    /**
     * The elvis to Unit keeps the Unit return type when no callback has been set.
     */
    override fun onPermissionDisabledAsAdminUser() = callback?.onPermissionDisabledAsAdminUser() ?: Unit

    override fun onPermissionDisabledAsNonAdminUser() = callback?.onPermissionDisabledAsNonAdminUser() ?: Unit

    override fun onNoPermission() = callback?.onNoPermission() ?: Unit

    override fun onAccessForbiddenError(errorMessage: String) = callback?.onAccessForbiddenError(errorMessage) ?: Unit

    override fun onUnknownError() = callback?.onUnknownError() ?: Unit
}
