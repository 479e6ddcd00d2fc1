/*
 * Each constant pairs with its lowercase wire string; unlike the sibling v2 enums, there is no
 * UNKNOWN constant.
 */
package com.zaldarix.android.api.enums

/**
 * Status of a v2 shift pool (trade) request; the wire strings match the GraphQL ShiftPoolStatus.
 */
enum class ShiftTradeStatus(val apiValue: String) {
    PENDING("pending"),
    AWAITING_APPROVAL("awaiting_approval"),
    COMPLETED("completed"),
    CANCELLED("cancelled"),
    DECLINED("declined")
}
