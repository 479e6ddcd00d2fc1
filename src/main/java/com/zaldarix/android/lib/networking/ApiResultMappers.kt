/*
 * Turns Retrofit calls, suspend Retrofit functions and Apollo queries into ApiResult values, so
 * callers get Success or an Error case instead of an exception. Every path rethrows coroutine
 * cancellation, maps IO or network failures to NoConnection, builds an Api error from the HTTP
 * code and a server message, and logs anything else before wrapping it as Unknown. executeForApiV1
 * delegates to executeForApiV1WithResponse and unwraps the inner data.
 */
package com.zaldarix.android.lib.networking

import com.apollographql.apollo.ApolloQueryCall
import com.apollographql.apollo.coroutines.await
import com.apollographql.apollo.exception.ApolloHttpException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.zaldarix.android.api.models.SevenResponse
import com.zaldarix.android.lib.utils.exceptionlogger.ExceptionLoggerImpl
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.Call
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.awaitResponse

suspend fun <T> Call<SevenResponse<T>>.executeForApiV1(): ApiResult<T> {
    return when (val result = executeForApiV1WithResponse()) {
        is ApiResult.Error -> result
        is ApiResult.Success -> ApiResult.Success(result.data.data)
    }
}

suspend fun <T> Call<SevenResponse<T>>.executeForApiV1WithResponse(): ApiResult<SevenResponse<T>> {
    try {
        val response = withContext(Dispatchers.IO) { awaitResponse() }
        // Success needs both an HTTP 2xx status and the body's own isSuccess flag.
        return if (response.isSuccessful && response.body()!!.isSuccess) {
            ApiResult.Success(response.body()!!)
        } else {
            // The error body is parsed as JSON and its "message" field becomes the error text; a
            // body that isn't JSON or lacks that field throws, and the catch below turns it into
            // Unknown.
            val message =
                withContext(Dispatchers.IO) { JSONObject(response.errorBody()!!.string()) }.getString(
                    "message"
                )
            ApiResult.Error.Api(response.code(), message)
        }
    } catch (ex: Exception) {
        // Cancellation is rethrown first so a cancelled coroutine stops instead of being reported
        // as a failed request.
        if (ex is CancellationException) throw ex
        if (ex is IOException) {
            return ApiResult.Error.NoConnection
        }
        ExceptionLoggerImpl().logException(ex)
        return ApiResult.Error.Unknown(ex)
    }
}

suspend fun <T> executeForApiV2(function: suspend () -> T): ApiResult<T> {
    try {
        return ApiResult.Success(function())
    } catch (ex: Exception) {
        if (ex is CancellationException) throw ex
        // A suspend Retrofit function throws HttpException on a non-2xx response; this API sends
        // its text under "detail" rather than "message".
        if (ex is HttpException) {
            val message = try {
                withContext(Dispatchers.IO) {
                    JSONObject(ex.response()!!.errorBody()!!.string())
                }.getString("detail")
            } catch (parseEx: Exception) {
                if (parseEx is CancellationException) throw parseEx
                ExceptionLoggerImpl().logException(parseEx)
                return ApiResult.Error.Unknown(parseEx)
            }
            return ApiResult.Error.Api(code = ex.code(), message = message)
        }
        if (ex is IOException) {
            return ApiResult.Error.NoConnection
        }
        ExceptionLoggerImpl().logException(ex)
        return ApiResult.Error.Unknown(ex)
    }
}

suspend fun executeForApiV2NoContent(function: suspend () -> Response<Unit>): ApiResult<Unit> {
    try {
        val response = function()
        // Only the status is checked, since a Unit response carries no body to inspect.
        return if (response.isSuccessful) {
            return ApiResult.Success(Unit)
        } else {
            val message = withContext(Dispatchers.IO) {
                JSONObject(response.errorBody()!!.string())
            }.getString("detail")
            ApiResult.Error.Api(code = response.code(), message = message)
        }
    } catch (ex: Exception) {
        if (ex is CancellationException) throw ex
        if (ex is IOException) {
            return ApiResult.Error.NoConnection
        }
        ExceptionLoggerImpl().logException(ex)
        return ApiResult.Error.Unknown(ex)
    }
}

suspend fun <T : Any> ApolloQueryCall<T>.executeForGraphQl(): ApiResult<T> {
    try {
        val response = await()
        // GraphQL can return partial data together with errors; null data or any error gives the
        // GraphQl case, which carries no details.
        return if (response.data != null && !response.hasErrors()) {
            ApiResult.Success(response.data!!)
        } else {
            ApiResult.Error.GraphQl
        }
    } catch (ex: Exception) {
        if (ex is CancellationException) throw ex
        // An ApolloHttpException carries a non-2xx status, so its code and message become the Api
        // error.
        if (ex is ApolloHttpException) {
            return withContext(Dispatchers.IO) { ApiResult.Error.Api(ex.code(), ex.message()) }
        }
        if (ex is ApolloNetworkException) {
            return ApiResult.Error.NoConnection
        }
        ExceptionLoggerImpl().logException(ex)
        return ApiResult.Error.Unknown(ex)
    }
}
