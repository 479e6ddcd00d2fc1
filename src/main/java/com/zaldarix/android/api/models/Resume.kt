/*
 * Holds a person's resume profile mapped from snake_case JSON keys and makes it Parcelable.
 * writeToParcel writes every field in a fixed order, and the secondary constructor reads them back
 * in that same order. Nested roles and work experiences are parcelled through their own creators.
 */
package com.zaldarix.android.api.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.zaldarix.android.api.enums.ResumeRole
import com.zaldarix.android.api.utils.readUuid
import com.zaldarix.android.api.utils.writeUuid

import java.util.UUID

data class Resume(
    @SerializedName("uuid")
    val uuid: UUID,
    @SerializedName("identity_id")
    val identityId: Int,
    @SerializedName("active")
    val isActive: Boolean,
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("last_name")
    val lastName: String?,
    @SerializedName("email")
    val email: String,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("city")
    val city: String,
    @SerializedName("state")
    val state: String,
    @SerializedName("country")
    val country: String,
    @SerializedName("google_place_id")
    val googlePlaceId: String,
    @SerializedName("available_part_time")
    val isAvailablePartTime: Boolean,
    @SerializedName("available_full_time")
    val isAvailableFullTime: Boolean,
    @SerializedName("additional_info")
    val additionalInfo: String,
    @SerializedName("roles")
    val roles: List<ResumeRole>,
    @SerializedName("work_experience")
    val workExperiences: List<ResumeWorkExperience>
) : Parcelable {
    /**
     * Fields are read in exactly the order writeToParcel writes them; each !! throws a
     * NullPointerException if a string or list comes back null, so lastName is the only field that
     * may be absent.
     */
    constructor(parcel: Parcel) : this(
        parcel.readUuid(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readString()!!,
        parcel.createTypedArrayList(ResumeRole.CREATOR)!!,
        parcel.createTypedArrayList(ResumeWorkExperience.CREATOR)!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeUuid(uuid, flags)
        writeInt(identityId)
        // Booleans travel as a single byte, 1 or 0, and the reader treats any nonzero byte as
        // true.
        writeByte(if (isActive) 1 else 0)
        writeString(firstName)
        writeString(lastName)
        writeString(email)
        writeString(phone)
        writeString(city)
        writeString(state)
        writeString(country)
        writeString(googlePlaceId)
        writeByte(if (isAvailablePartTime) 1 else 0)
        writeByte(if (isAvailableFullTime) 1 else 0)
        writeString(additionalInfo)
        // A typed list stores each element through that element's own writeToParcel, which matches
        // createTypedArrayList with the element's CREATOR on the reading side.
        writeTypedList(roles)
        writeTypedList(workExperiences)
    }

    override fun describeContents(): Int = 0

    /**
     * Android finds a Parcelable's creator through a static field called CREATOR, and this named
     * companion supplies that field.
     */
    companion object CREATOR : Parcelable.Creator<Resume> {
        override fun createFromParcel(parcel: Parcel): Resume = Resume(parcel)

        override fun newArray(size: Int): Array<Resume?> = arrayOfNulls(size)
    }
}
