/*
 * Models a location plus an optional department and role as four sealed variants, one for each
 * combination that is present. It builds a label from whichever parts exist.
 */
package com.zaldarix.android.tasks.ldr

import android.content.Context
import com.zaldarix.android.tasks.R

sealed class Ldr {
    data class LDR(val location: Location, val department: Department, val role: Role) : Ldr()
    data class LD(val location: Location, val department: Department) : Ldr()
    data class LR(val location: Location, val role: Role) : Ldr()
    data class L(val location: Location) : Ldr()

    /**
     * For example, role "Nurse" and department "ICU" give "Nurse | ICU". A location alone falls
     * back to the no_role string.
     */
    fun toRoleLabelWithLdr(context: Context): String {
        return when (this) {
            is LDR -> role.name + " | " + department.name
            is LD -> department.name
            is LR -> role.name
            is L -> context.getString(R.string.no_role)
        }
    }

    companion object {
        /**
         * Conditions are checked in order, so having both parts wins over either one alone.
         */
        fun fromParts(location: Location, department: Department?, role: Role?) = when {
            department != null && role != null -> LDR(location, department, role)
            department != null -> LD(location, department)
            role != null -> LR(location, role)
            else -> L(location)
        }
    }
}
