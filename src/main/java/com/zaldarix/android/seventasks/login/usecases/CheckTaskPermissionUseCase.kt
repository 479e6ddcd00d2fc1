/*
 * Asks ITaskManagementSettingsRepository for a session's task-management settings and turns the
 * result into exactly one Callback outcome. checkPermission stores the caller's callback and
 * passes this object to the repository. The repository's onSuccess or onFailure then forward to
 * that stored callback.
 */
package com.zaldarix.android.seventasks.login.usecases

import com.zaldarix.android.api.enums.UserType
import com.zaldarix.android.api.models.Session
import com.zaldarix.android.seventasks.login.ITaskManagementSettingsRepository

class CheckTaskPermissionUseCase(
    private val taskManagementSettingsRepository: ITaskManagementSettingsRepository,
) : ITaskManagementSettingsRepository.Callback {

    interface Callback {
        suspend fun onPermissionEnabled(session: Session)
        fun onPermissionDisabledAsAdminUser()
        fun onPermissionDisabledAsNonAdminUser()
        fun onNoPermission()
        fun onAccessForbiddenError(message: String)
        fun onUnknownError()
    }

    private var callback: Callback? = null

    suspend fun checkPermission(session: Session, callback: Callback) {
        this.callback = callback
        taskManagementSettingsRepository.fetchTaskManagementSettings(session, this)
    }

    /**
     * Access is granted only when the feature is enabled and the user has permission. A disabled
     * feature is reported by user type whatever hasPermission says.
     */
    override suspend fun onSuccess(session: Session, isEnabled: Boolean, hasPermission: Boolean) {
        if (isEnabled) {
            if (hasPermission) {
                // Success
                callback?.onPermissionEnabled(session)
            } else {
                // User does not have permission and cannot access tasks
                callback?.onNoPermission()
            }
        } else {
            // Task Management feature is disabled
            onPermissionDisabled(session.user.userType)
        }
    }

    override fun onFailure(session: Session, statusCode: Int?, errorMessage: String) {
        // A 404 is treated the same as a disabled feature; a null status code or any other code
        // goes to onUnknownError.
        when (statusCode) {
            403 -> callback?.onAccessForbiddenError(errorMessage)
            // Task Management feature is disabled
            404 -> onPermissionDisabled(session.user.userType)
            else -> callback?.onUnknownError()
        }
    }

    private fun onPermissionDisabled(type: UserType) {
        // Only EMPLOYER counts as an admin user; every other user type gets the non-admin outcome.
        if (type == UserType.EMPLOYER) {
            callback?.onPermissionDisabledAsAdminUser()
        } else {
            callback?.onPermissionDisabledAsNonAdminUser()
        }
    }
}
