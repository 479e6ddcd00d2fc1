/*
 * Implements the domain permission repository by handing each request straight to the injected
 * remote source. The returned Resource2 is whatever that source produced, unchanged, including any
 * failure it carries.
 */
package com.zaldarix.android.seventasks.userpermission.data

import com.zaldarix.android.api.models.Permission
import com.zaldarix.android.lib.utils.Resource2
import com.zaldarix.android.seventasks.userpermission.domain.IPermissionRepository

class PermissionRepository(private val permissionRemoteSource: IPermissionRemoteSource) : IPermissionRepository {
    override suspend fun getPermissionForUser(userId: Int): Resource2<Permission> =
        permissionRemoteSource.getUserPermission(userId)
}
