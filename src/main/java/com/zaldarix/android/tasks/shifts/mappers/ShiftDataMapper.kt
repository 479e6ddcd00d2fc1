/*
 * Converts between the shift domain and the GraphQL layer in both directions. The first map builds
 * a GetShiftsQuery from a location id and optional filters, with a default page of 500 from offset
 * 0. The second map turns each returned GraphQL shift into a Shift, passing location, department
 * and role to LdrDataMapper and the user to ContactDataMapper.
 */
package com.zaldarix.android.tasks.shifts.mappers

import com.apollographql.apollo.api.Input
import com.zaldarix.android.api.GetShiftsQuery
import com.zaldarix.android.api.type.ShiftsFilters
import com.zaldarix.android.tasks.domain.contacts.ContactDataMapper
import com.zaldarix.android.tasks.ldr.LdrDataMapper
import com.zaldarix.android.tasks.shifts.Shift

class ShiftDataMapper constructor(
    private val ldrDataMapper: LdrDataMapper,
    private val contactDataMapper: ContactDataMapper,
) {

    fun map(
        locationId: Int,
        departments: Shift.Filter.Departments?,
        date: Shift.Filter.StartDate?,
        limit: Input<Int> = Input.optional(500),
        offset: Input<Int> = Input.optional(0)
    ): GetShiftsQuery {

        // A null filter or null id list still becomes Input.optional(null); otherwise the ids are
        // joined with ", ", so [3, 7] is sent as "3, 7".
        val departmentIdsInput =
            departments
                ?.departmentIds
                ?.joinToString()
                .let { filter -> Input.optional(filter) }

        val startDateInput =
            date
                ?.date
                ?.toString()
                .let { filter -> Input.optional(filter) }

        val filtersInput =
            ShiftsFilters(
                departmentIds = departmentIdsInput,
                startDate = startDateInput
            ).let { Input.optional(it) }

        return GetShiftsQuery(locationId.toString(), filtersInput, limit, offset)
    }

    fun map(gqlShift: GetShiftsQuery.Shift): Shift {

        // businessDecline is checked first, so a shift flagged as both businessDecline and close
        // maps to BUSINESS_DECLINE, and NONE applies only when neither flag is set.
        val endType = when {
            gqlShift.businessDecline -> Shift.EndType.BUSINESS_DECLINE
            gqlShift.close -> Shift.EndType.CLOSE
            else -> Shift.EndType.NONE
        }

        val ldr = ldrDataMapper.map(gqlShift.location, gqlShift.department, gqlShift.role)
        val contact = contactDataMapper.map(gqlShift.user)
        // A shift marked open stays Open even when it has a user, and one whose contact maps to
        // null also becomes Open, so Assigned always holds a non-null contact.
        val shiftType =
            when {
                gqlShift.open -> Shift.Type.Open
                contact == null -> Shift.Type.Open
                else -> Shift.Type.Assigned(contact)
            }

        return Shift(
            id = gqlShift.id.toInt(),
            startsAt = gqlShift.start.toLocalDateTime(),
            endsAt = gqlShift.end.toLocalDateTime(),
            endType = endType,
            ldr = ldr,
            type = shiftType
        )
    }
}
