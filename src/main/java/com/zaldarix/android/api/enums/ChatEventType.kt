/*
 * Maps chat event strings to enum constants and parcels each constant as its string, which
 * createFromParcel turns back into a constant through fromApiValue.
 */
package com.zaldarix.android.api.enums

import android.os.Parcel
import android.os.Parcelable

enum class ChatEventType(val apiValue: String): Parcelable {
  ADDED("ADDED"),
  REMOVED("REMOVED"),
  LEFT("LEFT"),
  UNKNOWN("UNKNOWN");

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ChatEventType> = object : Parcelable.Creator<ChatEventType> {

      override fun newArray(size: Int): Array<ChatEventType?> {
        return arrayOfNulls(size)
      }

      override fun createFromParcel(parcel: Parcel): ChatEventType {
        // A null string fails the non-null assertion; unmatched text, including lowercase "added",
        // becomes UNKNOWN because matching is case-sensitive.
        return fromApiValue(parcel.readString()!!)
      }
    }

    fun fromApiValue(apiValue: String): ChatEventType {
      return ChatEventType.values().singleOrNull { it.apiValue == apiValue } ?: ChatEventType.UNKNOWN
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(apiValue)
  }


}
