/*
 * Holds time-clock and payroll settings that Gson fills from the JSON keys in the @SerializedName
 * annotations, and that travel between Android components as a Parcelable. Every property has a
 * default (false, 0, PayrollFrequency.UNKNOWN or null). writeToParcel writes the fields in a fixed
 * order, the Parcel constructor reads them back in that same order, and CREATOR hands that
 * constructor to Android.
 */
package com.zaldarix.android.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zaldarix.android.api.enums.PayrollFrequency
import com.zaldarix.android.api.utils.readLocalDate
import com.zaldarix.android.api.utils.writeLocalDate
import org.threeten.bp.LocalDate

class TimeClockingSettings(
    @SerializedName("has_7punches_enabled")
    val has7punchesEnabled: Boolean = false,

    @SerializedName("has_7punches_enabled_and_setup")
    val has7punchesEnabledAndSetup: Boolean = false,

    @SerializedName("pos_integration_enabled")
    val posIntegrationEnabled: Boolean = false,

    @SerializedName("pos_integration_enabled_and_setup")
    val posIntegrationEnabledAndSetup: Boolean = false,

    @SerializedName("punch_allowance_grace_minutes")
    val punchAllowanceGraceMinutes: Int = 0,

    @SerializedName("view_own_timesheet")
    val viewOwnTimeSheet: Boolean = false,

    @SerializedName("use_custom_breaks")
    val useCustomBreaks: Boolean = false,

    @SerializedName("payroll_frequency")
    val payrollFrequency: PayrollFrequency = PayrollFrequency.UNKNOWN,

    @SerializedName("payroll_chosen_date")
    val payrollChosenDate: LocalDate? = null,

    @SerializedName("picture_punch_enabled")
    val hasPicturePunchEnabled: Boolean = false,

    @SerializedName("employee_7punches_access")
    val employeeCanSignIn: Boolean = false,

    @SerializedName("missing_punch_alerts_enabled")
    val missingPunchAlertsEnabled: Boolean = false
) : Parcelable {

    // Reads fields in the same order writeToParcel writes them
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readParcelable<PayrollFrequency>(PayrollFrequency::class.java.classLoader)!!,
        parcel.readLocalDate(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte()
    )

    /**
     * Booleans go out as one byte, 1 or 0; the reader treats any nonzero byte as true. The write
     * order is the format, so a new field must go at the same position here and in the Parcel
     * constructor, or every later field reads the wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (has7punchesEnabled) 1 else 0)
        parcel.writeByte(if (has7punchesEnabledAndSetup) 1 else 0)
        parcel.writeByte(if (posIntegrationEnabled) 1 else 0)
        parcel.writeByte(if (posIntegrationEnabledAndSetup) 1 else 0)
        // Written as a plain Int with no range check, so a negative grace value such as -5 comes
        // back as -5.
        parcel.writeInt(punchAllowanceGraceMinutes)
        parcel.writeByte(if (viewOwnTimeSheet) 1 else 0)
        parcel.writeByte(if (useCustomBreaks) 1 else 0)
        // The reading side applies !! to this value, which matches the non-null payrollFrequency
        // property.
        parcel.writeParcelable(payrollFrequency, flags)
        // The nullable date goes through writeLocalDate and must be read back with readLocalDate
        // at the same position.
        parcel.writeLocalDate(payrollChosenDate)
        parcel.writeByte(if (hasPicturePunchEnabled) 1 else 0)
        parcel.writeByte(if (employeeCanSignIn) 1 else 0)
        parcel.writeByte(if (missingPunchAlertsEnabled) 1 else 0)
    }

    /**
     * Returns 0 because none of the written fields holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR produces the static CREATOR field that Android looks up to
     * rebuild this class.
     */
    companion object CREATOR : Parcelable.Creator<TimeClockingSettings> {
        override fun createFromParcel(parcel: Parcel): TimeClockingSettings = TimeClockingSettings(parcel)

        /**
         * The array starts with every slot null, one per requested size.
         */
        override fun newArray(size: Int): Array<TimeClockingSettings?> = arrayOfNulls(size)
    }
}
