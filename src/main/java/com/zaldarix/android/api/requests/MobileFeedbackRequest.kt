/*
 * Gson request body whose email property is sent under the JSON key from, alongside subject and
 * body.
 */
package com.zaldarix.android.api.requests

import com.google.gson.annotations.SerializedName

data class MobileFeedbackRequest(
    @SerializedName("from")
    val email: String,
    @SerializedName("subject")
    val subject: String,
    @SerializedName("body")
    val body: String
)
