/*
 * Maps authentication-method strings to enum constants and parcels each constant as its string,
 * which is decoded back through fromApiValue; the companion itself serves as the parcel creator.
 */
package com.zaldarix.android.api.enums

import android.os.Parcel
import android.os.Parcelable

/***
 * AuthMethods.kt
 *
 * The Authentication Methods that are accepted
 */
enum class AuthMethods(var apiValue: String) : Parcelable {
  EMAIL_PASSWORD("email_password"),
  GOOGLE("google"),
  APPLE("apple"),
  UNKNOWN("");

  companion object CREATOR : Parcelable.Creator<AuthMethods> {

    override fun createFromParcel(parcel: Parcel): AuthMethods {
      // A null read from the parcel fails at the non-null assertion rather than mapping to
      // UNKNOWN.
      return fromApiValue(parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<AuthMethods?> {
      return arrayOfNulls(size)
    }

    /**
     * Matching is exact and case-sensitive, so "Google" falls back to UNKNOWN.
     */
    fun fromApiValue(apiValue: String): AuthMethods {
      return AuthMethods.values().singleOrNull { it.apiValue == apiValue } ?: AuthMethods.UNKNOWN
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(apiValue)
  }
}
