/*
 * Gson maps the channel_user key into a field of type Id.
 */
package com.zaldarix.android.api.responses

import com.google.gson.annotations.SerializedName

data class ChannelUserSaveResponse(
        @SerializedName("channel_user")
        val channelUser: Id
)
