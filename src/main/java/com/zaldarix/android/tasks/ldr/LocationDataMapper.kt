/*
 * Converts a query location into a Location by its id and address.
 */
package com.zaldarix.android.tasks.ldr

import com.zaldarix.android.api.GetShiftsQuery

class LocationDataMapper {
    fun map(location: GetShiftsQuery.Location) = Location(location.id.toInt(), location.address)
}
