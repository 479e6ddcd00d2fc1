/*
 * Pairs a Gson-mapped attestation id with its list of AttestationContent and parcels both, writing
 * the list through each content's own writeToParcel.
 */
package com.zaldarix.android.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Attestation(
  @SerializedName("id")
  val id: Int = 0,
  @SerializedName("contents")
  val contents: List<AttestationContent> = emptyList(),
) : Parcelable {

  /**
   * The list is rebuilt with AttestationContent.CREATOR. The !! relies on writeToParcel always
   * writing the non-null contents list.
   */
  constructor(parcel: Parcel) : this(
    parcel.readInt(),
    parcel.createTypedArrayList(AttestationContent.CREATOR)!!,
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(id)
    parcel.writeTypedList(contents)
  }

  override fun describeContents(): Int = 0

  companion object CREATOR : Parcelable.Creator<Attestation> {
    override fun createFromParcel(parcel: Parcel): Attestation = Attestation(parcel)

    override fun newArray(size: Int): Array<Attestation?> = arrayOfNulls(size)
  }
}
