/*
 * Maps resume role strings to enum constants. A Parcel stores only the apiValue string, and
 * CREATOR rebuilds the constant by looking that string up with fromApiValue.
 */
package com.zaldarix.android.api.enums

import android.os.Parcel
import android.os.Parcelable

enum class ResumeRole(val apiValue: String) : Parcelable {
    BARBACK("barback"),
    BARISTA("barista"),
    BARTENDER("bartender"),
    CASHIER("cashier"),
    CATERING("catering"),
    CHEF("chef"),
    COOK("cook"),
    LINE_COOK("line_cook"),
    PREP_COOK("prep_cook"),
    CREW_MEMBER("crew_member"),
    DISHWASHER("dishwasher"),
    DRIVER("driver"),
    EXPO("expo"),
    FOOD_RUNNER("food_runner"),
    HOST("host"),
    MANAGER("manager"),
    SERVER("server"),
    SUPERVISOR("supervisor"),
    OTHER("other"),
    UNKNOWN("unknown");

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.apiValue)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ResumeRole> {
            override fun createFromParcel(parcel: Parcel): ResumeRole = fromApiValue(parcel.readString()!!)
            override fun newArray(size: Int): Array<ResumeRole?> = arrayOfNulls(size)
        }

        /**
         * singleOrNull needs exactly one match. Every apiValue here is different, so "line_cook"
         * gives LINE_COOK and an unlisted string such as "sommelier" gives UNKNOWN. If two
         * constants ever shared a string, that string would decode to UNKNOWN.
         */
        fun fromApiValue(apiValue: String): ResumeRole =
            values().singleOrNull { it.apiValue == apiValue } ?: UNKNOWN
    }
}
