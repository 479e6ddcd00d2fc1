/*
 * Each constant pairs with the lowercase wire string the API uses for that offer type.
 */
package com.zaldarix.android.api.enums

/**
 * Offer type of a v2 shift pool request; the wire strings match the GraphQL OfferType.
 */
enum class ShiftPoolV2OfferType(val apiValue: String) {
    ROLE("role"),
    SCHEDULE("schedule"),
    TRADE_SHIFTS("trade_shifts"),
    EMPLOYEES("employees"),
    COMPANY("company"),
    UNKNOWN("unknown")
}
