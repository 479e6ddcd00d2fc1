/*
 * Links a Google sign-in to an existing account. It sends the Google ID token as the request body,
 * together with a Basic credential string built from the user's email and password. It reports the
 * outcome to an AccountLinkingCallback. Each reply or transport failure calls the callback once.
 * All failures share onFailedToLinkAccounts and differ only in the Throwable passed.
 */
package com.zaldarix.android.api.providers

import com.zaldarix.android.api.ZaldaRixApi2
import com.zaldarix.android.api.models.GoogleIdTokenContainer
import okhttp3.Credentials
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.HttpURLConnection

class AccountLinkingApi(private val service: ZaldaRixApi2) {

    fun linkAccount(callback: AccountLinkingCallback, googleIdToken: String, email: String, password: String) {
        // Produces "Basic " followed by the Base64 encoding of email:password. The service
        // receives this ready-made string.
        val credentials = Credentials.basic(email, password)
        service.linkAccount(credentials, GoogleIdTokenContainer(googleIdToken)).enqueue(object : Callback<Void> {
            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                if (response.isSuccessful) {
                    callback.onAccountsSuccessfullyLinked()
                } else {
                    // For a 401, the exception message comes from the "title" field of the JSON
                    // error body. A missing body, non-JSON text or an absent field falls back to
                    // an exception with no text.
                    if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                        var exception: Exception
                        try {
                            exception = Exception(JSONObject(response.errorBody()?.string()).getString("title"))
                        } catch (e: Exception) {
                            exception = Exception("")
                        }

                        callback.onFailedToLinkAccounts(exception)
                    } else if (response.code() == HttpURLConnection.HTTP_FORBIDDEN) {
                        // A 403 is marked by the IllegalStateException type rather than by a
                        // message, so callers tell it apart by type.
                        callback.onFailedToLinkAccounts(IllegalStateException())
                    } else {
                        var exception: Exception
                        try {
                            exception = Exception(JSONObject(response.errorBody()?.string()).getString(""))
                        } catch (e: Exception) {
                            exception = Exception("")
                        }

                        callback.onFailedToLinkAccounts(exception)
                    }
                }
            }

            // Transport failures pass the raw Throwable straight through.
            override fun onFailure(call: Call<Void>, t: Throwable) {
                callback.onFailedToLinkAccounts(t)
            }
        })
    }

    interface AccountLinkingCallback {
        fun onAccountsSuccessfullyLinked()
        fun onFailedToLinkAccounts(error: Throwable)
    }
}
