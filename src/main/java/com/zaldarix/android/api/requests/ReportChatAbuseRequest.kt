/*
 * Gson request body whose fields are private, so they are reached only through Gson's reflection;
 * description is sent under the JSON key message.
 */
package com.zaldarix.android.api.requests

import com.google.gson.annotations.SerializedName

data class ReportChatAbuseRequest(
    @SerializedName("chat_id")
    private val chatId: Int,
    @SerializedName("message_id")
    private val messageId: Int,
    @SerializedName("message")
    private val description: String
)
