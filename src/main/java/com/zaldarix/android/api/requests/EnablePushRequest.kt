/*
 * Body that registers a device token for push, always tagged with platform "play".
 */
package com.zaldarix.android.api.requests

import com.google.gson.annotations.SerializedName

data class EnablePushRequest(@SerializedName("user_id") val userId: Int, @SerializedName("device_token") val deviceToken: String) {
    @SerializedName("platform")
    private val platform = "play"
}
