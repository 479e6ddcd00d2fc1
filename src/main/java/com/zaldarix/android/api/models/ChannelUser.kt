/*
 * Records one user's state in a channel, namely the last read message id and the mute setting. It
 * is mapped from JSON through Gson and made Parcelable, with the Parcel constructor reading the
 * fields in the order writeToParcel writes them.
 */
package com.zaldarix.android.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ChannelUser(
    @SerializedName("id") var id: Int = 0,
    @SerializedName("channel_id") val channelId: Int = 0,
    @SerializedName("user_id") val userId: Int = 0,
    @SerializedName("read_message_id") var readMessageId: Int = 0,
    @SerializedName("mute_notifications") var isMuted: Boolean = false
) : Parcelable {
    constructor(parcel: Parcel) : this(
        id = parcel.readInt(),
        channelId = parcel.readInt(),
        userId = parcel.readInt(),
        readMessageId = parcel.readInt(),
        isMuted = parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(channelId)
        parcel.writeInt(userId)
        parcel.writeInt(readMessageId)
        parcel.writeByte(if (isMuted) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChannelUser> {
        override fun createFromParcel(parcel: Parcel): ChannelUser {
            return ChannelUser(parcel)
        }

        override fun newArray(size: Int): Array<ChannelUser?> {
            return arrayOfNulls(size)
        }
    }
}
