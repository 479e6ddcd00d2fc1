/*
 * Carries one comment on a channel post, mapped from JSON through Gson field names and made
 * Parcelable. The Parcel constructor reads the six fields back in the order writeToParcel writes
 * them, so adding or moving a field means changing both together. Unlike the other fields, id is
 * mutable and can be changed after construction.
 */
package com.zaldarix.android.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zaldarix.android.api.utils.readZonedDateTime
import com.zaldarix.android.api.utils.writeZonedDateTime
import org.threeten.bp.ZonedDateTime

data class ChannelPostComment (
    @SerializedName("id") var id: Int = 0,
    @SerializedName("channel_id") val channelId: Int = 0,
    @SerializedName("channel_message_id") val channelPostId: Int = 0,
    @SerializedName("user_id") val userId: Int = 0,
    @SerializedName("comment") val comment: String = "",
    @SerializedName("created") val createdAt: ZonedDateTime = ZonedDateTime.now().withSecond(0).withNano(0)
) : Parcelable{
    constructor(parcel: Parcel) : this(
        id = parcel.readInt(),
        channelId = parcel.readInt(),
        channelPostId = parcel.readInt(),
        userId = parcel.readInt(),
        comment = parcel.readString()!!,
        createdAt = parcel.readZonedDateTime()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(channelId)
        parcel.writeInt(channelPostId)
        parcel.writeInt(userId)
        parcel.writeString(comment)
        // The timestamp is written last, which matches the constructor's final read.
        parcel.writeZonedDateTime(createdAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChannelPostComment> {
        override fun createFromParcel(parcel: Parcel): ChannelPostComment {
            return ChannelPostComment(parcel)
        }

        override fun newArray(size: Int): Array<ChannelPostComment?> {
            return arrayOfNulls(size)
        }
    }
}
