package com.zaldarix.android.api.type

import com.apollographql.apollo.api.EnumValue

enum class ShiftPoolStatus(override val rawValue: String) : EnumValue {
  PENDING("pending"),
  /**
   * Bid picked and pending approval of manager
   */
  AWAITING_APPROVAL("awaiting_approval"),
  COMPLETED("completed"),
  CANCELLED("cancelled"),
  /**
   * Bid declined by manager
   */
  DECLINED("declined"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Unknown pool statuses resolve to UNKNOWN__, so callers must handle it alongside the listed
     * states.
     */
    fun safeValueOf(rawValue: String): ShiftPoolStatus {
      return values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}
