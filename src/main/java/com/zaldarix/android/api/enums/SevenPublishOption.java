/*
 * Three plain constants with no fields; codes are kept elsewhere.
 */
package com.zaldarix.android.api.enums;

/**
 * Legacy schedule publish option; SevenEnumHelper maps it to and from its integer code.
 */
public enum SevenPublishOption {
    NOTIFY_ALL, NOTIFY_CHANGES, NOTIFY_NOBODY
}
