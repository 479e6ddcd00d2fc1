/*
 * Request body carrying an optional message under the action_message key.
 */
package com.zaldarix.android.api.models

import com.google.gson.annotations.SerializedName

data class TimeOffActionRequest(
        @SerializedName("action_message")
        val timeOffActionMessage: String? = ""
)
