/*
 * Each constant carries a fixed integer code, and fromApiValue maps a code back to its constant.
 */
package com.zaldarix.android.api.enums;

/**
 * Legacy user type; asInt is the user_type_id sent by the API (the same codes as UserType).
 */
public enum SevenUserType {
    EMPLOYEE(1),
    EMPLOYER(2),
    MANAGER(3),
    ASSISTANT_MANAGER(4);

    public final int asInt;

    SevenUserType(int asInt) {
        this.asInt = asInt;
    }

    /**
     * An unknown code gives EMPLOYEE, the least privileged type.
     */
    public static SevenUserType fromApiValue(int apiValue) {
        // A linear scan over the four constants: 3 gives MANAGER, while 0 or 5 match nothing and
        // fall through to EMPLOYEE.
        for (SevenUserType type : values()) {
            if (type.asInt == apiValue) {
                return type;
            }
        }
        return EMPLOYEE;
    }
}
