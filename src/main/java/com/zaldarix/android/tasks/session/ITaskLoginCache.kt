package com.zaldarix.android.tasks.session

import com.zaldarix.android.api.models.Contact
import com.zaldarix.android.api.models.Department
import com.zaldarix.android.api.models.Location
import com.zaldarix.android.api.models.Role

@JvmSuppressWildcards
interface ITaskLoginCache {

    val locations: List<Location>

    /**
     * Suspends while refreshing cached data for the given location; the id lookups below return
     * an empty placeholder when nothing matches.
     */
    suspend fun update(locationId: Int)

    fun getContact(id: Int): Contact

    fun getRole(id: Int): Role

    fun getDepartment(id: Int): Department
}
