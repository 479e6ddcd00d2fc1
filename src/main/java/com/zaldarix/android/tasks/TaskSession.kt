/*
 * Holds the current task session: company, signed-in user, selected location, acting user,
 * permission and feature flags. Each value is kept in a memory field and written through to the
 * local source, and the getters fall back to the local source when the field is null. Setup runs
 * in steps: setAuthorization, then setLocation, then setUser and setPermission. The state property
 * follows the same steps but reads only the local source.
 */
package com.zaldarix.android.tasks

import com.zaldarix.android.api.models.Feature
import com.zaldarix.android.api.models.Location
import com.zaldarix.android.api.models.Permission
import com.zaldarix.android.api.models.User
import com.zaldarix.android.tasks.session.ITaskLoginCache
import com.zaldarix.android.tasks.session.ITaskSession
import com.zaldarix.android.tasks.session.ITaskSessionLocalSource

import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId

class TaskSession(
    private val taskSessionLocalSource: ITaskSessionLocalSource,
    private val tasksLoginCache: ITaskLoginCache,
) : ITaskSession {

    private var companyId: Int? = null
    private var authUser: User? = null
    private var location: Location? = null
    private var user: User? = null
    private var permission: Permission? = null

    /**
     * When neither the field nor the local source has a value, the !! throws a
     * NullPointerException, so callers must set the value first.
     */
    override fun companyId(): Int = this.companyId ?: taskSessionLocalSource.companyId!!
    override fun authUser(): User = this.authUser ?: taskSessionLocalSource.authUser!!
    override fun location(): Location = this.location ?: taskSessionLocalSource.location!!
    override fun user(): User = this.user ?: taskSessionLocalSource.user!!
    override fun permission(): Permission = this.permission ?: taskSessionLocalSource.permission!!
    /**
     * ZoneId.of throws DateTimeException on an unknown zone id, so the location must carry a valid
     * one. The result is the wall-clock time at the location, not on the device.
     */
    override fun locationCurrentTime(): LocalDateTime {
        val zoneId = ZoneId.of(location().timeZone)
        return Instant.now().atZone(zoneId).toLocalDateTime()
    }

    /**
     * Held in memory; when it is null, as after a restart, the copy in the local source is read
     * instead.
     */
    private var featureFlags: Map<String, Boolean>? = null
    /**
     * A feature missing from the map gives false, and so does a null map on both sides.
     */
    override fun hasFeature(feature: String): Boolean {
        return (this.featureFlags ?: taskSessionLocalSource.featureFlags)?.get(feature) ?: false
    }

    /**
     * The acting user passes if it is the signed-in user or is privileged. For example, ids 7 and
     * 7 give true, while ids 7 and 9 give true only when isPrivileged is set.
     */
    override fun isUserAuthorized(): Boolean {
        return user().id == authUser().id || user().isPrivileged
    }

    /**
     * associate keeps the last entry for a repeated name, so two features with the same name and
     * enabled true then false give false.
     */
    override fun setAuthorization(authUser: User, companyId: Int, featureFlags: List<Feature>) {
        this.featureFlags = featureFlags.associate { it.name to it.enabled }
        this.authUser = authUser
        this.companyId = companyId
        taskSessionLocalSource.companyId = companyId
        taskSessionLocalSource.authUser = authUser
        taskSessionLocalSource.featureFlags = featureFlags.associate { it.name to it.enabled }
    }

    /**
     * The memory field and the local source are written before the cache update, so both already
     * hold the new location if update throws.
     */
    override suspend fun setLocation(location: Location) {
        this.location = location
        taskSessionLocalSource.location = location
        tasksLoginCache.update(locationId = location.id)
    }

    override fun setUser(user: User) {
        this.user = user
        taskSessionLocalSource.user = user
    }

    override fun setPermission(permission: Permission) {
        this.permission = permission
        taskSessionLocalSource.permission = permission
    }

    /**
     * Location, user and permission are kept. Even so, state drops to INITIALIZED, because each
     * later step is checked only once the step before it has passed.
     */
    override fun clearAuthorization() {
        this.companyId = null
        this.authUser = null
        this.featureFlags = null
        taskSessionLocalSource.companyId = null
        taskSessionLocalSource.authUser = null
        taskSessionLocalSource.featureFlags = null
    }

    override fun clearLocation() {
        this.location = null
        taskSessionLocalSource.location = null
    }

    override fun clearUser() {
        this.user = null
        taskSessionLocalSource.user = null
    }

    override fun clearPermission() {
        this.permission = null
        taskSessionLocalSource.permission = null
    }

    /**
     * Each step builds on the one before it. With everything set except permission, state is
     * LOCATION_SELECTED. With only a location stored, state is INITIALIZED.
     */
    override val state: State get() {
        var sessionState = State.UNINITIALIZED
        if (Tasks.isInitialized()) {
            sessionState = State.INITIALIZED
        }
        if (sessionState == State.INITIALIZED &&
            taskSessionLocalSource.authUser != null &&
            taskSessionLocalSource.featureFlags != null &&
            taskSessionLocalSource.companyId != null
        ) {
            sessionState = State.AUTHORIZED
        }
        if (sessionState == State.AUTHORIZED && taskSessionLocalSource.location != null) {
            sessionState = State.LOCATION_SELECTED
        }
        if (sessionState == State.LOCATION_SELECTED && taskSessionLocalSource.user != null && taskSessionLocalSource.permission != null) {
            sessionState = State.SESSION_READY
        }
        return sessionState
    }

    enum class State {
        UNINITIALIZED,
        INITIALIZED,
        AUTHORIZED,
        LOCATION_SELECTED,
        SESSION_READY,
    }
}
