/*
 * The API's event names each map to a constant holding its lowercase wire string. UNKNOWN covers
 * the rest.
 */
package com.zaldarix.android.api.enums

/**
 * Event in the history of a v2 shift pool request; the wire strings match the GraphQL EventType.
 */
enum class ShiftTradeEventType(val apiValue: String) {
    REQUEST_CREATED("request_created"),
    BID_CREATED("bid_created"),
    /**
     * Shares its wire string with ShiftTradeStatus.AWAITING_APPROVAL, but the two are separate
     * types.
     */
    AWAITING_APPROVAL("awaiting_approval"),
    BID_APPROVED("bid_approved"),
    BID_DECLINED("bid_declined"),
    BID_WITHDRAWN("bid_withdrawn"),
    REQUEST_CANCELLED("request_cancelled"),
    REQUEST_DECLINED("request_declined"),
    REQUEST_COMPLETED("request_completed"),
    /**
     * This is distinct from REQUEST_DECLINED, which carries its own wire string.
     */
    REQUEST_FOR_TRADE_DECLINED("request_for_trade_declined"),
    UNKNOWN("unknown")
}
