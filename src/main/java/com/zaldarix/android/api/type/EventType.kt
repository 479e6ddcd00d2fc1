package com.zaldarix.android.api.type

import com.apollographql.apollo.api.EnumValue

enum class EventType(override val rawValue: String) : EnumValue {
  REQUEST_CREATED("request_created"),
  BID_CREATED("bid_created"),
  /**
   * Bidder picked OR given by Managers
   */
  AWAITING_APPROVAL("awaiting_approval"),
  BID_APPROVED("bid_approved"),
  BID_DECLINED("bid_declined"),
  BID_WITHDRAWN("bid_withdrawn"),
  REQUEST_CANCELLED("request_cancelled"),
  REQUEST_DECLINED("request_declined"),
  /**
   * Request has a bid approved
   */
  REQUEST_COMPLETED("request_completed"),
  /**
   * Requested does not have permission to trade that shift
   */
  REQUEST_FOR_TRADE_DECLINED("request_for_trade_declined"),
  /**
   * Fallback for raw values this client doesn't list; never sent as a real event.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Unlisted server values fall back to UNKNOWN__ instead of throwing, so new event kinds don't
     * break parsing.
     */
    fun safeValueOf(rawValue: String): EventType {
      return values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}
