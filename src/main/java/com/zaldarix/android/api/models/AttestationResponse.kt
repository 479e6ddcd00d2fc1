/*
 * Parcels an id and a text by hand. The constructor reads back exactly what writeToParcel writes,
 * in the same order.
 */
package com.zaldarix.android.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One answer offered by an attestation question.
 */
data class AttestationResponse(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("text") val text: String = ""
) : Parcelable {

    /**
     * Reads the int and then the string, matching the write order; !! throws if a null string was
     * written.
     */
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(text)
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Android looks for a static CREATOR field, which this named companion provides.
     */
    companion object CREATOR : Parcelable.Creator<AttestationResponse> {
        override fun createFromParcel(parcel: Parcel): AttestationResponse = AttestationResponse(parcel)

        override fun newArray(size: Int): Array<AttestationResponse?> = arrayOfNulls(size)
    }
}
