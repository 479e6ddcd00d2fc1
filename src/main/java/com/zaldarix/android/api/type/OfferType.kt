/*
 * Maps offer type strings used by the GraphQL API to enum constants that hold those strings.
 */
package com.zaldarix.android.api.type

import com.apollographql.apollo.api.EnumValue

enum class OfferType(override val rawValue: String) : EnumValue {
  ROLE("role"),
  SCHEDULE("schedule"),
  TRADE_SHIFTS("trade_shifts"),
  EMPLOYEES("employees"),
  COMPANY("company"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Any string with no match, even "Role" differing only in case, returns UNKNOWN__ rather than
     * throwing.
     */
    fun safeValueOf(rawValue: String): OfferType {
      return values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}
