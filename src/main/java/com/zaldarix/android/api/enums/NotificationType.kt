/*
 * Maps the notification-type strings the app receives to enum constants; unlike the parcelable
 * enums alongside it, it has no parcel support and offers only fromApiValue for conversion.
 */
package com.zaldarix.android.api.enums

/**
 * The Types of notifications that can be received by the app
 */
enum class NotificationType(val apiValue: String) {
  AVAILABILITY_REPEATING("repeating_availability_approved_declined"),
  AVAILABILITY_WEEKLY("weekly_availability_approved_declined"),
  SCHEDULE_PUBLISHED("schedule_published"),
  SHIFT_APPROVED_DENIED("shift_approved_denied"),
  SHIFT_TAKEN("shift_taken"),
  SHIFT_UP_FOR_GRABS("shift_up_for_grabs"),
  /**
   * This string does not follow the constant name, so lookups must use "publish_shift_open" and
   * not a value built from the name.
   */
  OPEN_SHIFTS_PUBLISHED("publish_shift_open"),
  TIME_OFF("timeoff_approved_declined"),
  SHIFT_TRADE_REQUEST("shift_pool_trade_request"),
  SHIFT_TRADE_TRADEE_DELETED("shift_pool_trade_notify_tradee_deleted"),
  SHIFT_TRADE_TRADER_DELETED("shift_pool_trade_notify_trader_deleted"),
  /**
   * The two cancellation strings put trader and tradee in the opposite order to the constant
   * names: this one is "trader_tradee", while SHIFT_TRADE_TRADER_CANCELED is "tradee_trader".
   */
  SHIFT_TRADE_TRADEE_CANCELED("shift_pool_trade_notify_trader_tradee_canceled"),
  SHIFT_TRADE_TRADER_CANCELED("shift_pool_trade_notify_tradee_trader_canceled"),
  SHIFT_TRADE_TRADEE_MANAGER_APPROVED("shift_pool_trade_notify_tradee_manager_approved"),
  SHIFT_TRADE_TRADEE_MANAGER_DECLINED("shift_pool_trade_notify_tradee_manager_declined"),
  SHIFT_TRADE_TRADER_MANAGER_APPROVED("shift_pool_trade_notify_trader_manager_approved"),
  SHIFT_TRADE_TRADER_MANAGER_DECLINED("shift_pool_trade_notify_trader_manager_declined"),
  SHIFT_TRADE_TRADER_TRADEE_ACCEPTED("shift_pool_trade_notify_trader_tradee_accepted"),
  SHIFT_TRADE_TRADER_TRADEE_DECLINED("shift_pool_trade_notify_trader_tradee_declined"),
  SHIFT_TRADE_TRADER_TRADE_COMPLETE("shift_pool_trade_notify_trader_completed"),
  UNKNOWN("unknown");

  companion object {
    /**
     * Linear, case-sensitive scan; an unmatched type falls back to UNKNOWN.
     */
    fun fromApiValue(apiValue: String): NotificationType {
      return NotificationType.values().singleOrNull { it.apiValue == apiValue } ?: NotificationType.UNKNOWN
    }
  }
}
