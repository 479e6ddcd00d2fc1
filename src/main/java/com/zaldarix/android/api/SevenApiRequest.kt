/*
 * Runs one Retrofit call returning a SevenResponse envelope and reports its outcome to a Callback.
 * request() enqueues the call and hands each HTTP result or failure, packed as a SevenApiResponse,
 * to a SevenApiRequestGateway. The gateway classifies it and calls this object's notify methods,
 * which forward to the stored callback; unauthorized, logging and exceptions go to the injected
 * handlers instead.
 */
package com.zaldarix.android.api

import com.google.gson.Gson
import com.zaldarix.android.api.models.SevenResponse
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

open class SevenApiRequest<T>(private val call: Call<SevenResponse<T>>,
                         private val stringProvider: StringProvider,
                         private val lifecycleProvider: LifecycleProvider,
                         private val unauthorizedHandler: UnauthorizedHandler,
                         private val errorHandler: ErrorHandler,
                         private val exceptionHandler: ExceptionHandler,
                         private val requestLogger: RequestLogger): ISevenApiRequest<T> {

    private var callback: Callback<T>? = null
    private val gateway = SevenApiRequestGateway(this, NetworkRequestValidationUseCase())

    fun request(callback: Callback<T>) {
        // Set before enqueueing, so a Callback that does not override requestFailed still reaches
        // the injected ErrorHandler.
        callback.defaultErrorHandler = errorHandler
        this.callback = callback
        // Logs a line such as "GET <url>" through the RequestLogger before the call is sent.
        gateway.requestMade(call.request().method, call.request().url.toString())
        call.enqueue(object: retrofit2.Callback<SevenResponse<T>> {
            override fun onFailure(call: Call<SevenResponse<T>>, t: Throwable) {
                gateway.requestFailed(isAlive(), t)
            }

            override fun onResponse(call: Call<SevenResponse<T>>, response: Response<SevenResponse<T>>) {
                // Liveness is read when the response arrives, not when the request was made; body
                // fields are null for non-2xx responses, where the error body supplies the message
                // instead.
                gateway.requestResponded(SevenApiResponse(
                        isAlive(),
                        response.code(),
                        response.isSuccessful,
                        response.body()?.isSuccess,
                        response.body()?.data,
                        response.body()?.message,
                        parseErrorBody(response.errorBody())
                ))
            }
        })
    }

    override fun notifySuccess(data: T) {
        this.callback?.requestSucceeded(data)
    }

    override fun notifyComplete() {
        this.callback?.requestCompleted()
    }

    override fun notifyErrorMessage(message: String) {
        // The server message is passed on unchanged, while connectivity and unknown failures use
        // text from the StringProvider.
        this.callback?.requestFailed(message, ErrorType.API_ERROR)
    }

    override fun notifyConnectivityFailure() {
        this.callback?.requestFailed(stringProvider.getConnectivityMessage(), ErrorType.CONNECTIVITY_ERROR)
    }

    override fun notifyUnknownFailure() {
        this.callback?.requestFailed(stringProvider.getUnknownErrorMessage(), ErrorType.UNKNOWN)
    }

    override fun notifyUnauthorized() {
        // Unlike the other outcomes, this bypasses the callback, though the gateway still calls
        // notifyComplete afterwards.
        this.unauthorizedHandler.onUnauthorized()
    }

    override fun logEvent(log: String) {
        this.requestLogger.onEvent(log)
    }
    override fun logException(t: Throwable) {
        this.exceptionHandler.onException(t)
    }

    /**
     * A cancelled call counts as not alive, so its failure does not reach the callback.
     */
    private fun isAlive(): Boolean = !call.isCanceled && lifecycleProvider.isAlive()

    /**
     * Reads the error body as a SevenResponse and returns its message. An absent body, non-JSON
     * text or a missing message gives null, since any exception is swallowed; string() consumes
     * the body, so it can be read only once.
     */
    private fun parseErrorBody(body: ResponseBody?): String? {
        return try {
            Gson().fromJson(body?.string(), SevenResponse::class.java).message
        } catch (e: Exception) {
            null
        }
    }

    interface StringProvider {
        fun getConnectivityMessage(): String
        fun getUnknownErrorMessage(): String
    }

    /**
     * requestFailed falls back to the ErrorHandler set by request(); a subclass that overrides it
     * loses that fallback unless it calls super.
     */
    abstract class Callback<T> {
        open fun requestSucceeded(data: T) {}
        open fun requestCompleted() {}
        open fun requestFailed(message: String, type: ErrorType) {
            this.defaultErrorHandler?.onError(message, type)
        }
        var defaultErrorHandler: ErrorHandler? = null
    }

    enum class ErrorType {
        API_ERROR, CONNECTIVITY_ERROR, UNKNOWN
    }

    interface LifecycleProvider {
        fun isAlive(): Boolean
    }

    interface UnauthorizedHandler {
        fun onUnauthorized()
    }

    interface ErrorHandler {
        fun onError(message: String, type: ErrorType)
    }

    interface RequestLogger {
        fun onEvent(event: String)
    }

    interface ExceptionHandler {
        fun onException(t: Throwable)
    }
}
