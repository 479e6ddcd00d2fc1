/*
 * Contract for the network-facing source of shifts: it takes the same location and optional
 * filters as the repository and returns a Resource2 list.
 */
package com.zaldarix.android.tasks.shifts.sources

import com.zaldarix.android.lib.utils.Resource2
import com.zaldarix.android.tasks.shifts.Shift

interface IShiftsRemoteSource {

    suspend fun getShifts(
        locationId: Int,
        departments: Shift.Filter.Departments?,
        date: Shift.Filter.StartDate?,
    ): Resource2<List<Shift>>
}
