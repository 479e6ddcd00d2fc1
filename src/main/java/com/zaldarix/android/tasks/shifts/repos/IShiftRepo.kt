/*
 * Contract for fetching a location's shifts, optionally narrowed by departments and start date,
 * with the result wrapped in a Resource2.
 */
package com.zaldarix.android.tasks.shifts.repos

import com.zaldarix.android.lib.utils.Resource2
import com.zaldarix.android.tasks.shifts.Shift

interface IShiftRepo {

    suspend fun getShifts(
        locationId: Int,
        departments: Shift.Filter.Departments?,
        date: Shift.Filter.StartDate?,
    ): Resource2<List<Shift>>
}
