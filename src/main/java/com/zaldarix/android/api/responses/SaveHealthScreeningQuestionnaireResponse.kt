/*
 * Carries the id that Gson reads from the JSON key health_check_response_id into responseId.
 */
package com.zaldarix.android.api.responses

import com.google.gson.annotations.SerializedName

data class SaveHealthScreeningQuestionnaireResponse(
    @SerializedName("health_check_response_id") val responseId: String
)
