/*
 * Each constant carries its exact wire string, and fromApiValue maps a string back to its
 * constant.
 */
package com.zaldarix.android.api.enums;

/**
 * Legacy wage type; asString is the wage_type string sent by the API (the same as WageType).
 */
public enum SevenWageType {
    HOURLY("hourly"),
    WEEKLY_SALARY("weekly_salary");

    public final String asString;

    SevenWageType(String asString) {
        this.asString = asString;
    }

    /**
     * An unknown or null string gives HOURLY.
     */
    public static SevenWageType fromApiValue(String apiValue) {
        for (SevenWageType type : values()) {
            // equals is called on the constant's string, so a null argument never throws. The
            // match is case-sensitive: "weekly_salary" gives WEEKLY_SALARY, but "WEEKLY_SALARY"
            // falls through to HOURLY.
            if (type.asString.equals(apiValue)) {
                return type;
            }
        }
        return HOURLY;
    }
}
