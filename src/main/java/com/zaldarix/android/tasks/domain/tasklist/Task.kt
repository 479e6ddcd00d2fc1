/*
 * Models a task as an immutable Parcelable value: completion State, tags and input Type, plus
 * flags derived from them on each read. State and Type are sealed, so a when over them can be
 * exhaustive, and every variant is @Parcelize, so any of them travels inside the task.
 */
package com.zaldarix.android.tasks.domain.tasklist

import android.os.Parcelable
import com.zaldarix.android.api.models.Contact
import kotlinx.parcelize.Parcelize
import org.threeten.bp.LocalDateTime
import java.util.UUID

/**
 * A task of a task list; Parcelable because it travels through the camera as its external entity.
 */
@Parcelize
data class Task(
    val id: Int,
    val title: String,
    val description: String,
    val state: State,
    val tags: List<Tag>,
    val type: Type,
) : Parcelable {

    /**
     * True for both BySelf and ByOtherUser, since both extend Completed.
     */
    val isCompleted: Boolean
        get() = state is State.Completed

    /**
     * Computed properties sit outside the constructor, so Parcelize and equals ignore them.
     */
    val isTagged: Boolean
        get() = tags.isNotEmpty()

    /**
     * For tags of types [OTHER_USER, SELF], this and isTagged are true; for an empty list both are
     * false.
     */
    val isSelfTagged: Boolean
        get() = tags.any { it.type == Tag.Type.SELF }

    sealed class State : Parcelable {

        @Parcelize
        object NotCompleted : State()

        /**
         * completionValue holds the entered value, or the photo URL for photo tasks; empty when
         * there is none.
         */
        sealed class Completed : State() {
            abstract val completedAt: LocalDateTime
            abstract val completedBy: Contact
            abstract val completionValue: String

            @Parcelize
            data class BySelf(
                override val completedAt: LocalDateTime,
                override val completedBy: Contact,
                override val completionValue: String,
            ) : Completed()

            @Parcelize
            data class ByOtherUser(
                override val completedAt: LocalDateTime,
                override val completedBy: Contact,
                override val completionValue: String,
            ) : Completed()
        }
    }

    @Parcelize
    data class Tag(val id: UUID, val contact: Contact, val type: Type) : Parcelable {
        enum class Type { SELF, OTHER_USER }
    }

    sealed class Type : Parcelable {

        /**
         * Objects carry no data; the other types are data classes compared by their unit.
         */
        @Parcelize
        object Checkmark : Type()

        @Parcelize
        object Photo : Type()

        @Parcelize
        data class Text(val unit: Unit) : Type()

        @Parcelize
        data class Integer(val unit: Unit) : Type()

        @Parcelize
        data class Decimal(val unit: Unit) : Type()

        @Parcelize
        data class Temperature(val unit: Unit) : Type()
    }
}
