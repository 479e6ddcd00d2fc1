/*
 * Two plain constants with no fields; codes are kept elsewhere.
 */
package com.zaldarix.android.api.enums;

/**
 * Legacy time off status; SevenEnumHelper maps it to and from its integer code.
 */
public enum SevenTimeOffStatus {
    STATUS_PENDING, STATUS_APPROVED
}
