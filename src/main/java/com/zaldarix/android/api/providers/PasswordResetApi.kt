/*
 * Sends a password reset request and reports the result to a PasswordResetCallback. Success needs
 * both a 2xx status and a body whose isSuccess is true. Otherwise the failure message comes from
 * the body for a 2xx reply, or from the JSON error body for other statuses. If neither can be
 * read, the exception raised while reading is passed on instead.
 */
package com.zaldarix.android.api.providers

import com.zaldarix.android.api.ZaldaRixService
import com.zaldarix.android.api.models.Company
import com.zaldarix.android.api.models.SevenResponse
import com.zaldarix.android.api.requests.PasswordResetRequest
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PasswordResetApi(private val service: ZaldaRixService) {

    fun resetPassword(body: PasswordResetRequest, callback: PasswordResetCallback) {
        service.resetPassword(body).enqueue(object : Callback<SevenResponse<List<Company>>> {
            override fun onFailure(call: Call<SevenResponse<List<Company>>>, t: Throwable) {
                callback.onFailedToResetPassword(t)
            }

            override fun onResponse(call: Call<SevenResponse<List<Company>>>, response: Response<SevenResponse<List<Company>>>) {
                // A 2xx with a null body or a null isSuccess fails this test and goes to the error
                // path.
                if (response.isSuccessful && response.body()?.isSuccess == true) {
                    callback.onPasswordResetSuccessful()
                } else {
                    val error = try {
                        // For a 2xx with a null body this is false, and the code reads errorBody,
                        // which is null on success. Parsing then throws, and that exception
                        // becomes the reported error.
                        val message = if (response.isSuccessful && response.body()?.isSuccess == false) {
                            response.body()!!.message
                        } else {
                            JSONObject(response.errorBody()?.string()).getString("message")
                        }
                        Exception(message)
                    } catch (e: Exception) {
                        // The caught exception itself is reported, so callers may get a parsing
                        // exception instead of a server message.
                        e
                    }

                    callback.onFailedToResetPassword(error)
                }
            }
        })
    }

    interface PasswordResetCallback {
        fun onPasswordResetSuccessful()
        fun onFailedToResetPassword(error: Throwable)
    }
}
