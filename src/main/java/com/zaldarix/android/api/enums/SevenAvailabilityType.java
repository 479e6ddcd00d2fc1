/*
 * Four plain constants with no fields; their integer codes are kept elsewhere.
 */
package com.zaldarix.android.api.enums;

/**
 * Legacy availability type; SevenEnumHelper maps it to and from its integer code.
 */
public enum SevenAvailabilityType {
    NOT_AVAILABLE, AVAILABLE, PARTIAL_AVAILABLE, PARTIAL_NOT_AVAILABLE
}
