/*
 * Maps unit codes to Unit; null is None, unmatched codes become Unknown.
 */
package com.zaldarix.android.tasks.domain.tasklist

class TaskUnitDataMapper {

    fun map(unitDao: String?) = when (unitDao) {
        null -> Unit.None
        "C" -> Unit.Celsius
        "F" -> Unit.Fahrenheit
        else -> Unit.Unknown(unitDao)
    }
}
