/*
 * Gson request body wrapping a ChannelPostComment model under the channel_message_comment key.
 */
package com.zaldarix.android.api.requests

import com.google.gson.annotations.SerializedName
import com.zaldarix.android.api.models.ChannelPostComment

data class ChannelPostCommentRequest(
        @SerializedName("channel_message_comment")
        val comment: ChannelPostComment
)
