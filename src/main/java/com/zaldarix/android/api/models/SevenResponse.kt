/*
 * Wraps a payload with server status, message and paging window; isSuccess needs status "success"
 * and non-null data.
 */
package com.zaldarix.android.api.models

open class SevenResponse<T>(

    val data: T,
    val status: String = "",
    val message: String = "",
    val offset: Int = 0,
    val limit: Int = Int.MAX_VALUE

) {

    val isSuccess: Boolean
        get() = ("success" == this.status) && (null != this.data)

    /**
     * A full page means more may exist; with limit 20, twenty items gives true.
     */
    fun canLoadMore(): Boolean = when (data) {
        is List<*> -> data.size >= limit
        else -> false
    }

}
