/*
 * Chooses the concrete Notification subclass for a JSON object from its "type" string, then
 * deserializes the object as that class. The NotificationType enum is resolved first, a when maps
 * it to a class, and a separate Gson owned by this converter does the decoding with its own date,
 * enum and UUID converters. That Gson registers no adapter for Notification, so decoding never
 * calls back into this deserializer. It also means adapters registered on the outer Gson don't
 * apply inside the notification body.
 */
package com.zaldarix.android.api.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zaldarix.android.api.enums.NotificationActionType
import com.zaldarix.android.api.enums.NotificationType
import com.zaldarix.android.api.models.Notification
import com.zaldarix.android.api.models.OpenShiftsPublishedNotification
import com.zaldarix.android.api.models.RepeatingAvailabilityNotification
import com.zaldarix.android.api.models.SchedulePublishedNotification
import com.zaldarix.android.api.models.ShiftApprovedDeclinedNotification
import com.zaldarix.android.api.models.ShiftTakenNotification
import com.zaldarix.android.api.models.ShiftTradeCanceledNotification
import com.zaldarix.android.api.models.ShiftTradeCompleteTraderNotification
import com.zaldarix.android.api.models.ShiftTradeDeletedNotification
import com.zaldarix.android.api.models.ShiftTradeManagerApprovedNotification
import com.zaldarix.android.api.models.ShiftTradeRequestAcceptedApprovalRequiredNotification
import com.zaldarix.android.api.models.ShiftTradeRequestDeclinedNotification
import com.zaldarix.android.api.models.ShiftTradeRequestNotification
import com.zaldarix.android.api.models.ShiftTradeTradeeManagerDeclinedNotification
import com.zaldarix.android.api.models.ShiftTradeTraderManagerDeclinedNotification
import com.zaldarix.android.api.models.ShiftUpForGrabsNotification
import com.zaldarix.android.api.models.TimeOffNotification
import com.zaldarix.android.api.models.WeeklyAvailabilityNotification
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZonedDateTime
import java.lang.reflect.Type
import java.util.UUID

internal class NotificationConverter : JsonDeserializer<Notification> {

    /**
     * Built once per converter instance. Only the adapters listed here affect the notification's
     * fields. setDateFormat covers java.util.Date values, while the threeten types and UUID use
     * their registered converters.
     */
    val gson: Gson = GsonBuilder()
        .registerTypeAdapter(LocalDateTime::class.java, LocalDateTimeConverter())
        .registerTypeAdapter(LocalDate::class.java, LocalDateConverter())
        .registerTypeAdapter(ZonedDateTime::class.java, ZonedDateTimeConverter())
        .registerTypeAdapter(OffsetDateTime::class.java, OffsetDateTimeConverter())
        .registerTypeAdapter(NotificationType::class.java, NotificationTypeConverter())
        .registerTypeAdapter(NotificationActionType::class.java, NotificationActionTypeConverter())
        .registerTypeAdapter(UUID::class.java, UuidConverter())
        .setDateFormat("yyyy-MM-dd HH:mm:ss")
        .create()

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Notification {
        // json must be a JSON object with a string "type" member. asJsonObject throws for any
        // other kind of element, and a missing "type" makes get return null, so asString fails.
        val type = json.asJsonObject.get("type").asString
        // Several enum values share one class. For example, both SHIFT_TRADE_TRADER_DELETED and
        // SHIFT_TRADE_TRADEE_DELETED decode as ShiftTradeDeletedNotification, so the class alone
        // doesn't tell which side of the trade the notification was for.
        val notificationClass = when (NotificationType.fromApiValue(type)) {
            NotificationType.SHIFT_APPROVED_DENIED -> ShiftApprovedDeclinedNotification::class.java
            NotificationType.SHIFT_TAKEN -> ShiftTakenNotification::class.java
            NotificationType.SHIFT_UP_FOR_GRABS -> ShiftUpForGrabsNotification::class.java
            NotificationType.SCHEDULE_PUBLISHED -> SchedulePublishedNotification::class.java
            NotificationType.OPEN_SHIFTS_PUBLISHED -> OpenShiftsPublishedNotification::class.java
            NotificationType.TIME_OFF -> TimeOffNotification::class.java
            NotificationType.AVAILABILITY_REPEATING -> RepeatingAvailabilityNotification::class.java
            NotificationType.AVAILABILITY_WEEKLY -> WeeklyAvailabilityNotification::class.java
            NotificationType.SHIFT_TRADE_REQUEST -> ShiftTradeRequestNotification::class.java
            NotificationType.SHIFT_TRADE_TRADER_DELETED,
            NotificationType.SHIFT_TRADE_TRADEE_DELETED -> ShiftTradeDeletedNotification::class.java
            NotificationType.SHIFT_TRADE_TRADEE_CANCELED,
            NotificationType.SHIFT_TRADE_TRADER_CANCELED -> ShiftTradeCanceledNotification::class.java
            NotificationType.SHIFT_TRADE_TRADEE_MANAGER_APPROVED,
            NotificationType.SHIFT_TRADE_TRADER_MANAGER_APPROVED -> ShiftTradeManagerApprovedNotification::class.java
            NotificationType.SHIFT_TRADE_TRADEE_MANAGER_DECLINED -> ShiftTradeTradeeManagerDeclinedNotification::class.java
            NotificationType.SHIFT_TRADE_TRADER_MANAGER_DECLINED -> ShiftTradeTraderManagerDeclinedNotification::class.java
            NotificationType.SHIFT_TRADE_TRADER_TRADEE_ACCEPTED -> ShiftTradeRequestAcceptedApprovalRequiredNotification::class.java
            NotificationType.SHIFT_TRADE_TRADER_TRADEE_DECLINED -> ShiftTradeRequestDeclinedNotification::class.java
            NotificationType.SHIFT_TRADE_TRADER_TRADE_COMPLETE -> ShiftTradeCompleteTraderNotification::class.java
            else -> Notification::class.java
        }
        // The original element is decoded unchanged, so the "type" member is read again as an
        // ordinary field if the chosen class has one.
        return gson.fromJson(json, notificationClass)
    }
}
