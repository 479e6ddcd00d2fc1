/*
 * Maps integer account-status codes to enum constants and carries them through Android parcels as
 * that integer, so writeToParcel and createFromParcel round-trip through fromApiValue.
 */
package com.zaldarix.android.api.enums

import android.os.Parcel
import android.os.Parcelable

enum class AccountStatus(val apiValue: Int) : Parcelable {
  TRIAL(0),
  EXPIRED(1),
  ACTIVE(2),
  DELINQUENT(3),
  CANCELLED(4),
  UNKNOWN(-1);

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<AccountStatus> = object : Parcelable.Creator<AccountStatus> {

      override fun newArray(size: Int): Array<AccountStatus?> {
        return arrayOfNulls(size)
      }

      override fun createFromParcel(parcel: Parcel): AccountStatus {
        return fromApiValue(parcel.readInt())
      }
    }

    /**
     * Linear scan of all constants; a code with no match, such as 7, returns UNKNOWN instead of
     * throwing.
     */
    fun fromApiValue(apiValue: Int): AccountStatus {
      return AccountStatus.values().singleOrNull { it.apiValue == apiValue } ?: AccountStatus.UNKNOWN
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(apiValue)
  }
}
