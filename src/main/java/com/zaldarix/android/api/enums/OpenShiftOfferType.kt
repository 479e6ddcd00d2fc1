/*
 * Maps integer open-shift offer codes to enum constants; the companion is itself the parcel
 * creator and reads back the integer that writeToParcel stores.
 */
package com.zaldarix.android.api.enums

import android.os.Parcel
import android.os.Parcelable

/**
 * Defines possible offering conditions for an OpenShift
 */
enum class OpenShiftOfferType(val apiValue: Int) : Parcelable {
  SINGLE_LOCATION(0),
  SINGLE_LOCATION_SINGLE_ROLE(1),
  /**
   * Code 2 is not assigned to any constant, so fromApiValue(2) returns UNKNOWN.
   */
  ALL_LOCATIONS(3),
  UNKNOWN(-1);

  companion object CREATOR : Parcelable.Creator<OpenShiftOfferType> {

    fun fromApiValue(apiValue: Int): OpenShiftOfferType {
      return OpenShiftOfferType.values().singleOrNull { it.apiValue == apiValue } ?: OpenShiftOfferType.UNKNOWN
    }
    override fun createFromParcel(parcel: Parcel): OpenShiftOfferType = fromApiValue(parcel.readInt())

    override fun newArray(size: Int): Array<OpenShiftOfferType?> = arrayOfNulls(size)
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(apiValue)
  }

  override fun describeContents(): Int = 0

  /**
   * Prints the numeric code, so ALL_LOCATIONS shows as "3".
   */
  override fun toString(): String {
    return "$apiValue"
  }
}
