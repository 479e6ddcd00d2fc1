/*
 * Bundles an announcement with a user, recipients, receipts, a snapshot flag and roster talk
 * filters as Gson parses them, and makes the bundle parcelable. The nested announcement and user
 * travel as parcelables, the three lists as typed lists, and the flag as a single byte.
 */
package com.zaldarix.android.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zaldarix.android.api.responses.AnnouncementReceiptResponse

data class AnnouncementContainer(
    @SerializedName("announcement")
    val announcement: Announcement = Announcement(),
    @SerializedName("user")
    val user: User = User(),
    @SerializedName("announcement_recipients")
    val recipients: List<AnnouncementRecipient> = emptyList(),
    @SerializedName("receipts")
    val receipts: List<AnnouncementReceiptResponse> = emptyList(),
    @SerializedName("created_with_snapshot")
    val isCreatedWithSnapshotReceipts: Boolean = true,
    @SerializedName("roster_talk_filters")
    val rosterTalkFilters: List<RosterTalkFilter> = emptyList()
) : Parcelable {
    /**
     * Reads in the same order writeToParcel writes. Every nested value is asserted non-null, and
     * any non-zero flag byte becomes true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(Announcement::class.java.classLoader)!!,
        parcel.readParcelable(User::class.java.classLoader)!!,
        parcel.createTypedArrayList(AnnouncementRecipient.CREATOR)!!,
        parcel.createTypedArrayList(AnnouncementReceiptResponse.CREATOR)!!,
        parcel.readByte() != 0.toByte(),
        parcel.createTypedArrayList(RosterTalkFilter.CREATOR)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(announcement, flags)
        parcel.writeParcelable(user, flags)
        parcel.writeTypedList(recipients)
        parcel.writeTypedList(receipts)
        // The boolean is written as 1 or 0, which the parcel constructor reads back by comparing
        // with zero.
        parcel.writeByte(if (isCreatedWithSnapshotReceipts) 1 else 0)
        parcel.writeTypedList(rosterTalkFilters)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AnnouncementContainer> {
        override fun createFromParcel(parcel: Parcel): AnnouncementContainer {
            return AnnouncementContainer(parcel)
        }

        override fun newArray(size: Int): Array<AnnouncementContainer?> {
            return arrayOfNulls(size)
        }
    }
}
