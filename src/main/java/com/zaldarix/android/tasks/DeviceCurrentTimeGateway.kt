/*
 * Reads the current date-time from the device's default clock and zone.
 */
package com.zaldarix.android.tasks

import org.threeten.bp.LocalDateTime

class DeviceCurrentTimeGateway : IDeviceCurrentTimeGateway {
    override fun get(): LocalDateTime =
        LocalDateTime.now()
}
