/*
 * Extends the shared shift notification with a payload that adds the giving user.
 */
package com.zaldarix.android.api.models

import com.google.gson.annotations.SerializedName

data class ShiftUpForGrabsNotification(
    @SerializedName("payload")
    override val payload: ShiftUpForGrabsPayload = ShiftUpForGrabsPayload()
) : ShiftNotification() {

    class ShiftUpForGrabsPayload(
        @SerializedName("giving_user")
        val givingUser: ProfileUser = ProfileUser()
    ) : ShiftNotification.ShiftPayload() {

    }
}
