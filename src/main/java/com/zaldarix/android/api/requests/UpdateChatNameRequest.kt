/*
 * Pairs a chat id with a name that Gson sends under the custom_name key.
 */
package com.zaldarix.android.api.requests

import com.google.gson.annotations.SerializedName

data class UpdateChatNameRequest(
    @SerializedName("chat_id")
    val chatId: Int,

    @SerializedName("custom_name")
    val chatName: String
)
