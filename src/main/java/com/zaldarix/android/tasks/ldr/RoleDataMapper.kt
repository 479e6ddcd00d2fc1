/*
 * Converts a query role into a Role by its id and name.
 */
package com.zaldarix.android.tasks.ldr

import com.zaldarix.android.api.GetShiftsQuery

class RoleDataMapper {
    fun map(role: GetShiftsQuery.Role) = Role(role.id.toInt(), role.name)
}
