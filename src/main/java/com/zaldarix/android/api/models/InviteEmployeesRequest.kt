package com.zaldarix.android.api.models

import com.google.gson.annotations.SerializedName

/**
 * Class describing a request of employees invitation.
 *
 * @param[userIds] List of user identifiers.
 */
data class InviteEmployeesRequest(
    @SerializedName("user_ids")
    val userIds: List<Int>
)
