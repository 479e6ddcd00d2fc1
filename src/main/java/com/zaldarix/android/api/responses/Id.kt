/*
 * Maps a JSON object whose only field is an integer id.
 */
package com.zaldarix.android.api.responses

import com.google.gson.annotations.SerializedName

data class Id(
    @SerializedName("id") val id: Int,
)
