/*
 * Converts availability-approval codes between integers and enum constants; parcels store the
 * integer and fromApiValue decodes it, mapping unmatched codes to UNKNOWN.
 */
package com.zaldarix.android.api.enums

import android.os.Parcel
import android.os.Parcelable

enum class AvailabilityStatus(val apiValue:Int) : Parcelable {
  PENDING(0),
  APPROVED(1),
  DECLINED(2),
  UNKNOWN(-1);

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<AvailabilityStatus> = object : Parcelable.Creator<AvailabilityStatus> {

      override fun newArray(size: Int): Array<AvailabilityStatus?> {
        return arrayOfNulls(size)
      }

      override fun createFromParcel(parcel: Parcel): AvailabilityStatus {
        return fromApiValue(parcel.readInt())
      }
    }

    fun fromApiValue(apiValue: Int): AvailabilityStatus {
      return AvailabilityStatus.values().singleOrNull { it.apiValue == apiValue } ?: AvailabilityStatus.UNKNOWN
    }
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(apiValue)
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Renders the numeric code rather than the constant name, so APPROVED prints as "1" and string
   * templates of this enum yield the API value.
   */
  override fun toString(): String {
    return apiValue.toString()
  }
}
