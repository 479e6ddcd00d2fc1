package com.zaldarix.android.seventasks

import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.HttpException

/**
 * Wraps a block a code that may throw an exception and will return an [ApiResult] containing the proper result or error
 */
suspend fun <T> executeForApiV2(block: suspend () -> T): ApiResult<out T> {
    // Cancellation is rethrown below so coroutine cancellation still propagates instead of
    // becoming an error result.
    return try {
        ApiResult.Success(block.invoke())
    } catch (e: Exception) {
        if (e is CancellationException) {
            // Rethrowing lets the cancelled scope stop normally; wrapping it would hide the
            // cancellation from callers.
            throw e
        } else {
            when (e) {
                is HttpException -> {
                    // Reading the error body is blocking IO
                    val errorDetail = withContext(Dispatchers.IO) {
                        // Expects the error body to be JSON with a "detail" field; a missing body or
                        // field falls back to the HTTP status message.
                        runCatching {
                            JSONObject(e.response()?.errorBody()?.string() ?: "").getString("detail")
                        }.getOrElse { e.message() }
                    }
                    ApiResult.Error.Api(e.code(), errorDetail)
                }
                is IOException -> {
                    // Any IOException is reported as a connection problem, without being sent to
                    // Crashlytics.
                    ApiResult.Error.NoConnection
                }
                else -> {
                    // Only unexpected exceptions are recorded, since HTTP and IO failures are
                    // expected at runtime.
                    FirebaseCrashlytics.getInstance().recordException(e)
                    ApiResult.Error.Unknown(e)
                }
            }
        }
    }
}
