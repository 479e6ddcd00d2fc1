/*
 * Narrows failures to unknown, not-found and conflict kinds; both factories produce Unknown, a
 * string becoming the cause's message.
 */
package com.zaldarix.android.lib.utils

sealed class SevenThrowable : Throwable() {
    fun isNotFound(): Boolean = this is NotFound

    class Unknown(override val cause: Throwable? = null) : SevenThrowable()
    class NotFound(override val message: String? = null) : SevenThrowable()
    class Conflict(override val message: String?) : SevenThrowable()

    companion object {
        /**
         * A null input gives Unknown with no cause.
         */
        fun fromThrowable(throwable: Throwable?): SevenThrowable = Unknown(throwable)
        fun fromString(cause: String): SevenThrowable = Unknown(Throwable(cause))
    }
}
