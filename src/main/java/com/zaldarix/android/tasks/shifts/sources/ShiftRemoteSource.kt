/*
 * Fetches shifts over GraphQL. The mapper builds the query, the API client executes it, and the
 * response is converted to Resource2 and unwrapped to its shift list. The list's size is then
 * logged, and each entry is mapped to a domain Shift, with every step after conversion running on
 * the success value.
 */
package com.zaldarix.android.tasks.shifts.sources

import com.zaldarix.android.api.ZaldaRixApiClient
import com.zaldarix.android.lib.networking.executeForGraphQl
import com.zaldarix.android.lib.utils.Resource2
import com.zaldarix.android.tasks.session.ICrashLogger
import com.zaldarix.android.tasks.shifts.Shift
import com.zaldarix.android.tasks.shifts.mappers.ShiftDataMapper

class ShiftRemoteSource constructor(
    private val apiClient: ZaldaRixApiClient,
    private val shiftDataMapper: ShiftDataMapper,
    private val crashLogger: ICrashLogger,
) : IShiftsRemoteSource {

    override suspend fun getShifts(
        locationId: Int,
        departments: Shift.Filter.Departments?,
        date: Shift.Filter.StartDate?,
    ): Resource2<List<Shift>> {
        // No limit or offset is passed here, so the mapper's defaults apply and the request asks
        // for limit 500 from offset 0.
        val query = shiftDataMapper.map(locationId, departments, date)
        return apiClient
            .graphQl
            .query(query)
            .executeForGraphQl()
            .toResource2()
            .map { it.getShifts!!.shifts }
            .onSuccess { logGetShiftsEndpointResponse(it.size) }
            .map { shifts -> shifts.map { shift -> shiftDataMapper.map(shift) } }
    }

    private fun logGetShiftsEndpointResponse(count: Int) {
        crashLogger.logException(
            when {
                count < 20 -> Exception("GraphQL getShifts - single page returned")
                count < 500 -> Exception("GraphQL getShifts - multiple pages returned")
                else -> Exception("GraphQL getShifts - excessive pages returned")
            }
        )
    }
}
