/*
 * Carries optional tradable-shift filters, including a paging cursor, and writes only the defined
 * ones into a GraphQL input object.
 */
package com.zaldarix.android.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class TradableShiftsFilters(
  val userId: Input<String> = Input.absent(),
  val date: Input<String> = Input.absent(),
  val cursor: Input<String> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller =
      InputFieldMarshaller { writer ->
        if (userId.defined) {
          // userId goes through the ID custom scalar, which CustomType maps to kotlin.String,
          // while date and cursor go as plain strings.
          writer.writeCustom("userId", CustomType.ID, userId.value)
        }
        if (date.defined) {
          writer.writeString("date", date.value)
        }
        if (cursor.defined) {
          writer.writeString("cursor", cursor.value)
        }
      }
}
