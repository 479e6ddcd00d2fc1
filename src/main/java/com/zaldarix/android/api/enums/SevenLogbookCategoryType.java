/*
 * Four plain constants with no fields; wire values are kept elsewhere.
 */
package com.zaldarix.android.api.enums;

/**
 * Legacy log book category type; SevenEnumHelper maps it to and from its wire value.
 */
public enum SevenLogbookCategoryType {
    TEXT, DOLLAR, NUMBER, PERCENTAGE
}
