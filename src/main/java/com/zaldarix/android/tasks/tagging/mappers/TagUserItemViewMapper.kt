/*
 * Builds one list row for a shift that is assigned to a contact. The row holds the contact's full
 * name, image and user id. A subtitle gives the localized short start time and an end label. The
 * row is marked selected when its contact is the one the task is tagged to. Open shifts throw an
 * IllegalArgumentException instead of producing a row.
 */
package com.zaldarix.android.tasks.tagging.mappers

import android.content.Context
import com.zaldarix.android.lib.utils.toShortMonthAndDayString
import com.zaldarix.android.tasks.R
import com.zaldarix.android.tasks.domain.tasklist.Task
import com.zaldarix.android.tasks.shifts.Shift
import com.zaldarix.android.tasks.tagging.viewmodels.TagUserItemViewModel
import kotlin.NoWhenBranchMatchedException
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle

internal class TagUserItemViewMapper(private val context: Context) {

    fun map(shift: Shift, tag: Task.Tag?): TagUserItemViewModel {
        val type = shift.type

        // Only Assigned shifts carry the contact used for the name, image and selection, so Open
        // shifts throw and any other type reaches the final else.
        if (type is Shift.Type.Open) {
            throw IllegalArgumentException("Open Shifts cannot be displayed for TagUserItems")
        } else if (type is Shift.Type.Assigned) {
            val name = type.contact.firstName + " " + type.contact.lastName
            val startTime = shift.startsAt.toLocalTime().format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT))
            // Business-decline and close ends show a fixed label; only NONE shows the real end
            // time.
            val endDate: String = when (shift.endType) {
                Shift.EndType.BUSINESS_DECLINE -> context.getString(R.string.business_decline)
                Shift.EndType.CLOSE -> context.getString(R.string.close)
                Shift.EndType.NONE -> {
                    shift.endsAt.toLocalTime().format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT))
                }
            }

            // A short month-and-day suffix in parentheses is added only when the shift ends after
            // today's date. This applies to the fixed labels too.
            val endTimeWithEndDate = if (shift.endsAt.toLocalDate() > LocalDate.now()) {
                val dateString = " (${shift.endsAt.toLocalDate().toShortMonthAndDayString()})"
                endDate + dateString
            } else {
                endDate
            }

            val subtitle: String = context.getString(R.string.schedule_from_xxx_to_xxx, startTime, endTimeWithEndDate)
            return TagUserItemViewModel(
                userId = type.contact.userId,
                imageUrl = type.contact.profileImageUrl,
                name = name,
                shiftInfo = subtitle,
                isSelected = type.contact.userId == tag?.contact?.userId
            )
        } else {
            throw NoWhenBranchMatchedException()
        }
    }
}
