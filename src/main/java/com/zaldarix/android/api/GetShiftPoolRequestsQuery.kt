/*
 * Builds and runs a GraphQL query that lists shift pool requests for a company, with optional
 * filters for who offered, who was offered, status, shift and offer type. The constructor values
 * become request variables through variables(). OperationRequestBodyComposer sends them together
 * with the minified QUERY_DOCUMENT. On the way back, SimpleOperationResponseParser uses
 * responseFieldMapper to build Data, which reads GetShiftPoolRequests, whose list items become
 * ShiftPoolRequest objects carrying the GqlShiftTradeDetails fragment. Each nested type pairs an
 * invoke(reader) for parsing with a marshaller() that writes the same RESPONSE_FIELDS back, so the
 * two must stay in the same order.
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
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.zaldarix.android.api.fragment.GqlShiftTradeDetails
import com.zaldarix.android.api.type.CustomType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

/**
 * companyId is always sent. An absent Input is left out of the variables entirely, while a defined
 * Input whose value is null is still sent, as an explicit null.
 */
data class GetShiftPoolRequestsQuery(
  val companyId: String,
  val offeredByUserId: Input<String> = Input.absent(),
  val offeredToUserId: Input<String> = Input.absent(),
  val status: Input<List<String>> = Input.absent(),
  val shiftId: Input<String> = Input.absent(),
  val offerType: Input<List<String>> = Input.absent()
) : Query<GetShiftPoolRequestsQuery.Data, GetShiftPoolRequestsQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * This overload and the one without arguments both send the full query text with persisted
   * queries off; only the three-argument overload lets a caller change those two flags.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
      )

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
      )

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
      )

  /**
   * Data is both the raw and the wrapped type here, so parsed data passes through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The parser calls this mapper with a reader over the response's data object, and a new Data is
   * built on each call.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
      Data(it)
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The bytes are written into an okio Buffer so the BufferedSource overload does the actual
   * parsing.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  override fun variables(): Operation.Variables = variables

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // For example, companyId "c1" plus status Input.optional(listOf("A")) yields {companyId=c1,
    // status=[A]}, with no keys at all for the four absent filters.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
          put("companyId", companyId)
          if(offeredByUserId.defined) {
            put("offeredByUserId", offeredByUserId.value)
          }
          if(offeredToUserId.defined) {
            put("offeredToUserId", offeredToUserId.value)
          }
          if(status.defined) {
            put("status", status.value)
          }
          if(shiftId.defined) {
            put("shiftId", shiftId.value)
          }
          if(offerType.defined) {
            put("offerType", offerType.value)
          }
    }

    // ID variables go through writeCustom with CustomType.ID so the scalar adapters decide their
    // wire form. List variables are written item by item as strings, and the fields follow the
    // same defined checks as valueMap.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
          writer.writeCustom("companyId", CustomType.ID, companyId)
          if(offeredByUserId.defined) {
            writer.writeCustom("offeredByUserId", CustomType.ID, offeredByUserId.value)
          }
          if(offeredToUserId.defined) {
            writer.writeCustom("offeredToUserId", CustomType.ID, offeredToUserId.value)
          }
          if(status.defined) {
            // When status is defined but null, list stays null and writeList records an explicit
            // null instead of skipping the field.
            val list = status.value?.let { value ->
              InputFieldWriter.ListWriter { listItemWriter -> value.forEach {
                  listItemWriter.writeString(it)
                }
                }
            }
            writer.writeList("status", list)
          }
          if(shiftId.defined) {
            writer.writeCustom("shiftId", CustomType.ID, shiftId.value)
          }
          if(offerType.defined) {
            // Mirrors the status branch: a defined null offerType is written as null, otherwise
            // each string is written in list order.
            val list = offerType.value?.let { value ->
              InputFieldWriter.ListWriter { listItemWriter -> value.forEach {
                  listItemWriter.writeString(it)
                }
                }
            }
            writer.writeList("offerType", list)
          }
    }
  }

  /**
   * Holds the query's single root field; __typename defaults to the type name but is overwritten
   * by whatever the response carries.
   */
  data class GetShiftPoolRequests(
    val __typename: String = "ShiftPoolRequestsResponse",
    val shiftPoolRequests: List<ShiftPoolRequest>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          // Each request writes itself through its own marshaller, so nested fragment fields are
          // serialized by the fragment type.
          writer.writeList(RESPONSE_FIELDS[1], shiftPoolRequests) { value, listItemWriter ->
            value?.forEach { listItemWriter.writeObject(it.marshaller()) }
          }
    }

    companion object {
      /**
       * Index 0 and 1 are shared by invoke and marshaller; reordering this array changes which
       * field each reads or writes.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("shiftPoolRequests", "shiftPoolRequests", null, false, null)
      )

      /**
       * Both fields are declared non-nullable, so the !! operators throw NullPointerException on a
       * null value. The final map also throws if any single list item is null, turning
       * List<ShiftPoolRequest?> into a non-null list.
       */
      operator fun invoke(reader: ResponseReader): GetShiftPoolRequests = GetShiftPoolRequests(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            shiftPoolRequests = reader.readList(RESPONSE_FIELDS[1]) { listItemReader ->
              listItemReader.readObject<ShiftPoolRequest> {
                    ShiftPoolRequest(it)
              }

            }!!.map { it!! }
          )

      fun Mapper(): ResponseFieldMapper<GetShiftPoolRequests> = ResponseFieldMapper.invoke {
            invoke(it)
      }

    }
  }

  /**
   * Each item holds only its __typename plus the fragment data, and every other field lives in
   * Fragments.
   */
  data class ShiftPoolRequest(
    val __typename: String = "ShiftPoolRequest",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          // The fragment writes into the same writer, so its fields sit beside __typename in one
          // object rather than nested under a key.
          fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val gqlShiftTradeDetails: GqlShiftTradeDetails
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeFragment(gqlShiftTradeDetails.marshaller())
      }

      companion object {
        /**
         * With null conditions the fragment applies to every item regardless of its reported type.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * readFragment hands the same object's reader to GqlShiftTradeDetails; the !! throws if no
         * fragment value comes back.
         */
        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
              gqlShiftTradeDetails = reader.readFragment<GqlShiftTradeDetails>(RESPONSE_FIELDS[0]) {
                GqlShiftTradeDetails.invoke(it)
              }!!,
            )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke {
              invoke(it)
        }

      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Fragments is built from the same reader as __typename, because the fragment's fields are
       * spread into this object in the response.
       */
      operator fun invoke(reader: ResponseReader): ShiftPoolRequest = ShiftPoolRequest(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            fragments = Fragments(reader),
          )

      fun Mapper(): ResponseFieldMapper<ShiftPoolRequest> = ResponseFieldMapper.invoke {
            invoke(it)
      }

    }
  }

  /**
   * Root of the parsed response, returned by parse and passed to wrapData.
   */
  data class Data(
    val getShiftPoolRequests: GetShiftPoolRequests
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
          writer.writeObject(RESPONSE_FIELDS[0], getShiftPoolRequests.marshaller())
    }

    companion object {
      /**
       * Each argument refers to a variable by name. These names must match the keys written by
       * valueMap and marshaller, or the argument resolves with no value.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("getShiftPoolRequests", "getShiftPoolRequests", mapOf(
            "companyId" to mapOf("kind" to "Variable", "variableName" to "companyId"),
            "offeredByUserId" to mapOf("kind" to "Variable", "variableName" to "offeredByUserId"),
            "offeredToUserId" to mapOf("kind" to "Variable", "variableName" to "offeredToUserId"),
            "status" to mapOf("kind" to "Variable", "variableName" to "status"),
            "shiftId" to mapOf("kind" to "Variable", "variableName" to "shiftId"),
            "offerType" to mapOf("kind" to "Variable", "variableName" to "offerType")
            ), false, null)
      )

      /**
       * The root field is non-nullable, so a null getShiftPoolRequests makes the !! throw during
       * parsing.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
            getShiftPoolRequests = reader.readObject<GetShiftPoolRequests>(RESPONSE_FIELDS[0]) {
                GetShiftPoolRequests(it)
            }!!
          )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
            invoke(it)
      }

    }
  }

  companion object {
    /**
     * Opaque identifier returned by operationId(); it is tied to the query text, so both should
     * change together.
     */
    const val OPERATION_ID: String = "161d76ed6af85f745b133f1a105fceaf41748dd9b4ad28b58f6f90f7c8adb4b5"

    /**
     * Minified once when the companion is initialized. The dollar-sign expressions produce literal
     * dollar signs that Kotlin would otherwise treat as templates. trimMargin strips everything up
     * to each pipe. Both fragment definitions must stay in this text because the query spreads
     * them and gqlShiftTradeDetails spreads gqlShiftDetails.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query GetShiftPoolRequests(${'$'}companyId: ID!, ${'$'}offeredByUserId: ID, ${'$'}offeredToUserId: ID, ${'$'}status: [String!], ${'$'}shiftId: ID, ${'$'}offerType: [String!]) {
          |  getShiftPoolRequests(companyId: ${'$'}companyId, offeredByUserId: ${'$'}offeredByUserId, offeredToUserId: ${'$'}offeredToUserId, status: ${'$'}status, shiftId: ${'$'}shiftId, offerType: ${'$'}offerType) {
          |    __typename
          |    shiftPoolRequests {
          |      __typename
          |      ...gqlShiftTradeDetails
          |    }
          |  }
          |}
          |fragment gqlShiftTradeDetails on ShiftPoolRequest {
          |  __typename
          |  uuid
          |  status
          |  shiftId
          |  expiresAt
          |  comments
          |  shift {
          |    __typename
          |    ...gqlShiftDetails
          |  }
          |  offers {
          |    __typename
          |    uuid
          |    type
          |    companyId
          |    tradeShiftId
          |    offerToUserId
          |    offeredByUserId
          |    tradeShift {
          |      __typename
          |      ...gqlShiftDetails
          |    }
          |  }
          |  bids {
          |    __typename
          |    uuid
          |    bidUserId
          |  }
          |  events {
          |    __typename
          |    type
          |    created
          |    userId
          |  }
          |}
          |fragment gqlShiftDetails on Shift {
          |  __typename
          |  id
          |  user {
          |    __typename
          |    userId
          |    firstName
          |    lastName
          |    photo
          |  }
          |  location {
          |    __typename
          |    id
          |    address
          |  }
          |  department {
          |    __typename
          |    id
          |    name
          |  }
          |  role {
          |    __typename
          |    id
          |    name
          |    color
          |  }
          |  start
          |  end
          |  close
          |  businessDecline
          |  notes
          |  publishStatus
          |  attendanceStatus
          |  open
          |}
          """.trimMargin()
        )

    /**
     * This name matches the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetShiftPoolRequests"
    }
  }
}
