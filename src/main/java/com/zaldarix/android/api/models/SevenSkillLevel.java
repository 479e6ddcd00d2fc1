/*
 * Each constant carries a fixed integer code, and fromApiValue maps a code back to its constant.
 */
package com.zaldarix.android.api.models;

/**
 * Legacy skill level; asInt is the skill_level code sent by the API (the same codes as SkillLevel).
 */
public enum SevenSkillLevel {
    BEGINNER(1),
    INTERMEDIATE(2),
    EXPERIENCED(3);

    public final int asInt;

    SevenSkillLevel(int asInt) {
        this.asInt = asInt;
    }

    /**
     * An unknown code gives BEGINNER.
     */
    public static SevenSkillLevel fromApiValue(int apiValue) {
        // Scans the three constants: 3 gives EXPERIENCED, while 0 or 4 match nothing and fall
        // through to BEGINNER.
        for (SevenSkillLevel level : values()) {
            if (level.asInt == apiValue) {
                return level;
            }
        }
        return BEGINNER;
    }
}
