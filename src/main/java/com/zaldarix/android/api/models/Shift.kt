/*
 * A work shift record that Gson fills from the JSON keys named in each @SerializedName, and that
 * Android can pass between components as a Parcel. Every parameter has a default, so a Shift can
 * also be built with no arguments. writeToParcel writes the fields in declaration order, and the
 * Parcel constructor reads them back in that same order. The two must always change together, or
 * later fields will be read from the wrong bytes. CREATOR is the entry point Android uses to
 * rebuild a Shift through that constructor.
 */
package com.zaldarix.android.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zaldarix.android.api.enums.OpenShiftOfferType
import com.zaldarix.android.api.enums.ShiftStatus
import com.zaldarix.android.api.utils.readLocalDateTime
import com.zaldarix.android.api.utils.readOffsetDateTime
import com.zaldarix.android.api.utils.writeLocalDateTime
import com.zaldarix.android.api.utils.writeOffsetDateTime
import org.threeten.bp.LocalDateTime
import org.threeten.bp.OffsetDateTime

data class Shift(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("start") var start: LocalDateTime = LocalDateTime.now(),
    @SerializedName("end") var end: LocalDateTime = LocalDateTime.now(),
    @SerializedName("close") val close: Boolean = false,
    @SerializedName("bd") val businessDecline: Boolean = false,
    @SerializedName("open") val isOpen: Boolean = false,
    @SerializedName("draft") val isDraft: Boolean = true,
    @SerializedName("deleted") val isDeleted: Boolean = false,
    @SerializedName("last_published") val lastPublished: LocalDateTime? = null,
    @SerializedName("location_id") val locationId: Int = 0,
    @SerializedName("role_id") val roleId: Int = 0,
    @SerializedName("user_id") val userId: Int = 0,
    @SerializedName("department_id") val departmentId: Int = 0,
    @SerializedName("status") val status: ShiftStatus = ShiftStatus.NONE,
    @SerializedName("notes") val notes: String = "",
    @SerializedName("station") val station: Int = 0,
    @SerializedName("station_name") val stationName: String? = null,
    @SerializedName("open_offer_type") val openShiftOfferType: OpenShiftOfferType = OpenShiftOfferType.SINGLE_LOCATION,
    @SerializedName("startISO8601") val startIso: OffsetDateTime = OffsetDateTime.now(),
    @SerializedName("endISO8601") val endIso: OffsetDateTime = OffsetDateTime.now()
) : Parcelable {
    /**
     * Each read here matches one write in writeToParcel, in the same position. The !! on start,
     * end, status, notes, openShiftOfferType and startIso expects those slots to hold non-null
     * values. endIso falls back to the current time instead. lastPublished and stationName stay
     * nullable.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readLocalDateTime()!!,
        source.readLocalDateTime()!!,
        source.readByte() != 0.toByte(),
        source.readByte() != 0.toByte(),
        source.readByte() != 0.toByte(),
        source.readByte() != 0.toByte(),
        source.readByte() != 0.toByte(),
        source.readLocalDateTime(),
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readParcelable<ShiftStatus>(ShiftStatus::class.java.classLoader)!!,
        source.readString()!!,
        source.readInt(),
        source.readString(),
        source.readParcelable<OpenShiftOfferType>(OpenShiftOfferType::class.java.classLoader)!!,
        source.readOffsetDateTime()!!,
        source.readOffsetDateTime() ?: OffsetDateTime.now()
    )

    /**
     * Returns 0 because nothing written here is a special object such as a file descriptor.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeLocalDateTime(start)
        dest.writeLocalDateTime(end)
        // Each Boolean takes one byte, 1 for true and 0 for false. For example, close = true
        // writes 1, which the constructor reads back as 1 != 0, giving true.
        dest.writeByte((if (close) 1 else 0).toByte())
        dest.writeByte((if (businessDecline) 1 else 0).toByte())
        dest.writeByte((if (isOpen) 1 else 0).toByte())
        dest.writeByte((if (isDraft) 1 else 0).toByte())
        dest.writeByte((if (isDeleted) 1 else 0).toByte())
        // lastPublished is nullable, and its matching read in the constructor is the only
        // LocalDateTime read without !!.
        dest.writeLocalDateTime(lastPublished)
        dest.writeInt(locationId)
        dest.writeInt(roleId)
        dest.writeInt(userId)
        dest.writeInt(departmentId)
        // Both enums are written as Parcelables and read back using their own class's class
        // loader.
        dest.writeParcelable(status, flags)
        dest.writeString(notes)
        dest.writeInt(station)
        dest.writeString(stationName)
        dest.writeParcelable(openShiftOfferType, flags)
        dest.writeOffsetDateTime(startIso)
        dest.writeOffsetDateTime(endIso)
    }

    /**
     * Android looks up this CREATOR to rebuild Shift objects. newArray returns an array filled
     * with nulls.
     */
    companion object CREATOR : Parcelable.Creator<Shift> {
        override fun createFromParcel(source: Parcel): Shift = Shift(source)
        override fun newArray(size: Int): Array<Shift?> = arrayOfNulls(size)
    }
}
