/*
 * Links a location to one integration type and settings id, mapped by Gson and passable as a
 * Parcel. writeToParcel writes locationId, type and settingsId in that order, and the Parcel
 * constructor reads them back in the same order. Changing one side without the other misreads the
 * data.
 */
package com.zaldarix.android.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zaldarix.android.api.enums.IntegrationType

/**
 * Class describing an [Integration].
 *
 * @param[locationId] Identifier of a location.
 * @param[type] Type of the integration.
 * @param[settingsId] Integration settings identifier.
 */
data class Integration(
    @SerializedName("location_id")
    val locationId: Int = 0,

    @SerializedName("type")
    val type: IntegrationType = IntegrationType.LABOR,

    @SerializedName("settings_id")
    val settingsId: Int = 0
) : Parcelable {
    /**
     * The type is read with IntegrationType's class loader because it is written as a Parcelable
     * itself. A null read back throws through !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readParcelable(IntegrationType::class.java.classLoader)!!,
        parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(locationId)
        parcel.writeParcelable(type, flags)
        parcel.writeInt(settingsId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Integration> {
        override fun createFromParcel(parcel: Parcel): Integration {
            return Integration(parcel)
        }

        override fun newArray(size: Int): Array<Integration?> {
            return arrayOfNulls(size)
        }
    }
}
