/*
 * Holds one employee's questionnaire answers for Gson to serialize, with snake_case keys and the
 * answers nested in a list.
 */
package com.zaldarix.android.api.requests

import com.google.gson.annotations.SerializedName

/**
 * Request to the health screening questionnaire API endpoint.
 */
data class SaveHealthScreeningQuestionnaireRequest(
    @SerializedName("employee_id")
    val employeeId: String,
    @SerializedName("questions")
    val questions: List<QuestionResponse>
) {

    /**
     * One answer, given as numeric question and response ids.
     */
    data class QuestionResponse(
        @SerializedName("question_id")
        val questionId: Int,
        @SerializedName("response_id")
        val responseId: Int
    )

}
