/*
 * Base notification model with an id, a read flag, a creation time and a type; it is open so
 * subclasses can extend it.
 */
package com.zaldarix.android.api.models

import com.google.gson.annotations.SerializedName
import com.zaldarix.android.api.enums.NotificationType
import org.threeten.bp.ZonedDateTime

open class Notification (
    @SerializedName("id") val id: Int = 0,
    @SerializedName("read") val isRead: Boolean = false,
    @SerializedName("created") val createdAt: ZonedDateTime = ZonedDateTime.now(),
    @SerializedName("type") val type: NotificationType = NotificationType.UNKNOWN
)
