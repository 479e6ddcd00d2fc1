package com.zaldarix.android.lib.networking

import android.content.Context
import com.zaldarix.android.lib.utils.Resource2
import com.zaldarix.android.lib.utils.SevenThrowable

/**
 * [ApiResult] represents all possible values that can be returned from an API
 * call, this is a helpful data structure to abstract away the logic of working
 * with a Rest/GraphQL API and just be left with handling successes and errors.
 */
sealed class ApiResult<out T> {
  /**
   * A successful response from the API with the [data] it produced.
   */
  data class Success<out T>(val data: T) : ApiResult<T>()

  /**
   * An error result from the API, will represent the ways in which the HTTP etc
   * requests can fail.
   */
  sealed class Error : ApiResult<Nothing>() {
    /**
     * An API error where the server interpreted the request correctly but
     * explicitly issued an error. This hold the [code] returned as well as a
     * human readable [message].
     */
    data class Api(val code: Int, val message: String) : Error()

    /**
     * Any other failure; [cause] is the [Throwable] that was produced.
     */
    data class Unknown(val cause: Throwable) : Error()

    /**
     * An error specific to GraphQL
     */
    object GraphQl : Error()

    /**
     * An error that occurred specifically relating to not being able to connect
     * to the server.
     */
    object NoConnection : Error()

    /**
     * Converts this [Error] into a message that can be shown to the user.
     */
    fun toErrorMessage(context: Context): String {
      /**
       * Only Api errors carry server text; GraphQl and Unknown share the generic unknown-error
       * string.
       */
      return when (this) {
        is Api -> message
        is NoConnection -> context.getString(R.string.com_error)
        else -> context.getString(R.string.unknown_error)
      }
    }
  }

  /**
   * Convert an [ApiResult] into a [Resource2] to represent the results for the
   * view.
   */
  fun toResource2(): Resource2<T> = when (this) {
    is Success -> Resource2.Success(data)
    is Error.Api -> Resource2.Error(throwableFromCodeAndMessage(code, message))
    is Error.Unknown -> Resource2.Error(SevenThrowable.fromThrowable(cause))
    is Error.GraphQl -> Resource2.Error(SevenThrowable.fromString("GraphQl Error"))
    is Error.NoConnection -> Resource2.Error(SevenThrowable.fromString("Connection Error"))
  }

  /**
   * Only 404 and 409 keep the server message as typed throwables; any other code, e.g. 500,
   * becomes an Unknown with the message dropped.
   */
  private fun throwableFromCodeAndMessage(code: Int, message: String): SevenThrowable {
    return when (code) {
      404 -> SevenThrowable.NotFound(message)
      409 -> SevenThrowable.Conflict(message)
      else -> SevenThrowable.Unknown()
    }
  }
}
