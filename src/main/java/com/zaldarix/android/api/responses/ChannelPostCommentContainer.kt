/*
 * Gson holder pairing the comment read from channel_message_comment with the channel,
 * channel_message and user read from their own keys; the comment is the one field typed non-null
 * and given no default.
 */
package com.zaldarix.android.api.responses

import com.google.gson.annotations.SerializedName
import com.zaldarix.android.api.models.Channel
import com.zaldarix.android.api.models.ChannelPost
import com.zaldarix.android.api.models.ChannelPostComment
import com.zaldarix.android.api.models.User

data class ChannelPostCommentContainer(
        @SerializedName("channel_message_comment")
        val postComment: ChannelPostComment,
        @SerializedName("channel")
        val channel: Channel? = null,
        @SerializedName("channel_message")
        val channelPost: ChannelPost? = null,
        @SerializedName("user")
        val user: User? = null
)
