/*
 * Converts between the app's Seven* enums and the integer or string codes used for them, mostly as
 * pairs of methods, one for each direction. Each method that turns an enum into a code returns for
 * null the same code its switch falls back on. Each method that reads a code maps unknown input to
 * a fixed enum value, so no method here throws on bad input. Publish option, shift status,
 * availability type, time-off status and logbook category use matching tables both ways, so a
 * constant listed in both switches converts out and back to itself. The pool offer type is only
 * converted to a string.
 */
package com.zaldarix.android.api.enums;

public class SevenEnumHelper {

    /**
     * Codes run 0 to 2 for NOTIFY_ALL, NOTIFY_CHANGES and NOTIFY_NOBODY. Null and any unlisted
     * constant give 0, the same code as NOTIFY_ALL.
     */
    public static int publishOptionToInt(SevenPublishOption option) {
        // Switching on a null enum throws NullPointerException, so null has to be answered before
        // the switch.
        if(option == null) {
            return 0;
        }

        int publishOption;
        switch (option) {
            case NOTIFY_ALL:
                publishOption = 0;
                break;
            case NOTIFY_CHANGES:
                publishOption = 1;
                break;
            case NOTIFY_NOBODY:
                publishOption = 2;
                break;

            default:
                publishOption = 0;
        }

        return publishOption;
    }

    /**
     * Reverses publishOptionToInt. Any code outside 0 to 2, such as -1 or 3, comes back as
     * NOTIFY_ALL.
     */
    public static SevenPublishOption intToPublishOption(int option) {
        SevenPublishOption publishOption;
        switch (option) {
            case 0:
                publishOption = SevenPublishOption.NOTIFY_ALL;
                break;
            case 1:
                publishOption = SevenPublishOption.NOTIFY_CHANGES;
                break;
            case 2:
                publishOption = SevenPublishOption.NOTIFY_NOBODY;
                break;

            default:
                publishOption = SevenPublishOption.NOTIFY_ALL;
                break;
        }

        return publishOption;
    }

    /**
     * Codes 0 to 3 stand for NONE, SICK, NO_SHOW and LATE. Null or an unlisted constant gives 0,
     * which cannot be told apart from NONE.
     */
    public static int shiftStatusToInt(SevenShiftStatus status) {
        if(status == null) {
            return 0;
        }

        int shiftStatus;
        switch (status) {
            case NONE:
                shiftStatus = 0;
                break;
            case SICK:
                shiftStatus = 1;
                break;
            case NO_SHOW:
                shiftStatus = 2;
                break;
            case LATE:
                shiftStatus = 3;
                break;
            default:
                shiftStatus = 0;
        }

        return shiftStatus;
    }

    /**
     * Reverses shiftStatusToInt. Codes outside 0 to 3, such as 4, come back as NONE.
     */
    public static SevenShiftStatus intToShiftStatus(int status) {
        SevenShiftStatus shiftStatus;
        switch (status) {
            case 0:
                shiftStatus = SevenShiftStatus.NONE;
                break;
            case 1:
                shiftStatus = SevenShiftStatus.SICK;
                break;
            case 2:
                shiftStatus = SevenShiftStatus.NO_SHOW;
                break;
            case 3:
                shiftStatus = SevenShiftStatus.LATE;
                break;

            default:
                shiftStatus = SevenShiftStatus.NONE;
                break;
        }

        return shiftStatus;
    }

    /**
     * Gives the strings "all", "role" or "specific". The switch has no default, so null or a
     * constant without a case keeps the initial empty string.
     */
    public static String shiftPoolOfferTypeToString(SevenShiftPoolOfferType type) {
        String pool_type = "";

        if(type == null) { return pool_type; }
        switch(type) {
            case EVERYONE:
                // EVERYONE is written as "all", not as its own lower-cased name.
                pool_type = "all";
                break;
            case ROLE:
                pool_type = "role";
                break;
            case SPECIFIC:
                pool_type = "specific";
                break;
        }

        return pool_type;
    }

    /**
     * Codes 0 to 3 follow the order NOT_AVAILABLE, AVAILABLE, PARTIAL_AVAILABLE,
     * PARTIAL_NOT_AVAILABLE. Null or an unlisted constant gives 0.
     */
    public static int availabilityTypeToInt(SevenAvailabilityType availabilityType) {
        if(availabilityType == null) {
            return 0;
        }

        int availability;
        switch(availabilityType) {
            case NOT_AVAILABLE:
                availability = 0;
                break;
            case AVAILABLE:
                availability = 1;
                break;
            case PARTIAL_AVAILABLE:
                availability = 2;
                break;
            case PARTIAL_NOT_AVAILABLE:
                availability = 3;
                break;
            default:
                availability = 0;
                break;
        }

        return availability;
    }

    /**
     * Reverses availabilityTypeToInt for codes 0 to 3. Any other code, for example 7, yields
     * AVAILABLE.
     */
    public static SevenAvailabilityType intToAvailabilityType(int availabilityType) {
        SevenAvailabilityType availability;
        switch(availabilityType) {
            case 0:
                availability = SevenAvailabilityType.NOT_AVAILABLE;
                break;
            case 1:
                availability = SevenAvailabilityType.AVAILABLE;
                break;
            case 2:
                availability = SevenAvailabilityType.PARTIAL_AVAILABLE;
                break;
            case 3:
                availability = SevenAvailabilityType.PARTIAL_NOT_AVAILABLE;
                break;
            default:
                availability = SevenAvailabilityType.AVAILABLE;
                break;
        }

        return availability;
    }

    /**
     * DOLLAR, NUMBER and PERCENTAGE become their lower-case names. TEXT, null and any other
     * constant all give "text".
     */
    public static String logbookCategoryTypeToString(SevenLogbookCategoryType logbookCategoryType) {
        String type = "text";

        if(logbookCategoryType == null) {
            return type;
        }

        switch (logbookCategoryType) {
            case DOLLAR:
                type = "dollar";
                break;
            case NUMBER:
                type = "number";
                break;
            case PERCENTAGE:
                type = "percentage";
                break;
            default:
                type = "text";
        }

        return type;
    }

    /**
     * A String switch matches with equals, so the match is exact and case-sensitive: "Dollar" or "
     * dollar" falls through to TEXT.
     */
    public static SevenLogbookCategoryType logbookCategoryStringToType(String logbookCategoryType) {
        SevenLogbookCategoryType type = SevenLogbookCategoryType.TEXT;

        // A switch on a null String throws NullPointerException, so null must return TEXT here.
        if(logbookCategoryType == null) {
            return type;
        }

        switch (logbookCategoryType) {
            case "dollar":
                type = SevenLogbookCategoryType.DOLLAR;
                break;
            case "number":
                type = SevenLogbookCategoryType.NUMBER;
                break;
            case "percentage":
                type = SevenLogbookCategoryType.PERCENTAGE;
                break;
            default:
                type = SevenLogbookCategoryType.TEXT;
        }

        return type;
    }

    /**
     * STATUS_PENDING gives 0 and STATUS_APPROVED gives 1. Null and any other constant keep the
     * initial 0.
     */
    public static int sevenTimeOffStatustoInt(SevenTimeOffStatus status) {
        if(status == null) {
            return 0;
        }

        int _status = 0;
        switch (status) {
            case STATUS_PENDING:
                _status = 0;
                break;
            case STATUS_APPROVED:
                _status = 1;
                break;
        }
        return _status;
    }

    /**
     * Every code except 1 comes back as STATUS_PENDING, for example 0, -1 or 5.
     */
    public static SevenTimeOffStatus intToSevenTimeOffStatus(int status) {
        switch (status) {
            case 0:
                return SevenTimeOffStatus.STATUS_PENDING;
            case 1:
                return SevenTimeOffStatus.STATUS_APPROVED;
            default:
                return SevenTimeOffStatus.STATUS_PENDING;
        }
    }

}
