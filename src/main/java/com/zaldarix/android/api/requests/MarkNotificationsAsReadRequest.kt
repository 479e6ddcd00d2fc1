/*
 * Gson request body for a user id; the all flag defaults to true unless the caller overrides it.
 */
package com.zaldarix.android.api.requests

import com.google.gson.annotations.SerializedName

data class MarkNotificationsAsReadRequest(
    @SerializedName("user_id")
    val userId: Int,
    @SerializedName("all")
    val markAllAsRead: Boolean = true
)
