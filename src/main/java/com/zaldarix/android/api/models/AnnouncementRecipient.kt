/*
 * Holds five integer ids that Gson maps from snake_case JSON keys, each defaulting to 0, and makes
 * the record Parcelable. writeToParcel emits the ids in declaration order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order.
 */
package com.zaldarix.android.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AnnouncementRecipient(
  @SerializedName("announcement_id")
  val announcementId: Int = 0,

  @SerializedName("user_id")
  val userId: Int = 0,

  @SerializedName("location_id")
  val locationId: Int = 0,

  @SerializedName("department_id")
  val departmentId: Int = 0,

  @SerializedName("role_id")
  val roleId: Int = 0,
) : Parcelable {

  /**
   * Every field is a plain int, so a read order that differs from writeToParcel would not fail; it
   * would silently swap ids, such as userId with locationId.
   */
  constructor(parcel: Parcel) : this(
    parcel.readInt(),
    parcel.readInt(),
    parcel.readInt(),
    parcel.readInt(),
    parcel.readInt(),
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(announcementId)
    parcel.writeInt(userId)
    parcel.writeInt(locationId)
    parcel.writeInt(departmentId)
    parcel.writeInt(roleId)
  }

  override fun describeContents(): Int = 0

  companion object CREATOR : Parcelable.Creator<AnnouncementRecipient> {
    override fun createFromParcel(parcel: Parcel): AnnouncementRecipient = AnnouncementRecipient(parcel)

    override fun newArray(size: Int): Array<AnnouncementRecipient?> = arrayOfNulls(size)
  }
}
