/*
 * Repository that passes every shift request unchanged to the remote source. It adds no caching or
 * transformation, so the source's Resource2 result, success or failure, goes straight back to the
 * caller.
 */
package com.zaldarix.android.tasks.shifts.repos

import com.zaldarix.android.lib.utils.Resource2
import com.zaldarix.android.tasks.shifts.Shift
import com.zaldarix.android.tasks.shifts.sources.IShiftsRemoteSource

class ShiftRepo constructor(
    private val shiftsRemoteSource: IShiftsRemoteSource,
) : IShiftRepo {

    override suspend fun getShifts(
        locationId: Int,
        departments: Shift.Filter.Departments?,
        date: Shift.Filter.StartDate?,
    ): Resource2<List<Shift>> = shiftsRemoteSource.getShifts(locationId, departments, date)
}
