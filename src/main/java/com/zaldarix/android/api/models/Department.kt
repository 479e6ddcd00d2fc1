/*
 * Parcels a department by hand. The reading constructor consumes id, name and locationId in
 * exactly the order writeToParcel writes them.
 */
package com.zaldarix.android.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A department of a location; the JSON keys are those SevenDepartment.fromJSONObject reads.
 */
data class Department(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("name") val name: String = "",
    @SerializedName("location_id") val locationId: Int = 0
) : Parcelable {

    /**
     * Reordering these reads without changing writeToParcel would swap id and locationId silently;
     * !! throws on a null name.
     */
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readString()!!, parcel.readInt())

    /**
     * Keep this order in step with the constructor above.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeInt(locationId)
    }

    /**
     * Returns 0 because no file descriptors are parcelled.
     */
    override fun describeContents(): Int = 0

    /**
     * Android finds this through the static CREATOR field that the named companion produces.
     */
    companion object CREATOR : Parcelable.Creator<Department> {
        override fun createFromParcel(parcel: Parcel): Department = Department(parcel)

        override fun newArray(size: Int): Array<Department?> = arrayOfNulls(size)
    }
}
