/*
 * Holds addon settings that Gson fills from snake_case JSON keys and that Android passes between
 * components as a Parcelable. The parcel constructor reads fields in the same order writeToParcel
 * writes them: two booleans as bytes, the frequency as a nested Parcelable, then the optional date
 * through the readLocalDate and writeLocalDate helpers. The CREATOR companion rebuilds instances
 * from a parcel.
 */
package com.zaldarix.android.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zaldarix.android.api.enums.PayrollFrequency
import com.zaldarix.android.api.utils.readLocalDate
import com.zaldarix.android.api.utils.writeLocalDate
import org.threeten.bp.LocalDate

data class SevenPunchesAddonDetails (

    @SerializedName("view_own_timesheet")
    val viewOwnTimesheet: Boolean = false,

    @SerializedName("use_custom_breaks")
    val useCustomBreaks: Boolean = false,

    @SerializedName("payroll_frequency")
    var payrollFrequency: PayrollFrequency = PayrollFrequency.UNKNOWN,

    @SerializedName("payroll_chosen_date")
    var payrollChosenDate: LocalDate? = null,

): Parcelable {
    /**
     * The read order must match writeToParcel exactly, because changing one without the other
     * shifts every later field; the !! throws if the parcel held a null frequency.
     */
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readParcelable(PayrollFrequency::class.java.classLoader)!!,
        parcel.readLocalDate()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each boolean is stored as one byte, 1 or 0, and the constructor treats any nonzero byte
        // as true.
        parcel.writeByte(if (viewOwnTimesheet) 1 else 0)
        parcel.writeByte(if (useCustomBreaks) 1 else 0)
        parcel.writeParcelable(payrollFrequency, flags)
        parcel.writeLocalDate(payrollChosenDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SevenPunchesAddonDetails> {
        override fun createFromParcel(parcel: Parcel): SevenPunchesAddonDetails {
            return SevenPunchesAddonDetails(parcel)
        }

        override fun newArray(size: Int): Array<SevenPunchesAddonDetails?> {
            return arrayOfNulls(size)
        }
    }

}
