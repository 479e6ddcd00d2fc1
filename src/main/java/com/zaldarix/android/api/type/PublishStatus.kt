/*
 * Holds publish states as enum constants paired with their API strings.
 */
package com.zaldarix.android.api.type

import com.apollographql.apollo.api.EnumValue

enum class PublishStatus(override val rawValue: String) : EnumValue {
  PUBLISHED("published"),
  DRAFT("draft"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Exact match only, so "draft" gives DRAFT, while "Draft" or an empty string gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): PublishStatus {
      return values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}
