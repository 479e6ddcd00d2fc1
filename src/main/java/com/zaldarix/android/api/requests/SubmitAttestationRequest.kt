package com.zaldarix.android.api.requests

import com.google.gson.annotations.SerializedName
import com.zaldarix.android.api.models.AttestationQuestionResponse

/**
 * Request wrapper for bulk submitting an attestation
 */
data class SubmitAttestationRequest (
    @SerializedName("questions")
    val questionResponses: List<AttestationQuestionResponse>
)
