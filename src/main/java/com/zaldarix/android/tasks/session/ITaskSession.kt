/*
 * Declares the session contract for setting, reading and clearing the authorized user, the working
 * user, the permission and the location, plus lookups for company id and features. Authorization
 * is set in one call that carries the user, the company id and the feature list together.
 */
package com.zaldarix.android.tasks.session

import com.zaldarix.android.api.models.Feature
import com.zaldarix.android.api.models.Location
import com.zaldarix.android.api.models.Permission
import com.zaldarix.android.api.models.User
import com.zaldarix.android.tasks.TaskSession

import org.threeten.bp.LocalDateTime

@JvmSuppressWildcards
interface ITaskSession {

    /**
     * The furthest stage the persisted session has reached.
     */
    val state: TaskSession.State

    fun setAuthorization(authUser: User, companyId: Int, featureFlags: List<Feature>)

    fun clearAuthorization()

    fun isUserAuthorized(): Boolean

    fun setUser(user: User)

    fun user(): User

    fun clearUser()

    fun setPermission(permission: Permission)

    fun permission(): Permission

    fun clearPermission()

    /**
     * This is the only setter that suspends, so it must be called from a coroutine.
     */
    suspend fun setLocation(location: Location)

    fun clearLocation()

    fun locationCurrentTime(): LocalDateTime

    fun location(): Location

    fun companyId(): Int

    fun authUser(): User

    fun hasFeature(feature: String): Boolean
}
