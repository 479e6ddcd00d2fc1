/*
 * Maps notification action strings to enum constants, returning UNKNOWN for any string no constant
 * carries, such as "Approved".
 */
package com.zaldarix.android.api.enums

enum class NotificationActionType(val apiValue: String) {
  APPROVED("approved"),
  DECLINED("declined"),
  UNKNOWN("unknown");

  companion object {
    fun fromApiValue(apiValue: String): NotificationActionType {
      return NotificationActionType.values().singleOrNull { it.apiValue == apiValue } ?: NotificationActionType.UNKNOWN
    }
  }
}
