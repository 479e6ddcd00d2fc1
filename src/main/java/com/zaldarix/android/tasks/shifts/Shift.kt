/*
 * Domain model of one shift: its start and end times, how it ended, its Ldr placement, and whether
 * a contact holds it or it is open. The nested Filter types carry the optional department and
 * start-date criteria used when requesting shifts.
 */
package com.zaldarix.android.tasks.shifts

import com.zaldarix.android.api.models.Contact
import com.zaldarix.android.tasks.ldr.Ldr
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

data class Shift(
    private val id: Int,
    val startsAt: LocalDateTime,
    val endsAt: LocalDateTime,
    val endType: EndType,
    val ldr: Ldr,
    val type: Type,
) {
    sealed class Type {
        data class Assigned(val contact: Contact) : Type()
        object Open : Type()
    }

    sealed class Filter {
        data class Departments(val departmentIds: List<Int> = listOf()) : Filter()
        data class StartDate(val date: LocalDate) : Filter()
    }

    enum class EndType {
        BUSINESS_DECLINE, CLOSE, NONE
    }
}
