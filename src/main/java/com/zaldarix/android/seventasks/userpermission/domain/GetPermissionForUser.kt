/*
 * Invoking it passes only the user's id to IPermissionRepository.getPermissionForUser and returns
 * its Resource2 result as is, suspending while the repository works.
 */
package com.zaldarix.android.seventasks.userpermission.domain

import com.zaldarix.android.api.models.Permission
import com.zaldarix.android.api.models.User
import com.zaldarix.android.lib.utils.Resource2

/**
 * Looks up the permission of a user who has just punched in, by the user's id.
 */
class GetPermissionForUser(private val permissionRepository: IPermissionRepository) {
    suspend operator fun invoke(user: User): Resource2<Permission> =
        permissionRepository.getPermissionForUser(user.id)
}
