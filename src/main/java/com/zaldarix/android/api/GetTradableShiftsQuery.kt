/*
 * Defines one GraphQL query operation for the Apollo runtime: it fetches the tradable shifts for a
 * shift ID and location ID, with optional filters. The three constructor values go out through the
 * variables object, which Apollo reads when composing the request body. The response is read
 * top-down through nested types: Data, then GetTradableShifts, then a TradableShift list and a
 * Cursor, then Fragments, which hands off to GqlShiftDetails. The marshaller methods walk the same
 * path in reverse to write the data back out. Each nested type reads and writes its fields through
 * a private RESPONSE_FIELDS array, whose index order must match the reader and writer code.
 */
package com.zaldarix.android.api

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.zaldarix.android.api.fragment.GqlShiftDetails
import com.zaldarix.android.api.type.CustomType
import com.zaldarix.android.api.type.TradableShiftsFilters
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The two IDs are required, and filters defaults to absent. An absent filters value is left out of
 * the request entirely, not sent as null.
 */
data class GetTradableShiftsQuery(
    val shiftId: String,
    val locationId: String,
    val filters: Input<TradableShiftsFilters> = Input.absent()
) : Query<GetTradableShiftsQuery.Data, GetTradableShiftsQuery.Data, Operation.Variables> {
    /**
     * Returns the same literal as OPERATION_ID in the companion, so the two copies must be kept
     * identical.
     */
    override fun operationId(): String {
        return "1d07b4c1201f2efb8d6346a1712c59c84008de7ba3e1c82817dfc46efb3c5d15"
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        // Builds the same mapper as Data.Mapper(), and SimpleOperationResponseParser uses it to
        // turn the response's data object into Data.
        return ResponseFieldMapper { Data.invoke(it) }
    }

    /**
     * The operation data type and the wrapped type are both Data (see the Query type arguments),
     * so no conversion is needed here.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Every other parse overload ends up here, with only the source and the scalar adapters
        // varying.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Copies the bytes into a fresh okio Buffer so the BufferedSource overload can consume
        // them.
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        // Uses the default adapter set when the caller supplies none. Any custom scalar then falls
        // back to Apollo's built-in handling.
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // Passes false and true, so the body contains the full query text and the operation is not
        // sent as an automatic persisted query.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        // The only overload that lets the caller choose. If automatic persisted queries are on and
        // the document is left out, the body relies on the operation ID alone.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * Excluded from Java serialization. The object reads shiftId, locationId and filters from the
     * enclosing instance whenever it is called.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller.invoke { writer ->
                writer.writeCustom("shiftId", CustomType.ID, shiftId)
                writer.writeCustom("locationId", CustomType.ID, locationId)
                // Input.defined separates an absent value from an explicit one. Input.absent()
                // skips this block, while an explicitly given null still writes the key with a
                // null object.
                if (filters.defined) {
                    // When filters holds null, the safe call passes null to writeObject, which
                    // serialises it as a JSON null.
                    writer.writeObject("filters", filters.value?.marshaller())
                }
            }
        }

        // Mirrors marshaller() key for key. The argument map in Data.RESPONSE_FIELDS refers to
        // these same names, so renaming a key here breaks that lookup.
        override fun valueMap(): Map<String, Any?> {
            return mutableMapOf<String, Any?>().apply {
                this["shiftId"] = shiftId
                this["locationId"] = locationId
                if (filters.defined) {
                    this["filters"] = filters.value
                }
            }
        }
    }

    /**
     * Root of the response and the target of responseFieldMapper(). Its only field is the
     * getTradableShifts object.
     */
    data class Data(
        val getTradableShifts: GetTradableShifts
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], this@Data.getTradableShifts.marshaller())
            }
        }

        companion object {
            /**
             * The field is declared non-optional, so a null or missing getTradableShifts fails at
             * the !! with a NullPointerException instead of producing a Data.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    reader.readObject<GetTradableShifts>(RESPONSE_FIELDS[0]) {
                        GetTradableShifts.invoke(
                            it
                        )
                    }!!
                )
            }

            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper { Data.invoke(it) }
            }

            /**
             * The argument map lists each query argument as a Variable reference by name, to be
             * resolved against valueMap(). All three arguments appear here, even when filters is
             * absent from the variables.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "getTradableShifts",
                    "getTradableShifts",
                    mutableMapOf<String, Any>().apply {
                        // For example, shiftId maps to kind Variable with variableName shiftId,
                        // which matches the key written by valueMap().
                        this["shiftId"] = mapOf<String, Any>(
                            Pair("kind", "Variable"),
                            Pair("variableName", "shiftId")
                        )
                        this["locationId"] = mapOf<String, Any>(
                            Pair("kind", "Variable"),
                            Pair("variableName", "locationId")
                        )
                        this["filters"] = mapOf<String, Any>(
                            Pair("kind", "Variable"),
                            Pair("variableName", "filters")
                        )
                    },
                    false,
                    null
                )
            )
        }
    }

    /**
     * The __typename default only applies when constructing the object by hand. Parsing always
     * overwrites it with the value from the server.
     */
    data class GetTradableShifts(
        val __typename: String = "TradableShiftsResponse",
        val tradableShifts: List<TradableShift>,
        val cursor: Cursor
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@GetTradableShifts.__typename)
                // Writes each shift through its own marshaller. The value?. safe call is never
                // null here, because the property type is non-null.
                writer.writeList(RESPONSE_FIELDS[1], this@GetTradableShifts.tradableShifts) { value, listItemWriter ->
                    value?.forEach { value_1 ->
                        listItemWriter.writeObject(value_1.marshaller())
                    }
                }
                writer.writeObject(RESPONSE_FIELDS[2], this@GetTradableShifts.cursor.marshaller())
            }
        }

        companion object {
            operator fun invoke(reader: ResponseReader): GetTradableShifts {
                // Arguments are read in RESPONSE_FIELDS order. A null list fails at the first !!,
                // and a null element fails in map { it!! }. For example, [shiftA, null] throws
                // instead of returning one shift.
                return com.zaldarix.android.api.GetTradableShiftsQuery.GetTradableShifts(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readList<TradableShift>(RESPONSE_FIELDS[1]) { listItemReader ->
                        listItemReader.readObject<TradableShift> {
                            // Each list item gets its own nested reader, scoped to one shift
                            // object.
                            TradableShift.invoke(
                                it
                            )
                        }
                    }!!.map { it!! },
                    reader.readObject<Cursor>(RESPONSE_FIELDS[2]) { Cursor.invoke(it) }!!
                )
            }

            fun Mapper(): ResponseFieldMapper<GetTradableShifts> {
                return ResponseFieldMapper { GetTradableShifts.invoke(it) }
            }

            /**
             * Index 0 is __typename, 1 is tradableShifts and 2 is cursor. marshaller() and
             * invoke() use these positions directly.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forList("tradableShifts", "tradableShifts", null, false, null),
                ResponseField.forObject("cursor", "cursor", null, false, null)
            )
        }
    }

    /**
     * next is an ID-typed custom scalar and the only field here that may be null.
     */
    data class Cursor(
        val __typename: String = "Cursor",
        val next: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@Cursor.__typename)
                // The cast is needed because the array is typed as plain ResponseField, while
                // writeCustom requires the CustomTypeField subtype that forCustomType creates.
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Cursor.next)
            }
        }

        companion object {
            operator fun invoke(reader: ResponseReader): Cursor {
                return com.zaldarix.android.api.GetTradableShiftsQuery.Cursor(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField) as String?
                )
            }

            fun Mapper(): ResponseFieldMapper<Cursor> {
                return ResponseFieldMapper { Cursor.invoke(it) }
            }

            /**
             * The true argument marks next as optional. It is the only optional field in the
             * nested response types of this operation.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forCustomType("next", "next", null, true, CustomType.ID, null)
            )
        }
    }

    /**
     * A shift object's fields come from the gqlShiftDetails fragment, plus its own __typename.
     */
    data class TradableShift(
        val __typename: String = "Shift",
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@TradableShift.__typename)
                // The fragment writes into this same writer, so its fields land directly in the
                // shift object and are not nested under a separate key.
                this@TradableShift.fragments.marshaller().marshal(writer)
            }
        }

        companion object {
            operator fun invoke(reader: ResponseReader): TradableShift {
                // Fragments.invoke receives this same reader, so the fragment's fields are read
                // from the current shift object.
                return com.zaldarix.android.api.GetTradableShiftsQuery.TradableShift(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    Fragments.invoke(reader)
                )
            }

            fun Mapper(): ResponseFieldMapper<TradableShift> {
                return ResponseFieldMapper { TradableShift.invoke(it) }
            }

            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                )
            )
        }

        /**
         * Wraps the single fragment spread in the query, so fragment data stays separate from the
         * shift's own fields.
         */
        data class Fragments(
            val gqlShiftDetails: GqlShiftDetails
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller.invoke { writer ->
                    writer.writeFragment(this@Fragments.gqlShiftDetails.marshaller())
                }
            }

            companion object {
                operator fun invoke(reader: ResponseReader): Fragments {
                    return Fragments(
                        reader.readFragment<GqlShiftDetails>(RESPONSE_FIELDS[0]) {
                            GqlShiftDetails.invoke(
                                it
                            )
                        }!!
                    )
                }

                fun Mapper(): ResponseFieldMapper<Fragments> {
                    return ResponseFieldMapper { Fragments.invoke(it) }
                }

                /**
                 * Keyed on __typename with null conditions, so readFragment does not filter by
                 * type.
                 */
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment(
                        "__typename",
                        "__typename",
                        null
                    )
                )
            }
        }
    }

    companion object {
        /**
         * The same literal is returned by operationId().
         */
        const val OPERATION_ID: String = "1d07b4c1201f2efb8d6346a1712c59c84008de7ba3e1c82817dfc46efb3c5d15"

        /**
         * The minifier compacts whitespace in the text. The ${'$'} sequences put literal dollar
         * signs for GraphQL variables into the raw string, and the fragment definition must stay
         * in the document because the query spreads it.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
        query GetTradableShifts(${'$'}shiftId: ID!, ${'$'}locationId: ID!, ${'$'}filters: TradableShiftsFilters) {
          getTradableShifts(shiftId: ${'$'}shiftId, locationId: ${'$'}locationId, filters: ${'$'}filters) {
            __typename
            tradableShifts {
              __typename
              ...gqlShiftDetails
            }
            cursor {
              __typename
              next
            }
          }
        }
        fragment gqlShiftDetails on Shift {
          __typename
          id
          user {
            __typename
            userId
            firstName
            lastName
            photo
          }
          location {
            __typename
            id
            address
          }
          department {
            __typename
            id
            name
          }
          role {
            __typename
            id
            name
            color
          }
          start
          end
          close
          businessDecline
          notes
          publishStatus
          attendanceStatus
          open
        }
        """.trimIndent()
        )

        /**
         * Must match the operation name declared in QUERY_DOCUMENT, which is GetTradableShifts.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "GetTradableShifts"
            }
        }
    }
}
