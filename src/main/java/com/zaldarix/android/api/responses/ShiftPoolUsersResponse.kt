/*
 * Gson maps a response's available and not_available arrays into two lists of user containers.
 */
package com.zaldarix.android.api.responses

import com.google.gson.annotations.SerializedName

data class ShiftPoolUsersResponse(
    @SerializedName("available")
    val availableUsers: List<UserContainer>,
    @SerializedName("not_available")
    val unavailableUsers: List<UserContainer>
)
