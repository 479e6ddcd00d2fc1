package com.zaldarix.android.api.models

/**
 * The answer given to one attestation question.
 */
class AttestationQuestionResponse
