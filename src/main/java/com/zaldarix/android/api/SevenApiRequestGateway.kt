/*
 * Maps a classified request outcome onto ISevenApiRequest notifications. Responses and failures
 * both pass through NetworkRequestValidationUseCase, and each case except NotAlive triggers one
 * notify call followed by notifyComplete.
 */
package com.zaldarix.android.api

import com.zaldarix.android.api.NetworkRequestValidationUseCase.NetworkValidationResponse

class SevenApiRequestGateway<T>(private val request: ISevenApiRequest<T>,
                                private val networkValidator: NetworkRequestValidationUseCase<T>) {

    fun requestResponded(response: SevenApiResponse<T>) {
        val validatedResponse = networkValidator.validateResponse(response)
        validateResponse(validatedResponse)
    }

    fun requestFailed(alive: Boolean, t: Throwable) {
        // The exception is logged even when the request is no longer alive and nothing else gets
        // reported.
        request.logException(t)
        val validatedResponse = networkValidator.validateFailure(alive, t)
        validateResponse(validatedResponse)
    }

    fun requestMade(method: String, url: String) {
        request.logEvent("$method $url")
    }

    private fun validateResponse(response: NetworkValidationResponse) {
        when (response) {
            is NetworkValidationResponse.NotAlive -> {
                // Returning here also skips notifyComplete, so a dead or cancelled request gets no
                // callbacks at all.
                return
            }
            is NetworkValidationResponse.Unauthorized -> {
                request.notifyUnauthorized()
            }
            is NetworkValidationResponse.Success<*> -> @Suppress("UNCHECKED_CAST")
            (request.notifySuccess(response.data as T))
            is NetworkValidationResponse.Error -> {
                request.notifyErrorMessage(response.message)
            }
            is NetworkValidationResponse.ConnectivityError -> {
                request.notifyConnectivityFailure()
            }
            is NetworkValidationResponse.UnknownError -> {
                request.notifyUnknownFailure()
            }
        }
        // Runs after every case but NotAlive, so requestCompleted follows success and each
        // failure, including unauthorized.
        request.notifyComplete()
    }
}
