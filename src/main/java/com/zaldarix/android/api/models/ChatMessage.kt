/*
 * Holds one chat message as Gson fills it from the keys named in @SerializedName, and carries it
 * between Android components as a Parcelable. The parcel constructor reads the fields in exactly
 * the order writeToParcel writes them: three ints, the text, the attachment and two dates. Any
 * field added or moved must change both in step.
 */
package com.zaldarix.android.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zaldarix.android.api.utils.readZonedDateTime
import com.zaldarix.android.api.utils.writeZonedDateTime
import org.threeten.bp.ZonedDateTime

data class ChatMessage(
	@SerializedName("id")
	val id: Int = 0,
	@SerializedName("chat_id")
	val chatId: Int = 0,
	@SerializedName("user_id")
	val userId: Int = 0,
	@SerializedName("message")
	val message: String = "",
	@SerializedName("attachment")
	val attachment: LegacyAttachmentDto? = null,
	@SerializedName("created")
	val createdAt: ZonedDateTime = ZonedDateTime.now().withNano(0),
	@SerializedName("modified")
	val modifiedAt: ZonedDateTime = ZonedDateTime.now().withNano(0)
) : Parcelable {
	companion object CREATOR : Parcelable.Creator<ChatMessage> {
		override fun createFromParcel(parcel: Parcel): ChatMessage {
			return ChatMessage(parcel)
		}

		override fun newArray(size: Int): Array<ChatMessage?> {
			return arrayOfNulls(size)
		}
	}

	/**
	 * The !! on the text and both dates throws if the parcel yields null for them, so only the
	 * attachment may come back null.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readInt(),
		parcel.readInt(),
		parcel.readInt(),
		parcel.readString()!!,
		parcel.readParcelable(LegacyAttachmentDto::class.java.classLoader),
		parcel.readZonedDateTime()!!,
		parcel.readZonedDateTime()!!
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(id)
		parcel.writeInt(chatId)
		parcel.writeInt(userId)
		parcel.writeString(message)
		parcel.writeParcelable(attachment, flags)
		parcel.writeZonedDateTime(createdAt)
		parcel.writeZonedDateTime(modifiedAt)
	}

	override fun describeContents(): Int {
		return 0
	}
}
