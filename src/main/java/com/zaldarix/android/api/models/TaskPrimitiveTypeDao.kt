/*
 * Maps the primitive type strings used by the API to enum constants.
 */
package com.zaldarix.android.api.models

enum class TaskPrimitiveTypeDao(var apiValue: String) {
    STRING("STRING"),
    DECIMAL("DECIMAL"),
    INTEGER("INTEGER"),
    FILE("FILE"),
    UNKNOWN("");

    companion object {
        /**
         * Scans the constants in declaration order with an exact, case-sensitive match, so a
         * string such as "decimal" finds nothing and returns UNKNOWN.
         */
        fun fromApiValue(apiValue: String): TaskPrimitiveTypeDao {
            for (taskPrimitiveTypeDao in values()) {
                if (taskPrimitiveTypeDao.apiValue == apiValue) {
                    return taskPrimitiveTypeDao
                }
            }

            return UNKNOWN
        }
    }
}
