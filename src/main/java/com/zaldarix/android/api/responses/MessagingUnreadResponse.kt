/*
 * Carries the total unread message count from the total_unread_count key.
 */
package com.zaldarix.android.api.responses

import com.google.gson.annotations.SerializedName

data class MessagingUnreadResponse(@SerializedName("total_unread_count") val totalUnreadCount: Int)
