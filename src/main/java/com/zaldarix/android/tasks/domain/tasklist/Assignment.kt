/*
 * Says who a task is assigned to: another contact or the current user, or a location alone or with
 * a department, a role or both.
 */
package com.zaldarix.android.tasks.domain.tasklist

import com.zaldarix.android.api.models.Contact
import com.zaldarix.android.api.models.Department
import com.zaldarix.android.api.models.Location
import com.zaldarix.android.api.models.Role

sealed class Assignment {

    sealed class UserType : Assignment() {
        data class OtherUser(val contact: Contact) : UserType()
        object Self : UserType()
    }

    sealed class LdrType : Assignment() {
        data class L(val location: Location) : LdrType()
        /**
         * In LD, LR and LDR the location is private, so outside code can read only the department
         * or role.
         */
        data class LD(private val location: Location, val department: Department) : LdrType()
        data class LR(private val location: Location, val role: Role) : LdrType()
        data class LDR(private val location: Location, val department: Department, val role: Role) :
            LdrType()
    }
}
