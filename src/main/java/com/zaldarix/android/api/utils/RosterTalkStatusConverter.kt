/*
 * Gson converter that pairs RosterTalkStatus with its apiValue, writing that value as a primitive
 * and resolving incoming strings through fromApiValue.
 */
package com.zaldarix.android.api.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.zaldarix.android.api.enums.RosterTalkStatus
import java.lang.reflect.Type

class RosterTalkStatusConverter : JsonSerializer<RosterTalkStatus>, JsonDeserializer<RosterTalkStatus> {
    override fun serialize(src: RosterTalkStatus, type: Type?, context: JsonSerializationContext?): JsonElement =
        JsonPrimitive(src.apiValue)

    /**
     * Any JSON primitive is read with asString before the lookup, so a numeric status arrives as
     * its text form.
     */
    override fun deserialize(json: JsonElement, type: Type?, context: JsonDeserializationContext?): RosterTalkStatus =
        RosterTalkStatus.fromApiValue(json.asString)
}
