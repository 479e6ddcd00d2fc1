package com.zaldarix.android.api.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A station of a role; the JSON keys are those SevenStation reads.
 */
@Parcelize
data class Station(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("name") val name: String = "",
    @SerializedName("role_id") val roleId: Int = 0,
    @SerializedName("station_number") val stationNumber: Int = 0
) : Parcelable
