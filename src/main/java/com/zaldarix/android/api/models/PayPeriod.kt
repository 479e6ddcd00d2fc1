/*
 * Models a pay period that Gson fills from JSON keys and that Android passes between components as
 * a Parcelable. The parcel constructor must read fields in the order writeToParcel writes them.
 */
package com.zaldarix.android.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zaldarix.android.api.utils.readLocalDate
import com.zaldarix.android.api.utils.writeLocalDate
import org.threeten.bp.LocalDate

data class PayPeriod(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("start")
    val startDate: LocalDate = LocalDate.now(),
    @SerializedName("end")
    val endDate: LocalDate = LocalDate.now(),
    @SerializedName("all_punches_approved")
    val allPunchesApproved: Boolean = false
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readLocalDate()!!,
        parcel.readLocalDate()!!,
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeLocalDate(startDate)
        parcel.writeLocalDate(endDate)
        // The flag is stored as byte 1 or 0, and the constructor reads any nonzero byte as true.
        parcel.writeByte(if (allPunchesApproved) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PayPeriod> {
        override fun createFromParcel(parcel: Parcel): PayPeriod {
            return PayPeriod(parcel)
        }

        override fun newArray(size: Int): Array<PayPeriod?> {
            return arrayOfNulls(size)
        }
    }
}
