/*
 * Holds per-company lookup tables of contacts, departments and roles. update fills them from the
 * paged API, and a location list is handed in from outside through cacheLocations. update empties
 * the three tables, then pages through users, departments and roles in turn, so a lookup made
 * before it finishes sees a partly filled table. Each paging helper calls itself with the next
 * offset and gathers the results. On an API error it logs to Crashlytics and keeps what it already
 * has instead of throwing. Lookups never return null; they fall back to a default-constructed
 * object.
 */
package com.zaldarix.android.seventasks.cache

import android.content.Context
import android.util.SparseArray

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zaldarix.android.api.ZaldaRixApiClient
import com.zaldarix.android.api.models.Contact
import com.zaldarix.android.api.models.Department
import com.zaldarix.android.api.models.Location
import com.zaldarix.android.api.models.Role
import com.zaldarix.android.api.models.User
import com.zaldarix.android.lib.networking.ApiResult
import com.zaldarix.android.lib.networking.executeForApiV1WithResponse
import com.zaldarix.android.tasks.session.ITaskLoginCache

class LoginCache(
    private val apiClient: ZaldaRixApiClient,
    private val context: Context,
) : ITaskLoginCache {

    /**
     * Keyed by user id and filled from users converted through toContact.
     */
    private val contactMap = SparseArray<Contact>()
    private val departmentMap = SparseArray<Department>()
    private val roleMap = SparseArray<Role>()
    /**
     * update never touches this, so it keeps its last value across company changes until
     * cacheLocations replaces it.
     */
    override var locations = listOf<Location>()
        private set

    override suspend fun update(companyId: Int) {
        // Clear state.
        contactMap.clear()
        departmentMap.clear()
        roleMap.clear()

        val contacts = getUsers(companyId).map { it.toContact() }
        // append is fast for rising keys and falls back to a normal insert otherwise, so a
        // repeated id keeps the last entry seen.
        contacts.forEach { contactMap.append(it.userId, it) }

        val departments = getDepartments(companyId)
        departments.forEach {
            departmentMap.append(it.id, it)
        }

        val roles = getRoles(companyId)
        roles.forEach { roleMap.append(it.id, it) }
    }

    /**
     * A missing id yields an empty Contact rather than null, so callers can't tell an unknown user
     * from a blank one.
     */
    override fun getContact(userId: Int): Contact = contactMap.get(userId) ?: Contact()

    override fun getDepartment(departmentId: Int): Department = departmentMap.get(departmentId) ?: Department()

    override fun getRole(roleId: Int): Role =
        roleMap.get(roleId)
            ?: Role()

    fun cacheLocations(locations: List<Location>) {
        this.locations = locations
    }

    /**
     * Example page walk: a first call at offset 0 that returns limit 50 with more to load leads to
     * a call at offset 50 carrying those 50 users. Recursion ends when canLoadMore is false, and
     * companyId is only passed along.
     */
    private suspend fun getUsers(companyId: Int, offset: Int = 0, existing: List<User> = listOf()): List<User> {
        val apiResult = apiClient.apiV1
            .getUsers(offset)
            .executeForApiV1WithResponse()
        if (apiResult is ApiResult.Error) {
            val exception = Exception("LoginCache::getUsers failed with error message: ${apiResult.toErrorMessage(context)}")
            FirebaseCrashlytics.getInstance().recordException(exception)
            // Returning the earlier pages means a failure midway gives a partial list, and update
            // carries on with it.
            return existing
        }
        // Reached only when the result is not an Error.
        val response = (apiResult as ApiResult.Success).data
        val users = existing.plus(response.data.map { it.user })
        return if (response.canLoadMore()) {
            getUsers(companyId, response.offset + response.limit, users)
        } else {
            users
        }
    }

    private fun User.toContact(): Contact = Contact(
        userId = id,
        companyId = companyId,
        firstName = firstName,
        lastName = lastName,
        active = active,
        profileImageUrl = profileImageUrl,
    )

    /**
     * Same paging and error rule as getUsers, taking each item's department.
     */
    private suspend fun getDepartments(companyId: Int, offset: Int = 0, existing: List<Department> = listOf()): List<Department> {
        val apiResult =
            apiClient.apiV1
                .getDepartments(offset)
                .executeForApiV1WithResponse()
        if (apiResult is ApiResult.Error) {
            val exception = Exception("LoginCache::getDepartments failed with error message: '${apiResult.toErrorMessage(context)}'")
            FirebaseCrashlytics.getInstance().recordException(exception)
            return existing
        }
        val response = (apiResult as ApiResult.Success).data
        val departments = existing + response.data.map { it.department }
        return if (response.canLoadMore()) {
            getDepartments(companyId, response.offset + response.limit, departments)
        } else {
            departments
        }
    }

    /**
     * Same paging and error rule as getUsers, taking each item's role.
     */
    private suspend fun getRoles(companyId: Int, offset: Int = 0, existing: List<Role> = listOf()): List<Role> {
        val apiResult =
            apiClient.apiV1
                .getRoles(offset)
                .executeForApiV1WithResponse()
        if (apiResult is ApiResult.Error) {
            val exception = Exception("LoginCache::getRoles failed with error message: '${apiResult.toErrorMessage(context)}'")
            FirebaseCrashlytics.getInstance().recordException(exception)
            return existing
        }
        val response = (apiResult as ApiResult.Success).data

        val roles = existing.plus(response.data.map { it.role })

        return if (response.canLoadMore()) {
            getRoles(companyId, response.offset + response.limit, roles)
        } else {
            roles
        }
    }
}
