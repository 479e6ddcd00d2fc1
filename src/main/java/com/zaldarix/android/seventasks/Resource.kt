package com.zaldarix.android.seventasks

/**
 * Uniformly returns either successfully loaded data or an error.
 */
sealed class Resource<out T> {
    /**
     * For when a query is successful.
     */
    data class Success<out T>(val data: T) : Resource<T>()

    /**
     * For when anything happens that goes wrong.
     */
    object Error : Resource<Nothing>()
}
