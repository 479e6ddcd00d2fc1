/*
 * Holds one language's wording of an attestation: its question, policy text and button label, plus
 * the AttestationResponse options, each with an empty default. writeToParcel and the Parcel
 * constructor must agree on field order.
 */
package com.zaldarix.android.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AttestationContent(
  @SerializedName("language")
  val language: String = "",
  @SerializedName("question")
  val question: String = "",
  @SerializedName("policy")
  val policy: String = "",
  @SerializedName("button_text")
  val buttonText: String = "",
  @SerializedName("responses")
  val responses: List<AttestationResponse> = emptyList(),
) : Parcelable {

  /**
   * The four strings are asserted non-null and share one type, so reordering them here without
   * matching writeToParcel would silently swap question, policy and label text.
   */
  constructor(parcel: Parcel) : this(
    parcel.readString()!!,
    parcel.readString()!!,
    parcel.readString()!!,
    parcel.readString()!!,
    parcel.createTypedArrayList(AttestationResponse.CREATOR)!!,
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(language)
    parcel.writeString(question)
    parcel.writeString(policy)
    parcel.writeString(buttonText)
    parcel.writeTypedList(responses)
  }

  override fun describeContents(): Int = 0

  companion object CREATOR : Parcelable.Creator<AttestationContent> {
    override fun createFromParcel(parcel: Parcel): AttestationContent = AttestationContent(parcel)

    override fun newArray(size: Int): Array<AttestationContent?> = arrayOfNulls(size)
  }
}
