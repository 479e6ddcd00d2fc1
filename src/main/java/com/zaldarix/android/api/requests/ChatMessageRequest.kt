/*
 * Gson-serialized body for posting a message to a chat, with an optional attachment object or
 * attachment URL.
 */
package com.zaldarix.android.api.requests

import com.google.gson.annotations.SerializedName

data class ChatMessageRequest(
    @SerializedName("chat_id")
    val chatId: Int,

    @SerializedName("message")
    val message: String,

    @SerializedName("attachment")
    val attachment: AttachmentRequest?,

    @SerializedName("attachment_url")
    val attachmentUrl: String?
)
