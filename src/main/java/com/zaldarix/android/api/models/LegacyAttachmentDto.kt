/*
 * Carries attachment details from JSON: a file id, a file name, a full path and an image string.
 * They pass through a parcel as four strings in declaration order.
 */
package com.zaldarix.android.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LegacyAttachmentDto(
    @SerializedName("file_id") val fileId: String = "",
    @SerializedName("file_name") val fileName: String = "",
    @SerializedName("full_path") val fullPath: String = "",
    @SerializedName("photo.jpg") val encodedImage: String = ""
) : Parcelable {

    /**
     * Each field is non-null, so the !! on each read throws if the parcel holds a null string
     * there.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fileId)
        parcel.writeString(fileName)
        parcel.writeString(fullPath)
        parcel.writeString(encodedImage)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LegacyAttachmentDto> {
        override fun createFromParcel(parcel: Parcel): LegacyAttachmentDto = LegacyAttachmentDto(parcel)

        override fun newArray(size: Int): Array<LegacyAttachmentDto?> = arrayOfNulls(size)
    }
}
