/*
 * Chooses which numeric keyboard the task input dialog sets.
 */
package com.zaldarix.android.tasks.utils

enum class TaskInputType {
    INTEGER,
    DECIMAL
}
