/*
 * Maps the shift fragment of a GraphQL response to and from immutable Kotlin objects through
 * Apollo's reader and writer interfaces. Reading goes through each companion's invoke, which pulls
 * fields in the order of its RESPONSE_FIELDS array and builds nested User, Location, Department
 * and Role values through their own invoke. Writing goes the other way through marshaller(), which
 * emits the same fields by the same indices. Each class's RESPONSE_FIELDS array is the shared
 * contract between its reader and writer, and FRAGMENT_DEFINITION holds the query text whose
 * selection lists those same fields.
 */
package com.zaldarix.android.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.zaldarix.android.api.type.AttendanceStatus
import com.zaldarix.android.api.type.CustomType
import com.zaldarix.android.api.type.PublishStatus
import org.threeten.bp.OffsetDateTime

/**
 * Holds one shift as the fragment selects it. User, department and role are nullable because their
 * response fields are declared nullable; location and every scalar must be present. __typename
 * defaults to "Shift", so code that builds an instance by hand can leave it out.
 */
data class GqlShiftDetails(
  val __typename: String = "Shift",
  val id: String,
  val user: User?,
  val location: Location,
  val department: Department?,
  val role: Role?,
  val start: OffsetDateTime,
  val end: OffsetDateTime,
  val close: Boolean,
  val businessDecline: Boolean,
  val notes: String,
  val publishStatus: PublishStatus,
  val attendanceStatus: AttendanceStatus,
  val open: Boolean
) {
  /**
   * Returns a lambda that writes every field when Apollo invokes it, not when this method is
   * called, and it reads this instance's values at that point. Each write uses the field at the
   * same index the reader uses, so reordering RESPONSE_FIELDS without updating both sides would
   * write values under the wrong names.
   */
  fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller { it: ResponseWriter ->
      it.writeString(RESPONSE_FIELDS[0], __typename)
      // The cast succeeds only because entries 1, 6 and 7 were built with forCustomType; building
      // one of them with another factory makes this line throw ClassCastException.
      it.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      // Each nested object is written by handing over its own marshaller. For a null user,
      // department or role, the safe call passes null instead.
      it.writeObject(RESPONSE_FIELDS[2], user?.marshaller())
      it.writeObject(RESPONSE_FIELDS[3], location.marshaller())
      it.writeObject(RESPONSE_FIELDS[4], department?.marshaller())
      it.writeObject(RESPONSE_FIELDS[5], role?.marshaller())
      it.writeCustom(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField, start)
      it.writeCustom(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField, end)
      it.writeBoolean(RESPONSE_FIELDS[8], close)
      it.writeBoolean(RESPONSE_FIELDS[9], businessDecline)
      it.writeString(RESPONSE_FIELDS[10], notes)
      // Enum fields go out as their rawValue string, the same form the reader turns back into an
      // enum with safeValueOf.
      it.writeString(RESPONSE_FIELDS[11], publishStatus.rawValue)
      it.writeString(RESPONSE_FIELDS[12], attendanceStatus.rawValue)
      it.writeBoolean(RESPONSE_FIELDS[13], open)
    }
  }

  /**
   * The user assigned to the shift. Only lastName and photo may be null, which matches the true
   * nullable flags at indices 3 and 4 of its field array.
   */
  data class User(
    val __typename: String = "Contact",
    val userId: String,
    val firstName: String,
    val lastName: String?,
    val photo: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { it: ResponseWriter ->
        it.writeString(RESPONSE_FIELDS[0], __typename)
        it.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, userId)
        it.writeString(RESPONSE_FIELDS[2], firstName)
        it.writeString(RESPONSE_FIELDS[3], lastName)
        it.writeString(RESPONSE_FIELDS[4], photo)
      }
    }

    companion object {
      /**
       * The order of this array fixes the indices that both marshaller and invoke use. The fourth
       * argument of each factory is the nullable flag.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("userId", "userId", null, false, CustomType.ID, null),
        ResponseField.forString("firstName", "firstName", null, false, null),
        ResponseField.forString("lastName", "lastName", null, true, null),
        ResponseField.forString("photo", "photo", null, true, null)
      )

      /**
       * Reads fields in array order and applies !! to each non-nullable one. A response missing
       * userId or firstName therefore fails with a NullPointerException instead of building a
       * partial User.
       */
      operator fun invoke(reader: ResponseReader): User {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val userId = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val firstName = reader.readString(RESPONSE_FIELDS[2])!!
        val lastName = reader.readString(RESPONSE_FIELDS[3])
        val photo = reader.readString(RESPONSE_FIELDS[4])
        return User(
          __typename = __typename,
          userId = userId,
          firstName = firstName,
          lastName = lastName,
          photo = photo
        )
      }

      /**
       * Wraps invoke so Apollo can call it wherever a ResponseFieldMapper is expected.
       */
      fun Mapper(): ResponseFieldMapper<User> {
        return ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * The shift's location. All three of its fields are required, so its reader applies !! to each
   * one.
   */
  data class Location(
    val __typename: String = "Location",
    val id: String,
    val address: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { it: ResponseWriter ->
        it.writeString(RESPONSE_FIELDS[0], __typename)
        it.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        it.writeString(RESPONSE_FIELDS[2], address)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forString("address", "address", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Location {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val address = reader.readString(RESPONSE_FIELDS[2])!!
        return Location(
          __typename = __typename,
          id = id,
          address = address
        )
      }

      fun Mapper(): ResponseFieldMapper<Location> {
        return ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * Optional department of the shift, read and written with the same index-matched pattern as
   * Location.
   */
  data class Department(
    val __typename: String = "Department",
    val id: String,
    val name: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { it: ResponseWriter ->
        it.writeString(RESPONSE_FIELDS[0], __typename)
        it.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        it.writeString(RESPONSE_FIELDS[2], name)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forString("name", "name", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Department {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val name = reader.readString(RESPONSE_FIELDS[2])!!
        return Department(
          __typename = __typename,
          id = id,
          name = name
        )
      }

      fun Mapper(): ResponseFieldMapper<Department> {
        return ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * Optional role of the shift; color is a required string, like name.
   */
  data class Role(
    val __typename: String = "Role",
    val id: String,
    val name: String,
    val color: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { it: ResponseWriter ->
        it.writeString(RESPONSE_FIELDS[0], __typename)
        it.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        it.writeString(RESPONSE_FIELDS[2], name)
        it.writeString(RESPONSE_FIELDS[3], color)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("color", "color", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Role {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val name = reader.readString(RESPONSE_FIELDS[2])!!
        val color = reader.readString(RESPONSE_FIELDS[3])!!
        return Role(
          __typename = __typename,
          id = id,
          name = name,
          color = color
        )
      }

      fun Mapper(): ResponseFieldMapper<Role> {
        return ResponseFieldMapper { invoke(it) }
      }
    }
  }

  companion object {
    /**
     * Shared by the outer class's invoke and marshaller. Indices 2 through 5 are the nested
     * objects, and only location (index 3) is marked non-nullable. Indices 11 and 12 are declared
     * as enums but are read and written as strings.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
      ResponseField.forObject("user", "user", null, true, null),
      ResponseField.forObject("location", "location", null, false, null),
      ResponseField.forObject("department", "department", null, true, null),
      ResponseField.forObject("role", "role", null, true, null),
      ResponseField.forCustomType("start", "start", null, false, CustomType.DATETIME, null),
      ResponseField.forCustomType("end", "end", null, false, CustomType.DATETIME, null),
      ResponseField.forBoolean("close", "close", null, false, null),
      ResponseField.forBoolean("businessDecline", "businessDecline", null, false, null),
      ResponseField.forString("notes", "notes", null, false, null),
      ResponseField.forEnum("publishStatus", "publishStatus", null, false, null),
      ResponseField.forEnum("attendanceStatus", "attendanceStatus", null, false, null),
      ResponseField.forBoolean("open", "open", null, false, null)
    )

    /**
     * Builds a shift from one response object. The first null among the required fields stops the
     * read with a NullPointerException, so no instance is ever created from incomplete data.
     */
    operator fun invoke(reader: ResponseReader): GqlShiftDetails {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      // The lambda reads the nested object with User's own field array. No !! follows, so a null
      // result is kept as a null user.
      val user = reader.readObject<User>(RESPONSE_FIELDS[2]) { User.invoke(it) }
      // Location is the only nested object forced non-null here, which matches its false nullable
      // flag at index 3.
      val location = reader.readObject<Location>(RESPONSE_FIELDS[3]) { Location.invoke(it) }!!
      val department = reader.readObject<Department>(RESPONSE_FIELDS[4]) { Department.invoke(it) }
      val role = reader.readObject<Role>(RESPONSE_FIELDS[5]) { Role.invoke(it) }
      // Both times are read on their own as OffsetDateTime values; nothing here checks that end
      // comes after start.
      val start = reader.readCustomType<OffsetDateTime>(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField)!!
      val end = reader.readCustomType<OffsetDateTime>(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField)!!
      val close = reader.readBoolean(RESPONSE_FIELDS[8])!!
      val businessDecline = reader.readBoolean(RESPONSE_FIELDS[9])!!
      val notes = reader.readString(RESPONSE_FIELDS[10])!!
      // The enum arrives as a raw string and safeValueOf turns it into a PublishStatus. A missing
      // value fails at !! before that conversion runs.
      val publishStatus = reader.readString(RESPONSE_FIELDS[11])!!.let {
        PublishStatus.safeValueOf(
          it
        )
      }
      // Read the same way as publishStatus, from index 12.
      val attendanceStatus = reader.readString(RESPONSE_FIELDS[12])!!.let {
        AttendanceStatus.safeValueOf(
          it
        )
      }
      val open = reader.readBoolean(RESPONSE_FIELDS[13])!!
      return GqlShiftDetails(
        __typename = __typename,
        id = id,
        user = user,
        location = location,
        department = department,
        role = role,
        start = start,
        end = end,
        close = close,
        businessDecline = businessDecline,
        notes = notes,
        publishStatus = publishStatus,
        attendanceStatus = attendanceStatus,
        open = open
      )
    }

    /**
     * Gives callers a ResponseFieldMapper that parses this fragment by delegating to invoke.
     */
    fun Mapper(): ResponseFieldMapper<GqlShiftDetails> {
      return ResponseFieldMapper { invoke(it) }
    }

    /**
     * Query text for the fragment; trimIndent removes the common leading indentation. Its
     * selections must stay in step with the RESPONSE_FIELDS arrays, because the readers expect
     * every non-nullable field listed there to be present in the response.
     */
    val FRAGMENT_DEFINITION: String =
        """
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
  }
}
