/*
 * Models a shift-taken notification, narrowing the inherited payload to a ShiftPayload subtype
 * that also carries the taking user.
 */
package com.zaldarix.android.api.models

import com.google.gson.annotations.SerializedName

data class ShiftTakenNotification(
    @SerializedName("payload") override val payload: ShiftTakenPayload = ShiftTakenPayload()
) : ShiftNotification() {

    class ShiftTakenPayload(
        @SerializedName("taking_user") val takingUser : ProfileUser = ProfileUser()
    ) : ShiftPayload()
}
