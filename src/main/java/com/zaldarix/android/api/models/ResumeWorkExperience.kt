/*
 * Holds one work-experience entry of a resume, read from JSON by Gson and passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle company, role
 * and duration in the same order.
 */
package com.zaldarix.android.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zaldarix.android.api.enums.ResumeWorkExperienceDuration

data class ResumeWorkExperience(
    @SerializedName("company_name") val company: String = "",
    @SerializedName("role") val role: String = "",
    @SerializedName("duration") val duration: ResumeWorkExperienceDuration = ResumeWorkExperienceDuration.UNKNOWN
) : Parcelable {

    /**
     * Reads fields in the order writeToParcel writes them. Each !! throws if the parcel holds a
     * null at that slot.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readParcelable<ResumeWorkExperienceDuration>(ResumeWorkExperienceDuration::class.java.classLoader)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(company)
        parcel.writeString(role)
        parcel.writeParcelable(duration, flags)
    }

    override fun describeContents(): Int = 0

    /**
     * Android finds the Parcelable factory through a static field named CREATOR, which this
     * companion object provides.
     */
    companion object CREATOR : Parcelable.Creator<ResumeWorkExperience> {
        override fun createFromParcel(parcel: Parcel): ResumeWorkExperience = ResumeWorkExperience(parcel)

        override fun newArray(size: Int): Array<ResumeWorkExperience?> = arrayOfNulls(size)
    }
}
