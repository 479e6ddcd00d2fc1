/*
 * Gson request body pairing one chat_id with a JSON array of user_ids.
 */
package com.zaldarix.android.api.requests

import com.google.gson.annotations.SerializedName

data class AddUsersToChatRequest(
    @SerializedName("chat_id")
    val chatId: Int,
    @SerializedName("user_ids")
    val userIds: List<Int>
)
