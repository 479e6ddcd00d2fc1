/*
 * Wraps the notification settings as the value of a single top-level user key in the request body.
 */
package com.zaldarix.android.api.requests

import com.google.gson.annotations.SerializedName
import com.zaldarix.android.api.models.UserNotificationSettings

data class UserNotificationSettingsRequest(
    @SerializedName("user")
    val userNotificationSettings: UserNotificationSettings
)
