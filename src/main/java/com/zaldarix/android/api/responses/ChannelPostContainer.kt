/*
 * Carries a channel post, read by Gson from channel_message, with its optional channel and user,
 * and passes it through an Android Parcel. The post is a var, so it can be replaced on an existing
 * container. writeToParcel and the Parcel constructor share one field order: post, channel, user.
 */
package com.zaldarix.android.api.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zaldarix.android.api.models.Channel
import com.zaldarix.android.api.models.ChannelPost
import com.zaldarix.android.api.models.User

data class ChannelPostContainer(
        @SerializedName("channel_message")
        var post: ChannelPost,
        @SerializedName("channel")
        val channel: Channel? = null,
        @SerializedName("user")
        val user: User? = null
) : Parcelable {
    /**
     * Each value is read with its model's class loader; the !! makes a null post in the parcel
     * throw, while channel and user may come back null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readParcelable(ChannelPost::class.java.classLoader)!!,
            parcel.readParcelable(Channel::class.java.classLoader),
            parcel.readParcelable(User::class.java.classLoader)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(post, flags)
        parcel.writeParcelable(channel, flags)
        parcel.writeParcelable(user, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChannelPostContainer> {
        override fun createFromParcel(parcel: Parcel): ChannelPostContainer {
            return ChannelPostContainer(parcel)
        }

        override fun newArray(size: Int): Array<ChannelPostContainer?> {
            return arrayOfNulls(size)
        }
    }
}
