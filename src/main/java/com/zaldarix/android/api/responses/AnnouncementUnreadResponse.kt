/*
 * Carries the unread announcement count from a JSON response.
 */
package com.zaldarix.android.api.responses

import com.google.gson.annotations.SerializedName

data class AnnouncementUnreadResponse(
        @SerializedName("announcements_unread_count") val announcementsUnreadCount: Int
)
