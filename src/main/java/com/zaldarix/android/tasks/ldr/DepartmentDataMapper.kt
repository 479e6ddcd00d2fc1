/*
 * Converts a query department into a Department by its id and name.
 */
package com.zaldarix.android.tasks.ldr

import com.zaldarix.android.api.GetShiftsQuery

class DepartmentDataMapper {
    fun map(department: GetShiftsQuery.Department) = Department(department.id.toInt(), department.name)
}
