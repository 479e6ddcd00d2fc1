package com.zaldarix.android.seventasks.userpermission.data

import com.zaldarix.android.api.models.Permission
import com.zaldarix.android.lib.utils.Resource2

/**
 * Remote lookup of a user's permission, wrapped as a Resource2.
 */
interface IPermissionRemoteSource {
    suspend fun getUserPermission(userId: Int): Resource2<Permission>
}
