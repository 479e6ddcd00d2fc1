/*
 * Carries optional shift filters and writes only the ones that were set into a GraphQL input
 * object.
 */
package com.zaldarix.android.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class ShiftsFilters(
  val departmentIds: Input<String> = Input.absent(),
  val startDate: Input<String> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller =
      InputFieldMarshaller { writer ->
        if (departmentIds.defined) {
          writer.writeString("departmentIds", departmentIds.value)
        }
        if (startDate.defined) {
          writer.writeString("startDate", startDate.value)
        }
      }
}
