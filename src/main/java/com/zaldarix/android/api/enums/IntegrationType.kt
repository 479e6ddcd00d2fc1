/*
 * Converts integration category strings to enum constants and back, storing the string in parcels
 * and restoring it with fromApiValue; unmatched strings become UNKNOWN.
 */
package com.zaldarix.android.api.enums

import android.os.Parcel
import android.os.Parcelable

enum class IntegrationType(val apiValue: String) : Parcelable {
  LABOR("Labor"),
  SALES("Sales"),
  PAYROLL("Payroll"),
  UNKNOWN("Unknown");

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<IntegrationType> = object : Parcelable.Creator<IntegrationType> {

      override fun newArray(size: Int): Array<IntegrationType?> {
        return arrayOfNulls(size)
      }

      override fun createFromParcel(parcel: Parcel): IntegrationType {
        return fromApiValue(parcel.readString()!!)
      }
    }

    /**
     * Comparison is case-sensitive against the capitalised values, so "labor" maps to UNKNOWN
     * while "Labor" maps to LABOR.
     */
    fun fromApiValue(apiValue: String): IntegrationType {
      return IntegrationType.values().singleOrNull { it.apiValue == apiValue } ?: IntegrationType.UNKNOWN
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(apiValue)
  }
}
