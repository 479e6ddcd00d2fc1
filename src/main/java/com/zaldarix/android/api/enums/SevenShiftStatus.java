/*
 * Four plain constants with no fields; codes are kept elsewhere.
 */
package com.zaldarix.android.api.enums;

/**
 * Legacy shift status; SevenEnumHelper maps it to and from its integer code.
 */
public enum SevenShiftStatus {
    NONE, SICK, NO_SHOW, LATE
}
