/*
 * Holds two polling values from the default_polling and aggressive keys, both named as seconds.
 */
package com.zaldarix.android.api.responses

import com.google.gson.annotations.SerializedName

data class PollingConfig(
    @SerializedName("default_polling") val pollingIntervalSeconds: Int,
    @SerializedName("aggressive") val aggressivePollingIncrementSeconds: Int
)
