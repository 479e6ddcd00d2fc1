/*
 * Gson converter for ShiftFeedbackRating. It writes the rating's apiValue as a JSON primitive and
 * reads an integer back through fromApiValue.
 */
package com.zaldarix.android.api.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.zaldarix.android.api.enums.ShiftFeedbackRating
import java.lang.reflect.Type

internal class ShiftFeedbackRatingConverter : JsonSerializer<ShiftFeedbackRating>, JsonDeserializer<ShiftFeedbackRating> {
    override fun serialize(src: ShiftFeedbackRating, type: Type?, context: JsonSerializationContext?): JsonElement =
        JsonPrimitive(src.apiValue)

    /**
     * asInt expects a numeric value here, unlike the string-based converters in this package.
     */
    override fun deserialize(json: JsonElement, type: Type?, context: JsonDeserializationContext?): ShiftFeedbackRating =
        ShiftFeedbackRating.fromApiValue(json.asInt)
}
