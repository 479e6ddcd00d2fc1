/*
 * Models a localized health-screening questionnaire read by Gson: a title, a button label and
 * questions, where each question lists its selectable responses by id and text.
 */
package com.zaldarix.android.api.responses

import com.google.gson.annotations.SerializedName

data class HealthScreeningQuestionnaireResponse(
    @SerializedName("language") val language: String,
    @SerializedName("title") val title: String,
    @SerializedName("button_text") val buttonText: String,
    @SerializedName("questions") val questions: List<Question>,
) {
    /**
     * Each question carries its own list of answer choices.
     */
    data class Question(
        @SerializedName("id") val id: Int,
        @SerializedName("question") val question: String,
        @SerializedName("responses") val responses: List<Response>,
    )

    data class Response(
        @SerializedName("id") val id: Int,
        @SerializedName("text") val text: String,
    )
}
