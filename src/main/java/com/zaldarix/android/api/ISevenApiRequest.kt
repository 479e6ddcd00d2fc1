/*
 * Callback surface a gateway uses to report a request's outcome, completion, log lines and
 * exceptions.
 */
package com.zaldarix.android.api

interface ISevenApiRequest<T> {
    fun notifySuccess(data: T)
    fun notifyComplete()
    fun notifyErrorMessage(message: String)
    fun notifyConnectivityFailure()
    fun notifyUnknownFailure()
    fun notifyUnauthorized()
    fun logEvent(log: String)
    fun logException(t: Throwable)
}
