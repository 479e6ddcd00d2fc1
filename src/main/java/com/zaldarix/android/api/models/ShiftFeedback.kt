/*
 * Models feedback on a finished shift, with fields filled by Gson from the JSON keys shown, and
 * carries it between Android components as a Parcel. writeToParcel and the Parcel constructor must
 * list the eleven fields in the same order and with matching types, or later fields read garbage.
 * The nested Shift and User are parceled through their own Parcelable support.
 */
package com.zaldarix.android.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zaldarix.android.api.utils.readLocalDateTime
import com.zaldarix.android.api.utils.writeLocalDateTime
import org.threeten.bp.LocalDateTime

data class ShiftFeedback(
  @SerializedName("id")
  val id: Int = 0,

  @SerializedName("group_id")
  val locationId: Int = 0,

  @SerializedName("shift_id")
  val shiftId: Int = 0,

  @SerializedName("user_id")
  val userId: Int = 0,

  @SerializedName("notified")
  val isNotified: Boolean = false,

  @SerializedName("rating")
  val rating: Int? = null,

  @SerializedName("comments")
  val comments: String? = null,

  @SerializedName("shift_end_time")
  val shiftEnd: LocalDateTime = LocalDateTime.now(),

  @SerializedName("dismissed")
  val isDismissed: Boolean = false,

  @SerializedName("shift")
  val shift: Shift = Shift(),

  @SerializedName("user")
  val user: User = User()
) : Parcelable {

  /**
   * Booleans come back from a single byte, where any nonzero value means true. Rating uses
   * readValue so a null written by writeValue stays null.
   */
  constructor(parcel: Parcel) : this(
    parcel.readInt(),
    parcel.readInt(),
    parcel.readInt(),
    parcel.readInt(),
    parcel.readByte() != 0.toByte(),
    parcel.readValue(Int::class.java.classLoader) as Int?,
    parcel.readString(),
    parcel.readLocalDateTime()!!,
    parcel.readByte() != 0.toByte(),
    parcel.readParcelable<Shift>(Shift::class.java.classLoader)!!,
    parcel.readParcelable<User>(User::class.java.classLoader)!!
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(id)
    parcel.writeInt(locationId)
    parcel.writeInt(shiftId)
    parcel.writeInt(userId)
    // Written as 1 for true and 0 for false, matching the byte check in the constructor.
    parcel.writeByte(if (isNotified) 1 else 0)
    // writeValue tags the value with its type, so a null rating round-trips as null; writeInt
    // could not carry null.
    parcel.writeValue(rating)
    parcel.writeString(comments)
    // The constructor's !! expects readLocalDateTime to return a value for the non-null shiftEnd
    // written here.
    parcel.writeLocalDateTime(shiftEnd)
    parcel.writeByte(if (isDismissed) 1 else 0)
    parcel.writeParcelable(shift, flags)
    parcel.writeParcelable(user, flags)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<ShiftFeedback> {
    override fun createFromParcel(parcel: Parcel): ShiftFeedback {
      return ShiftFeedback(parcel)
    }

    override fun newArray(size: Int): Array<ShiftFeedback?> {
      return arrayOfNulls(size)
    }
  }
}
