/*
 * Holds one user's membership in a chat: their ids, their name and photo exposed through
 * ProfileInterface, the id of the last message they read, a mute flag and three optional dates for
 * leaving, removal and archiving. Gson fills it from the serialized keys. Parcelable support
 * rebuilds it field by field in the order writeToParcel writes them.
 */
package com.zaldarix.android.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zaldarix.android.api.interfaces.ProfileInterface
import com.zaldarix.android.api.utils.readZonedDateTime
import com.zaldarix.android.api.utils.writeZonedDateTime
import org.threeten.bp.ZonedDateTime

data class ChatUser(
	@SerializedName("id")
	val id: Int = 0,
	@SerializedName("chat_id")
	val chatId: Int = 0,
	@SerializedName("user_id")
	val userId: Int = 0,
	@SerializedName("read_message_id")
	var readMessageId: Int = 0,
	@SerializedName("firstname")
	override val firstName: String = "",
	@SerializedName("lastname")
	override val lastName: String = "",
	@SerializedName("photo")
	override val profileImageUrl: String = "",
	@SerializedName("mute_notifications")
	var isMuted: Boolean = false,
	@SerializedName("left")
	val leftAt: ZonedDateTime? = null,
	@SerializedName("removed")
	val removedAt: ZonedDateTime? = null,
	@SerializedName("archived")
	val archivedAt: ZonedDateTime? = null
) : ProfileInterface, Parcelable {
	companion object CREATOR : Parcelable.Creator<ChatUser> {
		override fun createFromParcel(parcel: Parcel): ChatUser {
			return ChatUser(parcel)
		}

		override fun newArray(size: Int): Array<ChatUser?> {
			return arrayOfNulls(size)
		}
	}

	/**
	 * Reads four ints, three strings, one byte and three dates, in write order. The three strings
	 * must not be null because of !!, but each date may be.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readInt(),
		parcel.readInt(),
		parcel.readInt(),
		parcel.readInt(),
		parcel.readString()!!,
		parcel.readString()!!,
		parcel.readString()!!,
		parcel.readByte() != 0.toByte(),
		parcel.readZonedDateTime(),
		parcel.readZonedDateTime(),
		parcel.readZonedDateTime()
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(id)
		parcel.writeInt(chatId)
		parcel.writeInt(userId)
		parcel.writeInt(readMessageId)
		parcel.writeString(firstName)
		parcel.writeString(lastName)
		parcel.writeString(profileImageUrl)
		// The flag travels as a single byte, 1 for true and 0 for false.
		parcel.writeByte(if (isMuted) 1.toByte() else 0.toByte())
		// Each of the three dates may be null here, so the write helper is called with nullable
		// values.
		parcel.writeZonedDateTime(leftAt)
		parcel.writeZonedDateTime(removedAt)
		parcel.writeZonedDateTime(archivedAt)
	}

	override fun describeContents(): Int {
		return 0
	}
}
