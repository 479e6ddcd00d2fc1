package com.zaldarix.android.api.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The signed-in user's permissions; the JSON key is the one SevenPermission reads.
 */
@Parcelize
data class Permission(
    @SerializedName("tasks_manage") val canManageTasks: Boolean = false
) : Parcelable
