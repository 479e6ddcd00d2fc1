package com.zaldarix.android.api.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zaldarix.android.api.enums.SkillLevel
import kotlinx.parcelize.Parcelize

/**
 * A user's assignment to a role, with the wage and skill level it carries.
 */
@Parcelize
data class UsersRole(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("primary") val primary: Boolean = false,
    @SerializedName("hourly_wage") val hourlyWage: Double = 0.0,
    @SerializedName("skill_level") val skillLevel: SkillLevel = SkillLevel.UNKNOWN
) : Parcelable
