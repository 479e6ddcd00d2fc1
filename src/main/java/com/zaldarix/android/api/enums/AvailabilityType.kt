/*
 * Translates integer availability-type codes into enum constants and back, writing the code into
 * parcels and decoding it with fromApiValue when Android recreates the value.
 */
package com.zaldarix.android.api.enums

import android.os.Parcel
import android.os.Parcelable

/**
 * AvailabilityType.kt
 *
 * Potential conditions for an availability
 */
enum class AvailabilityType(val apiValue: Int) : Parcelable {
  UNAVAILABLE(0),
  AVAILABLE(1),
  PARTIAL_AVAILABLE(2),
  PARTIAL_UNAVAILABLE(3),
  UNKNOWN(-1);

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<AvailabilityType> = object : Parcelable.Creator<AvailabilityType> {

      override fun newArray(size: Int): Array<AvailabilityType?> {
        return arrayOfNulls(size)
      }

      override fun createFromParcel(parcel: Parcel): AvailabilityType {
        return fromApiValue(parcel.readInt())
      }
    }

    /**
     * Codes outside 0 to 3, for example 4 or -5, yield UNKNOWN; -1 also gives UNKNOWN, because
     * that is its own code.
     */
    fun fromApiValue(apiValue: Int): AvailabilityType {
      return AvailabilityType.values().singleOrNull { it.apiValue == apiValue } ?: AvailabilityType.UNKNOWN
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(apiValue)
  }
}
