package com.zaldarix.android.api.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.zaldarix.android.api.models.TaskCompletionTypeDao
import java.lang.reflect.Type

/**
 * Maps TaskCompletionTypeDao to and from the string code the API uses, through apiValue and fromApiValue.
 */
class TaskCompletionTypeConverter : JsonSerializer<TaskCompletionTypeDao>, JsonDeserializer<TaskCompletionTypeDao> {

    override fun serialize(src: TaskCompletionTypeDao, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        return JsonPrimitive(src.apiValue)
    }

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): TaskCompletionTypeDao {
        return TaskCompletionTypeDao.fromApiValue(json.asString)
    }
}
