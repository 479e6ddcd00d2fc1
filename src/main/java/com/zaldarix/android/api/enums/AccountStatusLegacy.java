/*
 * With statuses indexed by code, code 2 reads as ACTIVE.
 */
package com.zaldarix.android.api.enums;

/**
 * Legacy account status, indexed by the API's status code (0 to 4), so the order matters.
 */
public enum AccountStatusLegacy {
    TRIAL, EXPIRED, ACTIVE, DELINQUENT, CANCELLED
}
