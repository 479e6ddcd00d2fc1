/*
 * Passes a list of notifications to the SevenResponse constructor and adds an unread count read
 * from the unread_count key.
 */
package com.zaldarix.android.api.responses

import com.google.gson.annotations.SerializedName
import com.zaldarix.android.api.models.Notification
import com.zaldarix.android.api.models.SevenResponse

class NotificationResponse(@SerializedName("unread_count") val unreadCount: Int, data: List<Notification>) : SevenResponse<List<Notification>>(data)
