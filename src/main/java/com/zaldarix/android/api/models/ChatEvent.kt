package com.zaldarix.android.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zaldarix.android.api.enums.ChatEventType
import com.zaldarix.android.api.utils.readZonedDateTime
import com.zaldarix.android.api.utils.writeZonedDateTime
import org.threeten.bp.ZonedDateTime

/**
 * Represents a chat event
 *
 * @property id id
 * @property chatId id of chat event occurred in
 * @property userId id of the user the event acted upon
 * @property createdByUserId id of the user the event was triggered by
 * @property type type of event
 * @property date event date-time
 */
data class ChatEvent(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("chat_id") val chatId: Int = 0,
    @SerializedName("user_id") val userId: Int = 0,
    @SerializedName("created_by_user_id") val createdByUserId: Int = 0,
    @SerializedName("kind") val type: ChatEventType = ChatEventType.ADDED,
    @SerializedName("date") val date: ZonedDateTime = ZonedDateTime.now()
) : Parcelable {

    /**
     * Reads the four ids, the event type and the date in the same order writeToParcel writes them;
     * a mismatch corrupts every following field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readParcelable<ChatEventType>(ChatEventType::class.java.classLoader)!!,
        parcel.readZonedDateTime()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(chatId)
        parcel.writeInt(userId)
        parcel.writeInt(createdByUserId)
        // Flags are passed through so the nested type parcels under the same write context as this
        // event.
        parcel.writeParcelable(type, flags)
        parcel.writeZonedDateTime(date)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android can find the static creator when unparcelling events.
     */
    companion object CREATOR : Parcelable.Creator<ChatEvent> {
        override fun createFromParcel(parcel: Parcel): ChatEvent {
            return ChatEvent(parcel)
        }

        override fun newArray(size: Int): Array<ChatEvent?> {
            return arrayOfNulls(size)
        }
    }
}
