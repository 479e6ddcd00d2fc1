/*
 * Three plain constants with no fields; wire strings are kept elsewhere.
 */
package com.zaldarix.android.api.enums;

/**
 * Legacy shift pool offer type; SevenEnumHelper maps it to its wire string.
 */
public enum SevenShiftPoolOfferType {
    EVERYONE, ROLE, SPECIFIC
}
