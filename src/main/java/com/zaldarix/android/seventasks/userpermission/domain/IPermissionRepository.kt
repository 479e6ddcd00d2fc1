/*
 * Domain-side contract for fetching one user's permission as a Resource2, suspending while it
 * loads.
 */
package com.zaldarix.android.seventasks.userpermission.domain

import com.zaldarix.android.api.models.Permission
import com.zaldarix.android.lib.utils.Resource2

interface IPermissionRepository {
    suspend fun getPermissionForUser(userId: Int): Resource2<Permission>
}
