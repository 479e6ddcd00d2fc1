/*
 * Builds an Ldr from a query location and an optional department and role. Each present part is
 * mapped with its own mapper, and Ldr.fromParts picks the variant.
 */
package com.zaldarix.android.tasks.ldr

import com.zaldarix.android.api.GetShiftsQuery

class LdrDataMapper(
    private val locationDataMapper: LocationDataMapper,
    private val departmentDataMapper: DepartmentDataMapper,
    private val roleDataMapper: RoleDataMapper
) {
    fun map(
        gqlLocation: GetShiftsQuery.Location,
        department: GetShiftsQuery.Department?,
        role: GetShiftsQuery.Role?,
    ): Ldr {
        val location = locationDataMapper.map(gqlLocation)
        // A null department or role stays null and skips its mapper.
        val department = department?.let(departmentDataMapper::map)
        val role = role?.let(roleDataMapper::map)

        return Ldr.fromParts(location, department, role)
    }
}
