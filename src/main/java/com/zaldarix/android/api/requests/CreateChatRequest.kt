/*
 * Body for opening a chat with the listed user ids; customName defaults to null.
 */
package com.zaldarix.android.api.requests

import com.google.gson.annotations.SerializedName

data class CreateChatRequest(
    @SerializedName("user_ids")
    private val userIds: List<Int>,

    @SerializedName("custom_name")
    private val customName: String? = null
)
