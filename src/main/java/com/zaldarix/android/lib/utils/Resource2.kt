/*
 * Holds an operation's outcome as either a value or a SevenThrowable, with equality by contents.
 * map transforms only a success and passes an error through; onSuccess and onError run side
 * effects and return the same instance, so calls chain.
 */
package com.zaldarix.android.lib.utils

sealed class Resource2<out T> {
    class Success<out T>(val data: T) : Resource2<T>() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Success<*>) return false

            if (data != other.data) return false

            return true
        }

        override fun hashCode(): Int {
            return data?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Success(data=$data)"
        }
    }

    /**
     * Defaults to Unknown with no cause; SevenThrowable doesn't override equals, so two default
     * Errors are not equal.
     */
    class Error(val throwable: SevenThrowable = SevenThrowable.Unknown()) : Resource2<Nothing>() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Error) return false

            if (throwable != other.throwable) return false

            return true
        }

        override fun hashCode(): Int {
            return throwable.hashCode()
        }

        override fun toString(): String {
            return "Error(throwable=$throwable)"
        }
    }

    /**
     * An Error is returned as is because it is a Resource2 of Nothing, which fits any result type.
     */
    fun <R> map(mapper: (T) -> R): Resource2<R> =
        when (this@Resource2) {
            is Success -> Success(mapper(data))
            is Error -> this
        }

    fun onSuccess(runnable: (T) -> Unit): Resource2<T> {
        if (this is Success) {
            runnable(data)
        }

        return this
    }

    fun onError(runnable: (SevenThrowable) -> Unit): Resource2<T> {
        if (this is Error) {
            runnable(throwable)
        }

        return this
    }
}
