/*
 * Carries one value, which Gson reads from the JSON key widget_url.
 */
package com.zaldarix.android.api.responses

import com.google.gson.annotations.SerializedName

data class RegisterUserWithClairResponse(
    @SerializedName("widget_url") val widgetUrl: String
)
