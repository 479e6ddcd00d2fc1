package com.zaldarix.android.seventasks.userpermission.data

import com.zaldarix.android.api.models.Permission
import com.zaldarix.android.seventasks.Resource

/**
 * Remote lookup of a user's permission, wrapped as a Resource.
 */
interface IPermissionRemoteSource {
    suspend fun getUserPermission(userId: Int): Resource<Permission>
}
