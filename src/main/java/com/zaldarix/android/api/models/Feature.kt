/*
 * Parcels a flag name and whether the flag is on, writing the boolean as an int.
 */
package com.zaldarix.android.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A named feature flag of the company.
 */
data class Feature(
    @SerializedName("name") val name: String = "",
    @SerializedName("enabled") val enabled: Boolean = false
) : Parcelable {

    /**
     * Any nonzero int reads as enabled; !! throws on a null name.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readInt() != 0)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // The boolean is written as 1 or 0 to match the int read in the constructor.
        parcel.writeInt(if (enabled) 1 else 0)
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Android looks for a static CREATOR field, which this named companion provides.
     */
    companion object CREATOR : Parcelable.Creator<Feature> {
        override fun createFromParcel(parcel: Parcel): Feature = Feature(parcel)

        override fun newArray(size: Int): Array<Feature?> = arrayOfNulls(size)
    }
}
