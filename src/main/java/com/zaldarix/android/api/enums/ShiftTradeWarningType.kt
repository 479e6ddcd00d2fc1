/*
 * The single constant holds "unknown" as its wire string.
 */
package com.zaldarix.android.api.enums

/**
 * Type of a warning on a v2 shift pool request. No warning type is known to the app yet, so every
 * wire string reads as UNKNOWN.
 */
enum class ShiftTradeWarningType(val apiValue: String) {
    UNKNOWN("unknown")
}
