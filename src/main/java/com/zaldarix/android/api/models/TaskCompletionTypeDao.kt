/*
 * Maps the API's completion type strings to constants, with UNKNOWN for anything unmatched. The
 * names match the wire strings exactly.
 */
package com.zaldarix.android.api.models

enum class TaskCompletionTypeDao(var apiValue: String) {
    PHOTO("PHOTO"),
    TEMPERATURE("TEMPERATURE"),
    CHECKMARK("CHECKMARK"),
    /**
     * Any other completion type; the task's primitive type then decides how it is completed.
     */
    UNKNOWN("");

    companion object {
        fun fromApiValue(apiValue: String): TaskCompletionTypeDao {
            // The match is exact and case-sensitive: "PHOTO" gives PHOTO, but "photo" or "" gives
            // UNKNOWN, since singleOrNull finds no single match.
            return values().singleOrNull { it.apiValue == apiValue } ?: UNKNOWN
        }
    }
}
