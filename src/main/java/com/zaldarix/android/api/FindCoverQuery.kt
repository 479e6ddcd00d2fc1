/*
 * Defines a GraphQL query that sends a companyId and a shiftId, both as ID variables, and turns
 * the response into typed Kotlin objects. The client builds the request body from QUERY_DOCUMENT,
 * OPERATION_ID and the variables object. The response goes through SimpleOperationResponseParser,
 * which calls responseFieldMapper; that builds Data, Data builds each FindCover, and each
 * FindCover builds one Employee and its Warning list through the companion invoke operators. The
 * marshaller methods run the other way and write the same objects back. Each nested class uses one
 * RESPONSE_FIELDS array for both directions, so its reader and its writer must use the same
 * indices.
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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.zaldarix.android.api.type.CustomType
import java.io.IOException
import kotlin.jvm.Transient
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Only companyId and shiftId are constructor properties, so equals, hashCode and copy compare and
 * carry just those two values.
 */
data class FindCoverQuery(
  val companyId: String,
  val shiftId: String
) : Query<FindCoverQuery.Data, FindCoverQuery.Data, Operation.Variables> {

  /**
   * The query's raw data type and wrapped data type are both Data, so the data is returned
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun operationId(): String = OPERATION_ID
  override fun queryDocument(): String = QUERY_DOCUMENT
  override fun name(): OperationName = OPERATION_NAME

  /**
   * The flags are autoPersistQueries = false and withQueryDocument = true, so this overload and
   * the no-argument one send the full query text. Only the three-argument overload lets the caller
   * choose.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString
      = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
                                        scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The bytes are written into a fresh okio Buffer and then parsed like any BufferedSource. The
   * two overloads without adapters below fall back to ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  override fun variables(): Operation.Variables = variables
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }
  @Transient private val variables: Operation.Variables = object :
      Operation.Variables() {
    // The keys must match the $companyId and $shiftId variable names in QUERY_DOCUMENT. A new map
    // is built on every call.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["companyId"] = companyId
      result["shiftId"] = shiftId
      return result
    }

    // Both values are written as CustomType.ID to match their ID! declarations in the query text.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller {
        it.writeCustom("companyId", CustomType.ID, companyId)
        it.writeCustom("shiftId", CustomType.ID, shiftId)
      }
    }
  }

  /**
   * findCover is non-null and its elements are non-null. A response whose list is missing or
   * contains a null fails in invoke and never produces a Data.
   */
  data class Data(
    val findCover: List<FindCover>
  ): Operation.Data {

    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeList(
          field = RESPONSE_FIELDS[0],
          values = findCover
        ) { value, listItemWriter ->
          value?.forEach { item ->
            listItemWriter.writeObject(item.marshaller())
          }
        }
      }
    }

    companion object {
      /**
       * Each argument is recorded as a reference to the operation variable of the same name, not
       * as a literal value. The false flag marks the field as required.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forList("findCover", "findCover", mapOf(
          "companyId" to mapOf(
            "kind" to "Variable",
            "variableName" to "companyId"
          ),
          "shiftId" to mapOf(
            "kind" to "Variable",
            "variableName" to "shiftId"
          )
        ), false, null)
      )
      /**
       * readList returns a nullable list of nullable items. The !! throws if the list is null, and
       * map { it!! } throws on the first null element. For example, a response of [{...}, null]
       * raises an error instead of returning one item.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
            findCover = reader.readList<FindCover>(RESPONSE_FIELDS[0]){
              it.readObject<FindCover> { reader ->
                reader.run {
                  FindCover(this)
                }
              }
            }!!.map { it!! }
        )
      }
      /**
       * This gives the same result as the query's responseFieldMapper().
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        Data(it)
      }
    }
  }

  /**
   * The __typename default only applies when the object is built in code; parsing always stores
   * the value the server returns.
   */
  data class FindCover(
    val __typename: String = "EmployeeToCover",
    val employeeId: String,
    val employee: Employee,
    val hoursWorked: Double?,
    val warnings: List<Warning>
  ) {

    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // writeCustom needs a CustomTypeField. Index 1 is created with forCustomType, so the cast
        // holds only while that entry stays at that position.
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, employeeId)
        writer.writeObject(RESPONSE_FIELDS[2], employee.marshaller())
        // hoursWorked is the only nullable field here, and writeDouble accepts null for it.
        writer.writeDouble(RESPONSE_FIELDS[3], hoursWorked)
        writer.writeList(
          field = RESPONSE_FIELDS[4],
          values = warnings
        ) { value, listItemWriter ->
          value?.run {
            forEach { item ->
              listItemWriter.writeObject(item.marshaller())
            }
          }
        }
      }
    }

    companion object {
      /**
       * Both invoke and marshaller use these positions. Only hoursWorked (index 3) is declared
       * nullable.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("employeeId", "employeeId", null, false,
            CustomType.ID, null),
        ResponseField.forObject("employee", "employee", null, false,
            null),
        ResponseField.forDouble("hoursWorked", "hoursWorked", null, true,
            null),
        ResponseField.forList("warnings", "warnings", null, false,
            null)
      )

      /**
       * A null __typename, employeeId, employee or warnings list, or a null element in warnings,
       * throws through !!. A null hoursWorked is allowed and stored as null.
       */
      operator fun invoke(reader: ResponseReader): FindCover {
        return FindCover(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            employeeId = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
            employee = reader.readObject<Employee>(RESPONSE_FIELDS[2]) { reader ->
              reader.run {
                Employee(this)
              }
            }!!,
            hoursWorked = reader.readDouble(RESPONSE_FIELDS[3]),
            warnings = reader.readList<Warning>(RESPONSE_FIELDS[4]) { listItemReader ->
              listItemReader.readObject<Warning>() { reader ->
                reader.run {
                  Warning(this)
                }
              }
            }!!.map { it!! }
        )
      }
      /**
       * This gives the same result as calling FindCover(reader) directly.
       */
      fun Mapper(): ResponseFieldMapper<FindCover> = ResponseFieldMapper {
        FindCover(it)
      }
    }
  }

  /**
   * Apart from __typename, only firstName is required. The other four strings may be null.
   */
  data class Employee(
    val __typename: String = "Employee",
    val firstName: String,
    val lastName: String?,
    val homeNumber: String?,
    val mobileNumber: String?,
    val photo: String?
  ) {

    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], firstName)
        writer.writeString(RESPONSE_FIELDS[2], lastName)
        writer.writeString(RESPONSE_FIELDS[3], homeNumber)
        writer.writeString(RESPONSE_FIELDS[4], mobileNumber)
        writer.writeString(RESPONSE_FIELDS[5], photo)
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("firstName", "firstName", null, false, null),
        ResponseField.forString("lastName", "lastName", null, true, null),
        ResponseField.forString("homeNumber", "homeNumber", null, true, null),
        ResponseField.forString("mobileNumber", "mobileNumber", null, true, null),
        ResponseField.forString("photo", "photo", null, true, null)
      )

      /**
       * The four optional fields are read without !!, so a missing value becomes null instead of
       * causing an error.
       */
      operator fun invoke(reader: ResponseReader): Employee {
        return Employee(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          firstName = reader.readString(RESPONSE_FIELDS[1])!!,
          lastName = reader.readString(RESPONSE_FIELDS[2]),
          homeNumber = reader.readString(RESPONSE_FIELDS[3]),
          mobileNumber = reader.readString(RESPONSE_FIELDS[4]),
          photo = reader.readString(RESPONSE_FIELDS[5])
        )
      }
      fun Mapper(): ResponseFieldMapper<Employee> = ResponseFieldMapper {
        Employee(it)
      }
    }
  }

  /**
   * cost is the only optional field. type, subType, description and title must all be present.
   */
  data class Warning(
    val __typename: String = "Warning",
    val type: String,
    val subType: String,
    val description: String,
    val title: String,
    val cost: Double?
  ) {

    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], type)
        writer.writeString(RESPONSE_FIELDS[2], subType)
        writer.writeString(RESPONSE_FIELDS[3], description)
        writer.writeString(RESPONSE_FIELDS[4], title)
        writer.writeDouble(RESPONSE_FIELDS[5], cost)
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("type", "type", null, false, null),
        ResponseField.forString("subType", "subType", null, false, null),
        ResponseField.forString("description", "description", null, false, null),
        ResponseField.forString("title", "title", null, false, null),
        ResponseField.forDouble("cost", "cost", null, true, null)
      )

      /**
       * If any of the first five strings is null, !! throws. cost may be null.
       */
      operator fun invoke(reader: ResponseReader): Warning {
        return Warning(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            type = reader.readString(RESPONSE_FIELDS[1])!!,
            subType = reader.readString(RESPONSE_FIELDS[2])!!,
            description = reader.readString(RESPONSE_FIELDS[3])!!,
            title = reader.readString(RESPONSE_FIELDS[4])!!,
            cost = reader.readDouble(RESPONSE_FIELDS[5])
        )
      }
      fun Mapper(): ResponseFieldMapper<Warning> = ResponseFieldMapper {
        Warning(it)
      }
    }
  }

  companion object {
    /**
     * The name matches the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "findCover"
    }

    /**
     * operationId() returns this, and OperationRequestBodyComposer uses it as the operation id.
     */
    const val OPERATION_ID: String =
        "6bc359a37065b4534bdc22d5014a89e4c779be58bc9b7b1e7f64df118f2005e5"

    /**
     * ${'$'} produces a literal dollar sign, because a bare $ would start a Kotlin string
     * template. trimMargin removes everything up to each |, and then the text is minified. Each
     * selection set here must list the same fields as the matching RESPONSE_FIELDS array.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query findCover(${'$'}companyId: ID!, ${'$'}shiftId: ID!) {
        |  findCover(companyId: ${'$'}companyId, shiftId: ${'$'}shiftId) {
        |    __typename
        |    employeeId
        |    employee {
        |      __typename
        |      firstName
        |      lastName
        |      homeNumber
        |      mobileNumber
        |      photo
        |    }
        |    hoursWorked
        |    warnings {
        |      __typename
        |      type
        |      subType
        |      description
        |      title
        |      cost
        |    }
        |  }
        |}
        """.trimMargin()
    )
  }
}
