/*
 * Builds and runs a GraphQL query that fetches the shifts of one location, with optional filters,
 * page size and page offset. The constructor's Input values feed two parallel paths, valueMap and
 * marshaller, and both send locationId plus only those optional variables that are defined. A
 * response is parsed through responseFieldMapper into Data, which reads GetShifts, then each
 * Shift, then its User, Location, Department and Role. Each of these reads its fields by index
 * from its own RESPONSE_FIELDS array, and its marshaller writes them back in the same index order.
 * Request bodies are built by OperationRequestBodyComposer from QUERY_DOCUMENT and the other
 * constants in the companion.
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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.zaldarix.android.api.type.CustomType
import com.zaldarix.android.api.type.ShiftsFilters
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import org.threeten.bp.OffsetDateTime

/**
 * Getting shifts based on the filters given.
 */
data class GetShiftsQuery(
    val locationId: String,
    val filters: Input<ShiftsFilters> = Input.absent(),
    val limit: Input<Int> = Input.absent(),
    val offset: Input<Int> = Input.absent()
) : Query<GetShiftsQuery.Data, GetShiftsQuery.Data, Operation.Variables> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Data is both the raw and the wrapped result type, so the value is returned as is, and null
     * passes through unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    @Transient
    private val variables = object : Operation.Variables() {
        // locationId is always put. Each optional key is added only when its Input is defined. For
        // example, GetShiftsQuery("L1", limit = Input.fromNullable(10)) gives {locationId=L1,
        // limit=10}, so filters and offset are left out and the document's defaults (offset 0)
        // apply. A defined Input that holds null is put as an explicit null entry.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            put("locationId", locationId)
            if (filters.defined) {
                put("filters", filters.value)
            }
            if (limit.defined) {
                put("limit", limit.value)
            }
            if (offset.defined) {
                put("offset", offset.value)
            }
        }

        // Mirrors valueMap key for key, so a new variable must be added to both. locationId goes
        // through the ID custom scalar adapter, and filters is serialized by ShiftsFilters' own
        // marshaller, or written as null when the defined value is null.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeCustom("locationId", CustomType.ID, locationId)
            if (filters.defined) {
                writer.writeObject("filters", filters.value?.marshaller())
            }
            if (limit.defined) {
                writer.writeInt("limit", limit.value)
            }
            if (offset.defined) {
                writer.writeInt("offset", offset.value)
            }
        }
    }

    /**
     * Data's companion invoke does the reading. The parse overloads below reach this mapper
     * through SimpleOperationResponseParser.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
        Data(responseReader)
    }

    /**
     * The parser reads the JSON from source, builds Data through responseFieldMapper and converts
     * ID and DATETIME values with the given adapters. Malformed input surfaces as IOException.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a fresh Buffer so the BufferedSource overload does the real work.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * This overload and the next use ScalarTypeAdapters.DEFAULT. Callers that need their own
     * adapters for ID or DATETIME must use the two-argument forms.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Passes autoPersistQueries = false and withQueryDocument = true, so the body carries the full
     * query text rather than relying on a persisted identifier alone.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * Lets the caller choose both flags. The two overloads above fix them to false and true.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
        scalarTypeAdapters)

    @Suppress("NAME_SHADOWING")
    data class User(
        val __typename: String = "Contact",
        val userId: String,
        val companyId: String,
        val firstName: String,
        val lastName: String?,
        val photo: String?,
        val active: Boolean
    ) {
        // userId and companyId were declared with forCustomType, so they are cast to
        // CustomTypeField before the ID adapter writes them. A reordered array would make these
        // casts fail at runtime.
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, userId)
            writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, companyId)
            writer.writeString(RESPONSE_FIELDS[3], firstName)
            writer.writeString(RESPONSE_FIELDS[4], lastName)
            writer.writeString(RESPONSE_FIELDS[5], photo)
            writer.writeBoolean(RESPONSE_FIELDS[6], active)
        }

        companion object {
            /**
             * The fourth argument is the optional flag, and it is true only for lastName and
             * photo. The null arguments and conditions mean these fields take no arguments.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("userId", "userId", null, false, CustomType.ID, null),
                ResponseField.forCustomType("companyId", "companyId", null, false, CustomType.ID, null),
                ResponseField.forString("firstName", "firstName", null, false, null),
                ResponseField.forString("lastName", "lastName", null, true, null),
                ResponseField.forString("photo", "photo", null, true, null),
                ResponseField.forBoolean("active", "active", null, false, null)
            )

            /**
             * Each !! throws NullPointerException when a field that is marked non-optional arrives
             * as null. For example, a user JSON object without active fails here rather than
             * later.
             */
            operator fun invoke(reader: ResponseReader): User = User(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                userId = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
                companyId = reader.readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!,
                firstName = reader.readString(RESPONSE_FIELDS[3])!!,
                lastName = reader.readString(RESPONSE_FIELDS[4]),
                photo = reader.readString(RESPONSE_FIELDS[5]),
                active = reader.readBoolean(RESPONSE_FIELDS[6])!!
            )

            /**
             * Wraps invoke in the ResponseFieldMapper form that library reading APIs expect.
             * Location, Department, Role, Shift, GetShifts and Data each offer the same helper.
             */
            fun Mapper(): ResponseFieldMapper<User> = ResponseFieldMapper { responseReader ->
                invoke(responseReader)
            }
        }
    }

    /**
     * Location is the one nested object that every Shift must carry. Its three fields are all
     * required.
     */
    @Suppress("NAME_SHADOWING")
    data class Location(
        val __typename: String = "Location",
        val id: String,
        val address: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
            writer.writeString(RESPONSE_FIELDS[2], address)
        }

        companion object {
            /**
             * Index 1 is the only custom-typed field, so it is the only one that marshaller and
             * invoke cast.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forString("address", "address", null, false, null)
            )

            /**
             * A null id or address throws here through !!, because neither field is marked
             * optional.
             */
            operator fun invoke(reader: ResponseReader): Location = Location(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
                address = reader.readString(RESPONSE_FIELDS[2])!!
            )

            fun Mapper(): ResponseFieldMapper<Location> = ResponseFieldMapper { responseReader ->
                invoke(responseReader)
            }
        }
    }

    /**
     * Department and Role share the same shape (typename, ID, name) but stay separate types. Each
     * one's __typename default differs, and so does the Shift field it fills.
     */
    @Suppress("NAME_SHADOWING")
    data class Department(
        val __typename: String = "Department",
        val id: String,
        val name: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
            writer.writeString(RESPONSE_FIELDS[2], name)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forString("name", "name", null, false, null)
            )

            /**
             * Reads the three fields in array order. The typename comes from the response, so the
             * default "Department" applies only to instances built in code.
             */
            operator fun invoke(reader: ResponseReader): Department = Department(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
                name = reader.readString(RESPONSE_FIELDS[2])!!
            )

            fun Mapper(): ResponseFieldMapper<Department> = ResponseFieldMapper { responseReader ->
                invoke(responseReader)
            }
        }
    }

    /**
     * Role is read and written exactly like Department. Changing the selection for one does not
     * change the other.
     */
    @Suppress("NAME_SHADOWING")
    data class Role(
        val __typename: String = "Role",
        val id: String,
        val name: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
            writer.writeString(RESPONSE_FIELDS[2], name)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forString("name", "name", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Role = Role(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
                name = reader.readString(RESPONSE_FIELDS[2])!!
            )

            fun Mapper(): ResponseFieldMapper<Role> = ResponseFieldMapper { responseReader ->
                invoke(responseReader)
            }
        }
    }

    /**
     * start and end are DATETIME custom scalars decoded into OffsetDateTime, so a DATETIME adapter
     * must be in the adapters given to parse. user, department and role may be null, while
     * location is required.
     */
    @Suppress("NAME_SHADOWING")
    data class Shift(
        val __typename: String = "Shift",
        val id: String,
        val start: OffsetDateTime,
        val end: OffsetDateTime,
        val close: Boolean,
        val businessDecline: Boolean,
        val open: Boolean,
        val user: User?,
        val location: Location,
        val department: Department?,
        val role: Role?
    ) {
        /**
         * Nested objects are written through their own marshallers. A null user, department or
         * role becomes a null object entry, while location is always written.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
            writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, start)
            writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, end)
            writer.writeBoolean(RESPONSE_FIELDS[4], close)
            writer.writeBoolean(RESPONSE_FIELDS[5], businessDecline)
            writer.writeBoolean(RESPONSE_FIELDS[6], open)
            writer.writeObject(RESPONSE_FIELDS[7], user?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[8], location.marshaller())
            writer.writeObject(RESPONSE_FIELDS[9], department?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[10], role?.marshaller())
        }

        companion object {
            /**
             * Indexes 7 to 10 are object fields. optional is false only for location among them,
             * which is why invoke applies !! only to that nested read.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forCustomType("start", "start", null, false, CustomType.DATETIME, null),
                ResponseField.forCustomType("end", "end", null, false, CustomType.DATETIME, null),
                ResponseField.forBoolean("close", "close", null, false, null),
                ResponseField.forBoolean("businessDecline", "businessDecline", null, false, null),
                ResponseField.forBoolean("open", "open", null, false, null),
                ResponseField.forObject("user", "user", null, true, null),
                ResponseField.forObject("location", "location", null, false, null),
                ResponseField.forObject("department", "department", null, true, null),
                ResponseField.forObject("role", "role", null, true, null)
            )

            /**
             * Each readObject lambda receives a reader positioned on the nested object, and its
             * parameter shadows the outer reader. For example, a shift with "user": null yields
             * user = null, but "location": null throws NullPointerException.
             */
            operator fun invoke(reader: ResponseReader): Shift = Shift(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
                start = reader.readCustomType<OffsetDateTime>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!,
                end = reader.readCustomType<OffsetDateTime>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!,
                close = reader.readBoolean(RESPONSE_FIELDS[4])!!,
                businessDecline = reader.readBoolean(RESPONSE_FIELDS[5])!!,
                open = reader.readBoolean(RESPONSE_FIELDS[6])!!,
                user = reader.readObject<User>(RESPONSE_FIELDS[7]) { reader ->
                    User(reader)
                },
                location = reader.readObject<Location>(RESPONSE_FIELDS[8]) { reader ->
                    Location(reader)
                }!!,
                department = reader.readObject<Department>(RESPONSE_FIELDS[9]) { reader ->
                    Department(reader)
                },
                role = reader.readObject<Role>(RESPONSE_FIELDS[10]) { reader ->
                    Role(reader)
                }
            )

            fun Mapper(): ResponseFieldMapper<Shift> = ResponseFieldMapper { responseReader ->
                invoke(responseReader)
            }
        }
    }

    /**
     * Wraps the list that getShifts returns. The list itself and every element in it are required.
     */
    @Suppress("NAME_SHADOWING")
    data class GetShifts(
        val __typename: String = "GetShiftsResponse",
        val shifts: List<Shift>
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // The value?.forEach guard tolerates a null list, even though shifts is declared
            // non-null. Each element is written as an object through Shift's marshaller.
            writer.writeList(RESPONSE_FIELDS[1], shifts) { value, listItemWriter ->
                value?.forEach { value ->
                    listItemWriter.writeObject(value.marshaller())
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("shifts", "shifts", null, false, null)
            )

            /**
             * The first !! rejects a null list. The map with it!! rejects null elements, so a
             * response of [shiftA, null] throws NullPointerException instead of yielding a shorter
             * list. An empty array yields an empty list.
             */
            operator fun invoke(reader: ResponseReader): GetShifts = GetShifts(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                shifts = reader.readList<Shift>(RESPONSE_FIELDS[1]) { listItemReader ->
                    listItemReader.readObject<Shift> { reader ->
                        Shift(reader)
                    }
                }!!.map { it!! }
            )

            fun Mapper(): ResponseFieldMapper<GetShifts> = ResponseFieldMapper { responseReader ->
                invoke(responseReader)
            }
        }
    }

    /**
     * The root of the result. getShifts is nullable because its field is marked optional below.
     */
    @Suppress("NAME_SHADOWING")
    data class Data(val getShifts: GetShifts?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], getShifts?.marshaller())
        }

        companion object {
            /**
             * Each argument is a Variable reference whose variableName must match a key produced
             * by valueMap. Renaming a variable therefore means changing this map, valueMap,
             * marshaller and QUERY_DOCUMENT together.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    responseName = "getShifts",
                    fieldName = "getShifts",
                    arguments = mapOf(
                        "locationId" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "locationId"
                        ),
                        "filters" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "filters"
                        ),
                        "limit" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "limit"
                        ),
                        "offset" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "offset"
                        )
                    ),
                    optional = true,
                    conditions = null
                )
            )

            /**
             * A null or missing getShifts gives Data(null) instead of throwing, unlike the
             * required fields deeper in the tree.
             */
            operator fun invoke(reader: ResponseReader): Data = Data(getShifts = reader.readObject<GetShifts>(
                RESPONSE_FIELDS[0]
            ) { reader ->
                GetShifts(reader)
            })

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
                invoke(responseReader)
            }
        }
    }

    companion object {
        /**
         * Returned by operationId(). It is kept beside QUERY_DOCUMENT, and the two should change
         * together.
         */
        const val OPERATION_ID: String = "f070a01717238b8ed603ae89e8171ff52d779b7fc77bcdebd46ecbb563a16533"

        /**
         * The ${20} template puts the text 20 into the document, so an omitted limit defaults to
         * 20 and an omitted offset to 0. The selection set must list every field in each
         * RESPONSE_FIELDS array. Dropping a required field here would make the matching !! throw.
         * trimMargin removes the leading bars before minify compacts the text.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
          |query GetShifts(${'$'}locationId: ID!, ${'$'}filters: ShiftsFilters, ${'$'}limit: Int = ${20}, ${'$'}offset: Int = 0) {
          |  getShifts(locationId: ${'$'}locationId, filters: ${'$'}filters, limit: ${'$'}limit, offset: ${'$'}offset) {
          |    __typename
          |    shifts {
          |      __typename
          |      id
          |      start
          |      end
          |      close
          |      businessDecline
          |      open
          |      user {
          |        __typename
          |        userId
          |        companyId
          |        firstName
          |        lastName
          |        photo
          |        active
          |      }
          |      location {
          |        __typename
          |        id
          |        address
          |      }
          |      department {
          |        __typename
          |        id
          |        name
          |      }
          |      role {
          |        __typename
          |        id
          |        name
          |      }
          |    }
          |  }
          |}
        """.trimMargin()
        )

        /**
         * Returns "GetShifts", the same name that the query declares in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "GetShifts"
        }
    }
}
