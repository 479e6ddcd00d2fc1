/*
 * Holds one week's totals of shifts, hours, pay and tips. Gson fills it from JSON through the
 * SerializedName keys, and it moves between Android components as a Parcelable. The parcel
 * constructor reads the fields in exactly the order writeToParcel writes them, and the locale
 * travels as a string through LocaleUtil. CREATOR rebuilds instances through that constructor.
 */
package com.zaldarix.android.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zaldarix.android.api.utils.LocaleUtil
import java.util.Locale

data class WeeklyReport(
        @SerializedName("shifts_worked")
        val shiftsWorked: Int = 0,
        @SerializedName("shifts_scheduled")
        val shiftsScheduled: Int = 0,
        @SerializedName("hours_worked")
        val hoursWorked: Double = 0.0,
        @SerializedName("hours_scheduled")
        val hoursScheduled: Double = 0.0,
        @SerializedName("pay_earned")
        val payEarned: Double = 0.0,
        @SerializedName("pay_scheduled")
        val payScheduled: Double = 0.0,
        @SerializedName("tips_earned")
        val tipsEarned: Double = 0.0,
        @SerializedName("locale")
        val locale: Locale = Locale.getDefault()
): Parcelable {

    /**
     * Reads must match the write order in writeToParcel field by field. Swapping two reads of the
     * same type would not fail; it would swap the values.
     */
    constructor(parcel: Parcel): this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            LocaleUtil.convertStringToLocale(parcel.readString())
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(shiftsWorked)
        parcel.writeInt(shiftsScheduled)
        parcel.writeDouble(hoursWorked)
        parcel.writeDouble(hoursScheduled)
        parcel.writeDouble(payEarned)
        parcel.writeDouble(payScheduled)
        parcel.writeDouble(tipsEarned)
        // The locale is written last, so the parcel constructor must read it last.
        parcel.writeString(LocaleUtil.convertLocaleToString(locale))
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WeeklyReport> {
        override fun createFromParcel(parcel: Parcel): WeeklyReport {
            return WeeklyReport(parcel)
        }

        override fun newArray(size: Int): Array<WeeklyReport?> {
            return arrayOfNulls(size)
        }
    }
}
