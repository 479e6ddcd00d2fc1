/*
 * Wraps an event and its optional locations read from JSON, and can be written to a Parcel and
 * rebuilt from one; writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.zaldarix.android.api.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zaldarix.android.api.models.Event
import com.zaldarix.android.api.models.Location

data class EventContainer(
    @SerializedName("event") val event: Event,
    @SerializedName("location") val locations: List<Location>? = null
) : Parcelable {
    /**
     * If the event read back is null, the !! assertion throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable<Event>(Event::class.java.classLoader)!!,
        parcel.createTypedArrayList(Location.CREATOR)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(event, flags)
        // A null list is written as a marker, so createTypedArrayList gives back null rather than
        // an empty list.
        parcel.writeTypedList(locations)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this static CREATOR by name to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<EventContainer> {
        override fun createFromParcel(parcel: Parcel): EventContainer {
            return EventContainer(parcel)
        }

        override fun newArray(size: Int): Array<EventContainer?> {
            return arrayOfNulls(size)
        }
    }
}
