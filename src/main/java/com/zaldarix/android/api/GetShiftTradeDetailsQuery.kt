/*
 * Defines a GraphQL query that fetches one shift pool request by company id and uuid, with its
 * details read through the gqlShiftTradeDetails fragment. The query object holds the two ID
 * variables and supplies Apollo with its id, minified document and name. It builds request bodies
 * and parses responses through Apollo's shared helpers. Parsing runs from responseFieldMapper into
 * Data, then into GetShiftPoolRequest, which reads __typename and passes the same reader to
 * Fragments to build GqlShiftTradeDetails. Marshalling walks the same chain to write the objects
 * back out.
 */
package com.zaldarix.android.api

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
import com.zaldarix.android.api.fragment.GqlShiftTradeDetails
import com.zaldarix.android.api.type.CustomType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class GetShiftTradeDetailsQuery(
  val companyId: String,
  val uuid: String
) : Query<GetShiftTradeDetailsQuery.Data, GetShiftTradeDetailsQuery.Data, Operation.Variables> {
  /**
   * Java serialization skips this anonymous object because it is marked transient. It is not a
   * constructor property, so the data class equals, hashCode and copy ignore it. It only reads
   * companyId and uuid from the enclosing instance.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any> {
      // The keys must match the $companyId and $uuid names in QUERY_DOCUMENT. They must also match
      // the variableName entries in Data's RESPONSE_FIELDS, which point back to these values.
      val result = mutableMapOf<String, Any>()
      result["companyId"] = companyId
      result["uuid"] = uuid
      return result
    }

    // Both values are written as the ID custom scalar, so the adapter for CustomType.ID in the
    // given ScalarTypeAdapters decides their encoded form.
    override fun marshaller() = InputFieldMarshaller { writer ->
      writer.writeCustom("companyId", CustomType.ID, companyId)
      writer.writeCustom("uuid", CustomType.ID, uuid)
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = variables

  /**
   * SimpleOperationResponseParser uses this mapper to turn the root of the response data into
   * Data.
   */
  override fun responseFieldMapper() = ResponseFieldMapper { reader -> GetShiftTradeDetailsQuery.Data(reader) }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<GetShiftTradeDetailsQuery.Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The bytes are copied into a fresh okio Buffer so the BufferedSource overload does the actual
   * parsing.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<GetShiftTradeDetailsQuery.Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * This overload and the next one use ScalarTypeAdapters.DEFAULT, so only the default scalar
   * handling applies.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<GetShiftTradeDetailsQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<GetShiftTradeDetailsQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The defaults are no automatic persisted query and the full query document in the body.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = composeRequestBody(false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT)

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
   * The query's data type and its wrapped type are both Data, so the value passes through
   * unchanged, including null.
   */
  override fun wrapData(data: GetShiftTradeDetailsQuery.Data?): GetShiftTradeDetailsQuery.Data? = data

  data class Data(
    val getShiftPoolRequest: GetShiftPoolRequest
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], getShiftPoolRequest.marshaller())
    }

    companion object {
      /**
       * The argument map binds companyId and uuid to the operation variables of the same names
       * instead of literal values. The field is declared non-null and has no conditions.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forObject("getShiftPoolRequest", "getShiftPoolRequest",
              mapOf<String, Any>(
        	"companyId" to mapOf(
        	  "kind" to "Variable",
        	  "variableName" to "companyId"
        	),
        	"uuid" to mapOf(
        	  "kind" to "Variable",
        	  "variableName" to "uuid"
        	)
          ), false, null)
      )

      operator fun invoke(mapper: ResponseReader): GetShiftTradeDetailsQuery.Data {
        // The field is declared non-null, so a null or missing getShiftPoolRequest throws a
        // NullPointerException here and no Data is built.
        val getShiftPoolRequest = mapper.readObject<GetShiftPoolRequest>(RESPONSE_FIELDS[0]) { reader ->
          GetShiftPoolRequest.invoke(reader)
        }!!
        return GetShiftTradeDetailsQuery.Data(
      	  getShiftPoolRequest = getShiftPoolRequest
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * The default __typename only applies when the object is built by hand. invoke always passes the
   * value read from the response.
   */
  data class GetShiftPoolRequest(
    val __typename: String = "ShiftPoolRequest",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment's fields go to the same writer, so they land in this object beside __typename
      // rather than in a nested object.
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(mapper: ResponseReader): GetShiftTradeDetailsQuery.GetShiftPoolRequest {
        val __typename = mapper.readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from this same reader because the fragment's fields sit in the same
        // response object as __typename.
        val fragments = Fragments.invoke(mapper)
        return GetShiftTradeDetailsQuery.GetShiftPoolRequest(
        	  __typename = __typename, 
        	  fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<GetShiftPoolRequest> = ResponseFieldMapper { invoke(it) }
    }

    data class Fragments(
      val gqlShiftTradeDetails: GqlShiftTradeDetails
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        gqlShiftTradeDetails.marshaller().let { writer.writeFragment(it) }
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(mapper: ResponseReader): GetShiftTradeDetailsQuery.GetShiftPoolRequest.Fragments {
          // A null result from readFragment throws a NullPointerException instead of producing a
          // Fragments with no details.
          val gqlShiftTradeDetails = mapper.readFragment<GqlShiftTradeDetails>(RESPONSE_FIELDS[0]) { GqlShiftTradeDetails.invoke(it) }!!
          return GetShiftTradeDetailsQuery.GetShiftPoolRequest.Fragments(
          	  gqlShiftTradeDetails = gqlShiftTradeDetails
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "fa1569c031ead7e649c723a2e99e30e2d05b48d747a1e951c276878e85d4fcec"

    /**
     * The minifier collapses the whitespace of this text once, when the companion object is
     * initialized. Both fragments are defined here because the document spreads each of them.
     * gqlShiftDetails is used twice: for the request's shift and for each offer's tradeShift.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      query GetShiftTradeDetails(${'$'}companyId: ID!, ${'$'}uuid: ID!) {
        getShiftPoolRequest(companyId: ${'$'}companyId, uuid: ${'$'}uuid) {
          __typename
          ...gqlShiftTradeDetails
        }
      }
      fragment gqlShiftTradeDetails on ShiftPoolRequest {
        __typename
        uuid
        status
        shiftId
        expiresAt
        comments
        shift {
          __typename
          ...gqlShiftDetails
        }
        offers {
          __typename
          uuid
          type
          companyId
          tradeShiftId
          offerToUserId
          offeredByUserId
          tradeShift {
            __typename
            ...gqlShiftDetails
          }
        }
        bids {
          __typename
          uuid
          bidUserId
        }
        events {
          __typename
          type
          created
          userId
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
      """
    )

    /**
     * The returned name matches the operation name declared after the query keyword in
     * QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name() = "GetShiftTradeDetails"
    }
  }
}
