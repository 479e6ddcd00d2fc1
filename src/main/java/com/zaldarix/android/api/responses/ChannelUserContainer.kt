/*
 * Gson holder for a single channel user found under the JSON key channel_user.
 */
package com.zaldarix.android.api.responses

import com.google.gson.annotations.SerializedName
import com.zaldarix.android.api.models.ChannelUser

data class ChannelUserContainer(
        @SerializedName("channel_user")
        val channelUser: ChannelUser
)
