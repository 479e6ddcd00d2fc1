/*
 * Gson request body whose feedbackSource is sent under the JSON key name, with an integer response
 * defaulting to 0 and comments defaulting to empty.
 */
package com.zaldarix.android.api.requests

import com.google.gson.annotations.SerializedName

data class FeedbackRequest(
    @SerializedName("name")
    val feedbackSource: String,
    @SerializedName("response")
    var response: Int = 0,
    @SerializedName("comments")
    var comments: String = ""
) {

    object Type {
        const val APP_RATING = "App Rating"
    }
}
