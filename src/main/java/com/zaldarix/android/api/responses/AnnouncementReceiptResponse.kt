/*
 * Models an announcement's read receipt, mapped by Gson from JSON and parcelable between Android
 * components. The UUID crosses the parcel as its string form. The nullable read date goes through
 * the readOffsetDateTime and writeOffsetDateTime extension helpers.
 */
package com.zaldarix.android.api.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.zaldarix.android.api.utils.readOffsetDateTime
import com.zaldarix.android.api.utils.writeOffsetDateTime

import java.util.UUID

import org.threeten.bp.OffsetDateTime

data class AnnouncementReceiptResponse (
        @SerializedName("id") val id: UUID,
        @SerializedName("announcement_id") val announcementId: Int,
        @SerializedName("read_date") val readAt: OffsetDateTime?,
        @SerializedName("user_id") val userId: Int) : Parcelable {
    /**
     * Must read in the write order: id, announcement id, read date, user id. UUID.fromString
     * throws if the stored string is not a valid UUID.
     */
    constructor(parcel: Parcel) : this(
            UUID.fromString(parcel.readString()),
            parcel.readInt(),
            parcel.readOffsetDateTime(),
            parcel.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Stored as a string because Parcel has no UUID writer. The constructor rebuilds it with
        // UUID.fromString.
        parcel.writeString(id.toString())
        parcel.writeInt(announcementId)
        parcel.writeOffsetDateTime(readAt)
        parcel.writeInt(userId)
    }

    companion object CREATOR : Parcelable.Creator<AnnouncementReceiptResponse> {
        override fun createFromParcel(parcel: Parcel): AnnouncementReceiptResponse = AnnouncementReceiptResponse(parcel)
        override fun newArray(size: Int): Array<AnnouncementReceiptResponse?> = arrayOfNulls(size)
    }
}
