/*
 * Gson request body that nests the channel id, message text and optional attachment inside a
 * channel_message object. The constructor values are copied into a private ChannelPostData
 * instance, and that instance's annotated fields give the nested key names.
 */
package com.zaldarix.android.api.requests

import com.google.gson.annotations.SerializedName

data class ChannelPostRequest(
        val channelId: Int,
        val message: String,
        val attachment: AttachmentRequest?
) {
    /**
     * Built once per construction, so copy() with new values builds a fresh nested object.
     */
    @SerializedName("channel_message")
    private val channelMessage = ChannelPostData(channelId, message, attachment)

    /**
     * Gson reads private fields by reflection, so these annotations still set the nested keys.
     */
    private inner class ChannelPostData(
            @SerializedName("channel_id")
            private val channelId: Int,
            @SerializedName("message")
            private val message: String,
            @SerializedName("attachment")
            private val attachment: AttachmentRequest?
    )
}
