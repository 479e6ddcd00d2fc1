package com.zaldarix.android.api.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.zaldarix.android.api.models.TaskPrimitiveTypeDao
import java.lang.reflect.Type

/**
 * Maps TaskPrimitiveTypeDao to and from the string code the API uses, through apiValue and fromApiValue.
 */
class TaskPrimitiveTypeConverter : JsonSerializer<TaskPrimitiveTypeDao>, JsonDeserializer<TaskPrimitiveTypeDao> {

    override fun serialize(src: TaskPrimitiveTypeDao, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        return JsonPrimitive(src.apiValue)
    }

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): TaskPrimitiveTypeDao {
        return TaskPrimitiveTypeDao.fromApiValue(json.asString)
    }
}
