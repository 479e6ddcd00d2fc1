/*
 * Holds one user's bid on a pool shift, with fields filled by Gson from the JSON keys shown. It
 * exposes name and photo through ProfileInterface and packs into an Android Parcel. writeToParcel
 * writes an int, three strings and the nested ShiftPoolBid in that order, and the Parcel
 * constructor must read them in that same order.
 */
package com.zaldarix.android.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zaldarix.android.api.interfaces.ProfileInterface

data class ShiftBid(
  @SerializedName("id")
  val userId: Int = 0,

  @SerializedName("firstname")
  override val firstName: String = "",

  @SerializedName("lastname")
  override val lastName: String = "",

  @SerializedName("photo")
  override val profileImageUrl: String = "",

  @SerializedName("shift_pool_bid")
  val shiftPoolBid: ShiftPoolBid = ShiftPoolBid()
) : ProfileInterface, Parcelable {

  /**
   * Each !! assumes the value was written non-null, which holds because every field here is
   * non-nullable.
   */
  constructor(parcel: Parcel) : this(
    parcel.readInt(),
    parcel.readString()!!,
    parcel.readString()!!,
    parcel.readString()!!,
    parcel.readParcelable<ShiftPoolBid>(ShiftPoolBid::class.java.classLoader)!!
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(userId)
    parcel.writeString(firstName)
    parcel.writeString(lastName)
    parcel.writeString(profileImageUrl)
    parcel.writeParcelable(shiftPoolBid, flags)
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Android looks up this companion by the name CREATOR to rebuild ShiftBid objects and arrays
   * from a Parcel.
   */
  companion object CREATOR : Parcelable.Creator<ShiftBid> {
    override fun createFromParcel(parcel: Parcel): ShiftBid {
      return ShiftBid(parcel)
    }

    override fun newArray(size: Int): Array<ShiftBid?> {
      return arrayOfNulls(size)
    }
  }
}
