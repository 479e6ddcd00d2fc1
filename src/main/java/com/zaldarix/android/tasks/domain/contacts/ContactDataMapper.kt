/*
 * Turns a possibly missing user from the shifts query into a Contact, and returns null when there
 * is no user.
 */
package com.zaldarix.android.tasks.domain.contacts

import com.zaldarix.android.api.GetShiftsQuery
import com.zaldarix.android.api.models.Contact

class ContactDataMapper {
    fun map(user: GetShiftsQuery.User?): Contact? {
        if (user == null) return null
        // Both ids go through toInt, and a missing last name or photo becomes an empty string.
        return Contact(
                user.userId.toInt(),
                user.companyId.toInt(),
                user.firstName,
                user.lastName ?: "",
                user.active,
                user.photo ?: "",
        )
    }
}
