/*
 * Gson request body with an event_name string plus a metadata object built from the map's entries.
 */
package com.zaldarix.android.api.requests

import com.google.gson.annotations.SerializedName

data class AnalyticsRequest(
        @SerializedName("event_name") val eventName: String,
        @SerializedName("metadata") val metadata: Map<String, Any?>
)
