package com.zaldarix.android.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zaldarix.android.api.utils.readZonedDateTime
import com.zaldarix.android.api.utils.writeZonedDateTime
import org.threeten.bp.ZonedDateTime

/**
 * Chat conversation in communication chat
 *
 * @property id Id
 * @property name Name
 * @property hasCustomName Whether the chat has a custom name
 * @property createdByUserId id of user who created the chat
 * @property lastMessageId id of last message of the chat
 * @property createdAt chat created date-time
 * @property modifiedAt chat modified date-time
 */
data class ChatDto(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("custom_name") var name: String = "",
    @SerializedName("is_custom_name_set") var hasCustomName: Boolean = false,
    @SerializedName("created_by_user_id") val createdByUserId: Int = 0,
    @SerializedName("last_message_id") val lastMessageId: Int = 0,
    @SerializedName("created") val createdAt: ZonedDateTime = ZonedDateTime.now(),
    @SerializedName("modified") val modifiedAt: ZonedDateTime = ZonedDateTime.now(),
    @SerializedName("users") val chatUsers: List<ChatUser> = ArrayList(),
    @SerializedName("messages") val chatMessages: List<ChatMessage> = ArrayList()
) : Parcelable {

    /**
     * Rebuilds a chat from a parcel by reading fields in exactly the order writeToParcel writes
     * them; any reordering on one side shifts every later read. The non-null assertions throw if
     * the parcel holds no string, date or list where one was written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readByte() != 0.toByte(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readZonedDateTime()!!,
        parcel.readZonedDateTime()!!,
        parcel.createTypedArrayList(ChatUser.CREATOR)!!,
        parcel.createTypedArrayList(ChatMessage.CREATOR)!!
    )

    /**
     * Field order here is the wire format read back by the parcel constructor, so add or move
     * fields in both places together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        // Parcel has no boolean writer used here, so the flag is stored as a byte: 1 for true, 0
        // for false, and any non-zero byte reads back as true.
        parcel.writeByte(if (hasCustomName) 1 else 0)
        parcel.writeInt(createdByUserId)
        parcel.writeInt(lastMessageId)
        parcel.writeZonedDateTime(createdAt)
        parcel.writeZonedDateTime(modifiedAt)
        // Typed lists are read back with each element's CREATOR, so list elements must stay
        // Parcelable with matching creators.
        parcel.writeTypedList(chatUsers)
        parcel.writeTypedList(chatMessages)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static field named CREATOR to unparcel this type; naming the companion
     * CREATOR provides it.
     */
    companion object CREATOR : Parcelable.Creator<ChatDto> {
        override fun createFromParcel(parcel: Parcel): ChatDto {
            return ChatDto(parcel)
        }

        override fun newArray(size: Int): Array<ChatDto?> {
            return arrayOfNulls(size)
        }
    }
}
