/*
 * Gson model for a deleted shift trade notice; its payload holds the request UUID and a user read
 * from the "user" key, not "action_user".
 */
package com.zaldarix.android.api.models

import com.google.gson.annotations.SerializedName
import java.util.UUID

data class ShiftTradeDeletedNotification(
    @SerializedName("payload")
    val payload: ShiftTradeDeletedPayload
) : Notification() {
    class ShiftTradeDeletedPayload(
        @SerializedName("shift_pool_request_uuid")
        val requestUuid: UUID,
        @SerializedName("user")
        val user: ProfileUser
    )
}
