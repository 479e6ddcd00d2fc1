/*
 * Holds one channel post mapped from JSON through Gson's SerializedName names, and lets it be
 * passed between Android components as a Parcelable. The Parcel constructor reads the seven fields
 * back in exactly the order writeToParcel writes them, so adding or moving a field means changing
 * both together. CREATOR sends unmarshalling to that constructor.
 */
package com.zaldarix.android.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zaldarix.android.api.utils.readZonedDateTime
import com.zaldarix.android.api.utils.writeZonedDateTime
import org.threeten.bp.ZonedDateTime

data class ChannelPost (
    @SerializedName("id") val id: Int = 0,
    @SerializedName("channel_id") val channelId: Int = 0,
    @SerializedName("user_id") val userId: Int = 0,
    @SerializedName("message") val message: String = "",
    @SerializedName("channel_message_comment_count") var numComments: Int = 0,
    @SerializedName("created") val createdAt: ZonedDateTime = ZonedDateTime
        .now()
        .withNano(0),
    @SerializedName("attachment") val attachment: LegacyAttachmentDto? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        id = parcel.readInt(),
        channelId = parcel.readInt(),
        userId = parcel.readInt(),
        message = parcel.readString()!!,
        numComments = parcel.readInt(),
        createdAt = parcel.readZonedDateTime()!!,
        attachment = parcel.readParcelable(LegacyAttachmentDto::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(channelId)
        parcel.writeInt(userId)
        parcel.writeString(message)
        parcel.writeInt(numComments)
        parcel.writeZonedDateTime(createdAt)
        // The attachment may be null, and the matching readParcelable rebuilds it using
        // LegacyAttachmentDto's class loader.
        parcel.writeParcelable(attachment, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives Android the static CREATOR field it looks up when
     * unmarshalling.
     */
    companion object CREATOR : Parcelable.Creator<ChannelPost> {
        override fun createFromParcel(parcel: Parcel): ChannelPost {
            return ChannelPost(parcel)
        }

        override fun newArray(size: Int): Array<ChannelPost?> {
            return arrayOfNulls(size)
        }
    }
}
