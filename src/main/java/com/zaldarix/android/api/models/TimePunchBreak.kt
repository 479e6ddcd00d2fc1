/*
 * Holds one break record, with Gson key names and Parcelable support built the same way as in
 * TimePunch. The Parcel constructor must read the fields in the same order that writeToParcel
 * writes them. The default startTime is the local time with nanoseconds cleared, taken when the
 * object is built. endTime stays null unless a value is given.
 */
package com.zaldarix.android.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zaldarix.android.api.utils.readLocalDateTime
import com.zaldarix.android.api.utils.writeLocalDateTime
import org.threeten.bp.LocalDateTime

data class TimePunchBreak(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("user_id") val userId: Int = 0,
    @SerializedName("custom_break_id") var customBreakId: Int = 0,
    @SerializedName("paid") val isPaid: Boolean = false,
    @SerializedName("in") var startTime: LocalDateTime = LocalDateTime.now().withNano(0),
    @SerializedName("out") var endTime: LocalDateTime? = null
) : Parcelable {
    // False is 0, and True is any other number
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readLocalDateTime()!!,
        parcel.readLocalDateTime()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(userId)
        parcel.writeInt(customBreakId)
        parcel.writeByte(if (isPaid) 1 else 0)
        parcel.writeLocalDateTime(startTime)
        // endTime may be written as null. startTime must not be, because the reader forces it with
        // !!.
        parcel.writeLocalDateTime(endTime)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TimePunchBreak> {
        override fun createFromParcel(parcel: Parcel) = TimePunchBreak(parcel)

        override fun newArray(size: Int): Array<TimePunchBreak?> = arrayOfNulls(size)
    }
}
