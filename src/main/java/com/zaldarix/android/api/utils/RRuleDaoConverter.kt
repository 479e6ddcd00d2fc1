/*
 * Turns a recurrence-rule string from JSON into an RRuleDao that holds only its weekday set. It
 * picks out the BYDAY part and maps each comma-separated code through
 * RRuleDao.WeekDay.fromApiValue.
 */
package com.zaldarix.android.api.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zaldarix.android.api.models.RRuleDao
import java.lang.reflect.Type
import java.util.EnumSet

internal class RRuleDaoConverter : JsonDeserializer<RRuleDao> {

    override fun deserialize(json: JsonElement, type: Type?, context: JsonDeserializationContext?): RRuleDao {
        // singleOrNull returns null both when no part starts with BYDAY and when more than one
        // does, and both cases give RRuleDao(null); for "FREQ=WEEKLY;BYDAY=MO,WE" the match is
        // "BYDAY=MO,WE".
        val recurrenceRule = json.asString.split(";").singleOrNull { it.startsWith("BYDAY") } ?: return RRuleDao(null)
        val splitPieces = recurrenceRule.split("=")
        // A bare BYDAY with no '=' splits into one piece and gives an empty set, which differs
        // from the null returned above.
        if (splitPieces.size <= 1) {
            return RRuleDao(EnumSet.noneOf(RRuleDao.WeekDay::class.java))
        }

        val weekDays = splitPieces[1].split(",").map { weekDay -> RRuleDao.WeekDay.fromApiValue(weekDay) }
        // split always returns at least one element, so copyOf never receives an empty list, and
        // repeated days collapse into one entry.
        return RRuleDao(EnumSet.copyOf(weekDays))
    }
}
