package com.zaldarix.android.api.type

import com.apollographql.apollo.api.EnumValue

/**
 * An attendance status of an individual assignment/shift
 */
enum class AttendanceStatus(override val rawValue: String) : EnumValue {
  NONE("none"),
  /**
   * Ringing in sick
   */
  SICK("sick"),
  /**
   * Running late
   */
  LATE("late"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Matches rawValue exactly and case-sensitively; any unrecognised value, including an empty
     * string, maps to UNKNOWN__ rather than throwing.
     */
    fun safeValueOf(rawValue: String): AttendanceStatus {
      return values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}
