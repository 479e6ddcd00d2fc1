/*
 * Request body carrying the device token whose push notifications are turned off.
 */
package com.zaldarix.android.api.requests

import com.google.gson.annotations.SerializedName

data class DisablePushRequest(@SerializedName("device_token") val deviceToken: String)
