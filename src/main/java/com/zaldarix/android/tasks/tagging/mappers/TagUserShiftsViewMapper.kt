package com.zaldarix.android.tasks.tagging.mappers

import android.content.Context
import com.zaldarix.android.tasks.domain.tasklist.Task
import com.zaldarix.android.tasks.ldr.Ldr
import com.zaldarix.android.tasks.shifts.Shift

internal class TagUserShiftsViewMapper(private val context: Context, private val tagUserItemViewMapper: TagUserItemViewMapper) {

    /**
     * Returns a mixed list: a leading Boolean, then for each LDR a label string followed by its
     * item view models.
     */
    fun map(shifts: List<Shift>, tag: Task.Tag?): List<Any> {
        val listItems: MutableList<Any> = mutableListOf()

        /**
         * Group shifts by their LDR, keeping the order in which each LDR first appears.
         */
        val groupedShifts: MutableMap<Ldr, MutableList<Shift>> = mutableMapOf()

        shifts.forEach {
            // A mutableMapOf is a LinkedHashMap, which is what keeps groups in first-seen order.
            groupedShifts.getOrPut(it.ldr) { mutableListOf() }.add(it)
        }

        // Leading flag: whether the task is currently unassigned
        listItems.add(tag == null)

        groupedShifts.entries.forEach {
            val ldr = it.key
            val items = it.value

            // Each group is introduced by its role label so rows of different LDRs stay separated.
            listItems.add(ldr.toRoleLabelWithLdr(context))
            listItems.addAll(items.map { shift -> tagUserItemViewMapper.map(shift, tag) })
        }

        return listItems
    }
}
