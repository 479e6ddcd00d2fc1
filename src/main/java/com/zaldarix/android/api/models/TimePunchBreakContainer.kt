/*
 * Pairs a break with an optional CustomBreak, defaulting both when omitted.
 */
package com.zaldarix.android.api.models

data class TimePunchBreakContainer(
    val timePunchBreak: TimePunchBreak = TimePunchBreak(),
    val customBreak: CustomBreak? = null
)
