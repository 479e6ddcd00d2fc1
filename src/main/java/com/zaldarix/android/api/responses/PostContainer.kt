package com.zaldarix.android.api.responses

import com.google.gson.annotations.SerializedName
import com.zaldarix.android.api.models.ChannelPost
import com.zaldarix.android.api.models.User

/**
 * Container for user's channel posts retrieved from the api
 */
data class PostContainer(@SerializedName("channel_message") val channelPost: ChannelPost, @SerializedName("user") val user: User?)
