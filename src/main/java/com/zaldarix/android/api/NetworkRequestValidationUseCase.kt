/*
 * Turns a raw response or a transport failure into exactly one NetworkValidationResponse case,
 * checking liveness first, then HTTP 401, then the network and API success flags.
 */
package com.zaldarix.android.api

import java.io.IOException
import java.net.HttpURLConnection

class NetworkRequestValidationUseCase<T> {

    fun validateResponse(response: SevenApiResponse<T>): NetworkValidationResponse {
        return if (!response.isAlive) {
            NetworkValidationResponse.NotAlive
        } else if (response.code == HttpURLConnection.HTTP_UNAUTHORIZED) {
            NetworkValidationResponse.Unauthorized
        } else {
            // A missing API flag counts as failure, so a 2xx response with no body ends as
            // UnknownError because its message is null too.
            val isSuccess = response.isApiSuccessful ?: false
            when {
                response.isNetworkSuccessful && isSuccess ->
                    NetworkValidationResponse.Success(response.data)

                // Example: HTTP 200 with isSuccess false and message "Shift closed" gives
                // Error("Shift closed"); with no message it gives UnknownError.
                response.isNetworkSuccessful && !isSuccess ->
                    response.message?.let { NetworkValidationResponse.Error(it) }
                        ?: NetworkValidationResponse.UnknownError

                // Reached only for non-2xx codes other than 401; the message parsed from the error
                // body is used when present.
                response.errorMessage != null ->
                    NetworkValidationResponse.Error(response.errorMessage)

                else -> NetworkValidationResponse.UnknownError
            }
        }
    }

    fun validateFailure(alive: Boolean, t: Throwable): NetworkValidationResponse {
        return if (!alive) {
            NetworkValidationResponse.NotAlive
        } else if (t is IOException) {
            NetworkValidationResponse.ConnectivityError
        } else {
            NetworkValidationResponse.UnknownError
        }
    }

    sealed class NetworkValidationResponse {
        data class Success<T>(val data: T) : NetworkValidationResponse()
        data class Error(val message: String): NetworkValidationResponse()
        object NotAlive: NetworkValidationResponse()
        object Unauthorized: NetworkValidationResponse()
        object ConnectivityError: NetworkValidationResponse()
        object UnknownError: NetworkValidationResponse()
    }
}
