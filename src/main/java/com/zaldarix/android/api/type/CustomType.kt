package com.zaldarix.android.api.type

import com.apollographql.apollo.api.ScalarType

/**
 * Custom scalar types
 */
enum class CustomType : ScalarType {
  /**
   * An ISO 8601-encoded date time
   */
  DATETIME {
    override fun typeName(): kotlin.String = "DateTime"

    // Fully qualified class name this scalar maps to; typeName must match the schema's scalar name
    // "DateTime".
    override fun className(): kotlin.String = "org.threeten.bp.OffsetDateTime"
  },
  /**
   * An internal representation of a unique identifier
   */
  ID {
    override fun typeName(): kotlin.String = "ID"

    // IDs are carried as plain Kotlin strings, not numbers.
    override fun className(): kotlin.String = "kotlin.String"
  }
}
