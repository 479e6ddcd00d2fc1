/*
 * Carries an attachment's name, URL, MIME type, UUID, creation time and size between Android
 * components as a Parcelable. The Parcel constructor must read the fields in exactly the order
 * writeToParcel writes them.
 */
package com.zaldarix.android.api.models

import android.os.Parcel
import android.os.Parcelable
import com.zaldarix.android.api.utils.readLocalDateTime
import com.zaldarix.android.api.utils.writeLocalDateTime
import org.threeten.bp.LocalDateTime
import java.util.UUID

data class AttachmentDto(
  val name: String,
  val url: String,
  val mimeType: String?,
  val uuid: UUID?,
  val createdAt: LocalDateTime?,
  val size: Long,
) : Parcelable {

  /**
   * name and url are asserted non-null, so a parcel holding null there throws. The UUID travels as
   * its string form, so a malformed string makes UUID.fromString throw.
   */
  constructor(parcel: Parcel) : this(
    parcel.readString()!!,
    parcel.readString()!!,
    parcel.readString(),
    parcel.readString()?.let { UUID.fromString(it) },
    parcel.readLocalDateTime(),
    parcel.readLong(),
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(name)
    parcel.writeString(url)
    parcel.writeString(mimeType)
    parcel.writeString(uuid?.toString())
    parcel.writeLocalDateTime(createdAt)
    parcel.writeLong(size)
  }

  override fun describeContents(): Int = 0

  companion object CREATOR : Parcelable.Creator<AttachmentDto> {
    override fun createFromParcel(parcel: Parcel): AttachmentDto = AttachmentDto(parcel)

    override fun newArray(size: Int): Array<AttachmentDto?> = arrayOfNulls(size)
  }
}
