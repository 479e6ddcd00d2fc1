package com.zaldarix.android.api.models

import com.google.gson.annotations.SerializedName

/**
 * Notification class for when a schedule has been published (or updated).
 *
 * @property payload The contents of the notification.
 */
class SchedulePublishedNotification(
  @SerializedName("payload") override val payload: Payload = Payload()
) : ScheduleNotification() {
  /**
   * The payload for the notification.
   *
   * @property updated Whether the schedule has been updated.
   */
  class Payload(
    @SerializedName("updated") val updated : Boolean = false
  ) : SchedulePayload()
}
