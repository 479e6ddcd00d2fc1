/*
 * Contract for loading a company's task-management flags for a session; onSuccess is a suspend
 * function while onFailure is not, and both receive the session.
 */
package com.zaldarix.android.seventasks.login

import com.zaldarix.android.api.models.Session

interface ITaskManagementSettingsRepository {
    suspend fun fetchTaskManagementSettings(session: Session, callback: Callback)

    interface Callback {
        suspend fun onSuccess(session: Session, enabled: Boolean, canUseTaskManagement: Boolean)
        fun onFailure(session: Session, statusCode: Int?, errorMessage: String)
    }
}
