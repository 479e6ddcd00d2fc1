/*
 * Bridges AccountStatus and its numeric API form for Gson: serialize writes the enum's apiValue as
 * a JSON primitive, and deserialize reads the element as an Int and looks it up with
 * AccountStatus.fromApiValue, so the mapping itself lives in the enum.
 */
package com.zaldarix.android.api.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.zaldarix.android.api.enums.AccountStatus
import java.lang.reflect.Type

class AccountStatusConverter : JsonSerializer<AccountStatus>, JsonDeserializer<AccountStatus> {

    override fun serialize(src: AccountStatus, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        return JsonPrimitive(src.apiValue)
    }

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): AccountStatus {
        return AccountStatus.fromApiValue(json.asInt)
    }
}
