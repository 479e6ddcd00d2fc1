/*
 * Decodes a JWT's base64url middle part as JSON to read its exp claim, without checking the
 * signature, and isExpired compares that with the device clock. Construction throws
 * IllegalArgumentException unless there are exactly three dot-separated parts and exp is present.
 */
package com.zaldarix.android.api.utils

import android.util.Base64
import java.nio.charset.Charset
import org.json.JSONObject

class Jwt(token: String) {
    private val expirationTime: Long

    init {
        val parts = token.split('.')
        if (parts.size != 3) {
            throw IllegalArgumentException("The provided JWT must have 3 parts, but it had ${parts.size} parts")
        }

        // JWT parts are base64url encoded
        val payload = parts[1]
        val decodedPayload = String(Base64.decode(payload, Base64.URL_SAFE), charset("UTF-8"))

        val payloadJson = JSONObject(decodedPayload)
        if (!payloadJson.has("exp")) {
            throw IllegalArgumentException("The provided JWT does not have an expiration time")
        }

        // the jwt exp field is a unix timestamp (seconds, NOT milliseconds)
        expirationTime = payloadJson.getLong("exp")
    }

    fun isExpired(): Boolean {
        // Seconds, to match exp; a token counts as expired from the very second equal to exp.
        val currentTime = System.currentTimeMillis() / 1000L
        return currentTime >= expirationTime
    }
}
