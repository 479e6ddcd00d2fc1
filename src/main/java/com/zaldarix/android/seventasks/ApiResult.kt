package com.zaldarix.android.seventasks

/**
 * Contains the result of an [executeForApiV2] call when transforming results from the API
 */
sealed class ApiResult<T> {

    /**
     * Contains the results from a successful API call
     */
    data class Success<T>(val data: T) : ApiResult<T>()

    /**
     * Represents an "error"
     */
    sealed class Error : ApiResult<Nothing>() {
        /**
         * Represents an error as a result of an API call - typically a 400 or 500
         */
        data class Api(val code: Int, val message: String) : Error()

        /**
         * Represents error resulting from an IO exception, likely no (or intermittent) internet connection
         */
        object NoConnection : Error()

        /**
         * Represents another, presumably unanticipated error
         */
        data class Unknown(val cause: Throwable) : Error()
    }

    /**
     * Transforms an [ApiResult] to a [Resource]
     */
    fun toResource(): Resource<out T> = when (this) {
        is Success -> Resource.Success(data)
        is Error -> Resource.Error
    }
}
