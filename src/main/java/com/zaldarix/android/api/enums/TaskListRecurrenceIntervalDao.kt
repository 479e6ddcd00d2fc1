/*
 * Maps recurrence codes from the API to constants; names differ from codes, so "DAY" gives DAILY,
 * and unmatched codes give UNKNOWN.
 */
package com.zaldarix.android.api.enums

enum class TaskListRecurrenceIntervalDao(val apiValue: String) {
    NONE("NONE"),
    DAILY("DAY"),
    WEEKLY("WEEK"),
    MONTHLY("MONTH"),
    UNKNOWN("UNKNOWN");

    companion object {
        fun fromApiValue(apiValue: String): TaskListRecurrenceIntervalDao {
            return values().singleOrNull { it.apiValue == apiValue } ?: UNKNOWN
        }
    }
}
