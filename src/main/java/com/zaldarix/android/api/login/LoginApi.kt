/*
 * Sends the login request asynchronously through the API client and reports the result through the
 * two-method Callback. A response becomes either the session list or one readable error message.
 * That message comes from the response body, the JSON error body, or string resources.
 */
package com.zaldarix.android.api.login

import android.content.Context
import com.zaldarix.android.api.R
import com.zaldarix.android.api.ZaldaRixApiClient
import com.zaldarix.android.api.models.Session
import com.zaldarix.android.api.models.SevenResponse
import java.io.IOException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response

class LoginApi(
    internal val context: Context,
    private val apiClient: ZaldaRixApiClient
) {

    fun login(includeInactive: Boolean, callback: Callback) {

        apiClient.apiV1.login(
            includeInactive
        ).enqueue(object : retrofit2.Callback<SevenResponse<List<Session>>> {
            override fun onResponse(
                call: Call<SevenResponse<List<Session>>>,
                response: Response<SevenResponse<List<Session>>>
            ) {
                // Success needs both an HTTP 2xx status and the body's own success flag; a null
                // body counts as failure.
                if (response.isSuccessful && response.body()?.isSuccess == true) {
                    callback.onLoginSuccess(response.body()!!.data)
                } else {
                    var message: String?
                    message = try {
                        // A 2xx response whose body flag is false uses the body's message. Any
                        // other response reads the message field of the JSON error body. Any
                        // exception here, such as a null body or unparsable JSON, falls back to
                        // the unknown-error text.
                        if (response.isSuccessful && !response.body()!!.isSuccess) {
                            response.body()!!.message
                        } else
                            JSONObject(response.errorBody()!!.string()).getString("message")
                    } catch (e: Exception) {
                        context.getString(R.string.unknown_error)
                    }
                    callback.onLoginError(message ?: context.getString(R.string.unknown_error))
                }
            }

            override fun onFailure(call: Call<SevenResponse<List<Session>>>, t: Throwable) {
                val message: String
                // I/O failures get the communication-error text; every other throwable gets the
                // unknown-error text.
                message = if (t is IOException)
                    context.getString(R.string.com_error)
                else {
                    context.getString(R.string.unknown_error)
                }
                callback.onLoginError(message)
            }
        })
    }

    interface Callback {
        fun onLoginSuccess(sessions: List<Session>)
        fun onLoginError(message: String)
    }
}
