/*
 * Holds optional add-on details that Gson parses from the JSON key "8", and carries them across
 * Android parcels.
 */
package com.zaldarix.android.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Addons(
    @SerializedName("8")
    val sevenPunchesAddon: SevenPunchesAddonDetails? = null,
) : Parcelable {
    /**
     * Reads the one nullable field with the details class's loader, matching the single write in
     * writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(SevenPunchesAddonDetails::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(sevenPunchesAddon, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Addons> {
        override fun createFromParcel(parcel: Parcel): Addons {
            return Addons(parcel)
        }

        override fun newArray(size: Int): Array<Addons?> {
            return arrayOfNulls(size)
        }
    }

}
