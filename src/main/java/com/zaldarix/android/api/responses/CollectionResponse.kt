/*
 * Generic Gson wrapper whose data array becomes a list of T.
 */
package com.zaldarix.android.api.responses

import com.google.gson.annotations.SerializedName

data class CollectionResponse<T>(
        @SerializedName("data")
        val items: List<T>
)
