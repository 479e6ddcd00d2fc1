package com.zaldarix.android.seventasks.userpermission.framework

import com.zaldarix.android.api.ZaldaRixApiClient
import com.zaldarix.android.api.models.Permission
import com.zaldarix.android.lib.networking.executeForApiV2
import com.zaldarix.android.lib.utils.Resource2
import com.zaldarix.android.seventasks.userpermission.data.IPermissionRemoteSource

class PermissionRemoteSource(
    private val apiClient: ZaldaRixApiClient
) : IPermissionRemoteSource {
    /**
     * Calls the v2 API through executeForApiV2 and converts its outcome into a Resource2, so
     * callers get a result value rather than handling the raw call.
     */
    override suspend fun getUserPermission(userId: Int): Resource2<Permission> =
        executeForApiV2 { apiClient.apiV2.getUserPermission(userId) }.toResource2()
}
