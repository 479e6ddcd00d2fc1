/*
 * Loads the task-management settings for the session's company over the v2 API and reports the
 * outcome through a callback, not a return value. API errors keep their status code and message.
 * Other errors get a null code and a message built with the application context. Success passes
 * the enabled and canUseTaskManagement flags.
 */
package com.zaldarix.android.seventasks.login

import android.content.Context

import com.zaldarix.android.api.ZaldaRixApiClient
import com.zaldarix.android.api.models.Session
import com.zaldarix.android.api.models.TaskManagementSettings
import com.zaldarix.android.lib.networking.ApiResult
import com.zaldarix.android.lib.networking.executeForApiV2
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class TaskManagementSettingsRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val apiClient: ZaldaRixApiClient
): ITaskManagementSettingsRepository {

    override suspend fun fetchTaskManagementSettings(
        session: Session,
        callback: ITaskManagementSettingsRepository.Callback
    ) {
        when(val response = executeForApiV2 {
            apiClient.apiV2.getTaskManagementSettings(session.company.id)
        }) {
            is ApiResult.Error.Api -> {
                // The when stops at the first matching branch, so API errors are handled here,
                // ahead of the broader Error branch that would drop their status code.
                callback.onFailure(session, response.code, response.message)
            }
            is ApiResult.Error -> {
                callback.onFailure(session, null, response.toErrorMessage(context))
            }
            is ApiResult.Success<TaskManagementSettings> -> {
                val isTaskManagementEnabled = response.data.enabled
                val userCanUseTaskManagement = response.data.canUseTaskManagement
                callback.onSuccess(session, isTaskManagementEnabled, userCanUseTaskManagement)
            }
        }

    }


}
