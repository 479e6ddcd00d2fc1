/*
 * Source of the current local date-time, kept behind an interface so another clock can be
 * supplied.
 */
package com.zaldarix.android.tasks

import org.threeten.bp.LocalDateTime

interface IDeviceCurrentTimeGateway {
    fun get(): LocalDateTime
}
