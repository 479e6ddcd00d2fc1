/*
 * Models an announcement that Gson parses and that can be parcelled between Android components.
 * Defaults allow an empty instance, whose creation time is the current moment.
 */
package com.zaldarix.android.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zaldarix.android.api.utils.readZonedDateTime
import com.zaldarix.android.api.utils.writeZonedDateTime
import org.threeten.bp.ZonedDateTime

data class Announcement(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("message")
    val message: String = "",
    @SerializedName("user_id")
    val userId: Int = 0,
    @SerializedName("attachment")
    val attachments: List<AttachmentDto>? = null,
    @SerializedName("created")
    val createdAt: ZonedDateTime = ZonedDateTime.now()
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them: id, message, user id,
     * attachments, creation time. Changing either side alone shifts every later field. Message and
     * timestamp are asserted non-null, while attachments may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.createTypedArrayList(AttachmentDto.CREATOR),
        parcel.readZonedDateTime()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(message)
        parcel.writeInt(userId)
        parcel.writeTypedList(attachments)
        parcel.writeZonedDateTime(createdAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Announcement> {
        override fun createFromParcel(parcel: Parcel): Announcement {
            return Announcement(parcel)
        }

        override fun newArray(size: Int): Array<Announcement?> {
            return arrayOfNulls(size)
        }
    }
}
