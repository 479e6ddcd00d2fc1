/*
 * Gson request body that nests the punch id as time_punch {"id": id} beside force_approve, which
 * defaults to false.
 */
package com.zaldarix.android.api.requests

import com.google.gson.annotations.SerializedName

class ApproveTimePunchRequest(
        id: Int,
        @SerializedName("force_approve") val forceApprove: Boolean = false
) {
    /**
     * The id parameter is not a property, so this map is the only place it is serialized.
     */
    @SerializedName("time_punch")
    val timePunch = mapOf("id" to id)
}
