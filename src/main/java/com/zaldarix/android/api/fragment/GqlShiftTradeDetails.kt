/*
 * Maps the GraphQL fragment gqlShiftTradeDetails on a ShiftPoolRequest to Kotlin data classes and
 * back, using Apollo's ResponseReader and ResponseWriter. Reading starts at the companion invoke
 * or its Mapper. It pulls each top-level field by its position in RESPONSE_FIELDS and hands the
 * nested shift, offers, bids and events objects to the matching nested class's invoke. Writing
 * runs the other way: marshaller() writes the scalars, then passes each nested object to its own
 * marshaller. Shift and TradeShift hold nothing but __typename and take the rest of the shift data
 * from GqlShiftDetails through a Fragments holder. Each class keeps a private RESPONSE_FIELDS
 * array whose index order ties its reader and writer together.
 */
package com.zaldarix.android.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.zaldarix.android.api.type.CustomType
import com.zaldarix.android.api.type.EventType
import com.zaldarix.android.api.type.OfferType
import com.zaldarix.android.api.type.ShiftPoolStatus
import org.threeten.bp.OffsetDateTime

/**
 * Immutable result of one gqlShiftTradeDetails selection. expiresAt and comments are the only
 * nullable fields, matching the two entries built as optional in RESPONSE_FIELDS. The three lists
 * are required but may be empty.
 */
data class GqlShiftTradeDetails(
  val __typename: String = "ShiftPoolRequest",
  val uuid: String,
  val status: ShiftPoolStatus,
  val shiftId: String,
  val expiresAt: OffsetDateTime?,
  val comments: String?,
  val shift: Shift,
  val offers: List<Offer>,
  val bids: List<Bid>,
  val events: List<Event>
) {
  /**
   * Writes every field in the same index order as RESPONSE_FIELDS. The casts to CustomTypeField
   * hold only because indices 1, 3 and 4 were built with forCustomType, so reordering the array
   * without updating these indices fails with ClassCastException.
   */
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, uuid)
    // Enum fields are written as their rawValue string, which is the same form invoke later passes
    // to safeValueOf.
    writer.writeString(RESPONSE_FIELDS[2], status.rawValue)
    writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, shiftId)
    // expiresAt is nullable and goes to the writer without a check, matching its optional DATETIME
    // entry.
    writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, expiresAt)
    writer.writeString(RESPONSE_FIELDS[5], comments)
    writer.writeObject(RESPONSE_FIELDS[6], shift.marshaller())
    // The lambda gets the list back as value and writes each Offer through its own marshaller, so
    // each element becomes a nested object rather than a scalar. Bids and events below use the
    // same pattern.
    writer.writeList(RESPONSE_FIELDS[7], offers) { value, listItemWriter ->
      value?.forEach { listItemWriter.writeObject(it.marshaller()) }
    }
    writer.writeList(RESPONSE_FIELDS[8], bids) { value, listItemWriter ->
      value?.forEach { listItemWriter.writeObject(it.marshaller()) }
    }
    writer.writeList(RESPONSE_FIELDS[9], events) { value, listItemWriter ->
      value?.forEach { listItemWriter.writeObject(it.marshaller()) }
    }
  }

  /**
   * Wrapper for the shift object: apart from __typename, all of its data comes from the
   * gqlShiftDetails spread held in Fragments.
   */
  data class Shift(
    val __typename: String = "Shift",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Fragment fields go into the same writer as __typename, so they sit beside it in one object
      // instead of under a nested key.
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename, then builds Fragments from the same reader, so both come from one shift
       * object. The !! makes a missing __typename throw NullPointerException.
       */
      operator fun invoke(reader: ResponseReader): Shift {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        return Shift(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<Shift> = ResponseFieldMapper { responseReader ->
        invoke(responseReader)
      }
    }

    /**
     * Holds the fragment spread. gqlShiftDetails is non-nullable, so a shift whose fragment read
     * yields null cannot be represented.
     */
    data class Fragments(
      val gqlShiftDetails: GqlShiftDetails
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(gqlShiftDetails.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * readFragment runs GqlShiftDetails(reader) on the current object. A null result throws at
         * the !! rather than producing a Fragments with no details.
         */
        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          gqlShiftDetails = reader.readFragment<GqlShiftDetails>(RESPONSE_FIELDS[0]) { reader ->
            GqlShiftDetails(reader)
          }!!
        )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { responseReader ->
          invoke(responseReader)
        }
      }
    }
  }

  /**
   * Same shape and reading path as Shift, kept as a separate type for the tradeShift field under
   * each Offer.
   */
  data class TradeShift(
    val __typename: String = "Shift",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): TradeShift {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        return TradeShift(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<TradeShift> = ResponseFieldMapper { responseReader ->
        invoke(responseReader)
      }
    }

    data class Fragments(
      val gqlShiftDetails: GqlShiftDetails
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(gqlShiftDetails.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * Same rule as the Shift fragment read: a null gqlShiftDetails throws at the !!.
         */
        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          gqlShiftDetails = reader.readFragment<GqlShiftDetails>(RESPONSE_FIELDS[0]) { reader ->
            GqlShiftDetails(reader)
          }!!
        )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { responseReader ->
          invoke(responseReader)
        }
      }
    }
  }

  /**
   * One offer on the request. tradeShiftId and offerToUserId are the only optional fields, while
   * the tradeShift object is required even when tradeShiftId is null.
   */
  data class Offer(
    val __typename: String = "ShiftPoolOffer",
    val uuid: String,
    val type: OfferType,
    val companyId: String,
    val tradeShiftId: String?,
    val offerToUserId: String?,
    val offeredByUserId: String,
    val tradeShift: TradeShift
  ) {
    /**
     * Writes fields in RESPONSE_FIELDS order. Indices 1 and 3 to 6 are the ID custom fields, so
     * each cast matches a forCustomType entry.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, uuid)
      writer.writeString(RESPONSE_FIELDS[2], type.rawValue)
      writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, companyId)
      writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, tradeShiftId)
      writer.writeCustom(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField, offerToUserId)
      writer.writeCustom(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField, offeredByUserId)
      writer.writeObject(RESPONSE_FIELDS[7], tradeShift.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("uuid", "uuid", null, false, CustomType.ID, null),
        ResponseField.forEnum("type", "type", null, false, null),
        ResponseField.forCustomType("companyId", "companyId", null, false, CustomType.ID, null),
        ResponseField.forCustomType("tradeShiftId", "tradeShiftId", null, true, CustomType.ID, null),
        ResponseField.forCustomType("offerToUserId", "offerToUserId", null, true, CustomType.ID,
            null),
        ResponseField.forCustomType("offeredByUserId", "offeredByUserId", null, false,
            CustomType.ID, null),
        ResponseField.forObject("tradeShift", "tradeShift", null, false, null)
      )

      /**
       * Each required field ends in !!, so a null uuid, type, companyId, offeredByUserId or
       * tradeShift throws NullPointerException. A null tradeShiftId or offerToUserId passes
       * through.
       */
      operator fun invoke(reader: ResponseReader): Offer {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val uuid = reader.readCustomType<String>(RESPONSE_FIELDS[1] as
            ResponseField.CustomTypeField)!!
        // type is read as a string and converted by OfferType.safeValueOf, the reverse of writing
        // type.rawValue.
        val type =
            OfferType.safeValueOf(reader.readString(RESPONSE_FIELDS[2])!!)
        val companyId = reader.readCustomType<String>(RESPONSE_FIELDS[3] as
            ResponseField.CustomTypeField)!!
        val tradeShiftId = reader.readCustomType<String>(RESPONSE_FIELDS[4] as
            ResponseField.CustomTypeField)
        val offerToUserId = reader.readCustomType<String>(RESPONSE_FIELDS[5] as
            ResponseField.CustomTypeField)
        val offeredByUserId = reader.readCustomType<String>(RESPONSE_FIELDS[6] as
            ResponseField.CustomTypeField)!!
        // The nested tradeShift object is parsed by TradeShift.invoke, with the reader scoped to
        // that object.
        val tradeShift = reader.readObject<TradeShift>(RESPONSE_FIELDS[7]) { reader ->
          TradeShift(reader)
        }!!
        return Offer(
          __typename = __typename,
          uuid = uuid,
          type = type,
          companyId = companyId,
          tradeShiftId = tradeShiftId,
          offerToUserId = offerToUserId,
          offeredByUserId = offeredByUserId,
          tradeShift = tradeShift
        )
      }

      fun Mapper(): ResponseFieldMapper<Offer> = ResponseFieldMapper { responseReader ->
        invoke(responseReader)
      }
    }
  }

  /**
   * A bid holds only its own uuid and the bidding user's ID, and both are required.
   */
  data class Bid(
    val __typename: String = "ShiftPoolBid",
    val uuid: String,
    val bidUserId: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, uuid)
      writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, bidUserId)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("uuid", "uuid", null, false, CustomType.ID, null),
        ResponseField.forCustomType("bidUserId", "bidUserId", null, false, CustomType.ID, null)
      )

      /**
       * Both IDs are required; a missing one throws at its !! before a Bid is built.
       */
      operator fun invoke(reader: ResponseReader): Bid {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val uuid = reader.readCustomType<String>(RESPONSE_FIELDS[1] as
            ResponseField.CustomTypeField)!!
        val bidUserId = reader.readCustomType<String>(RESPONSE_FIELDS[2] as
            ResponseField.CustomTypeField)!!
        return Bid(
          __typename = __typename,
          uuid = uuid,
          bidUserId = bidUserId
        )
      }

      fun Mapper(): ResponseFieldMapper<Bid> = ResponseFieldMapper { responseReader ->
        invoke(responseReader)
      }
    }
  }

  /**
   * One entry in the request's event history, recording what happened, when and by whom; all three
   * are required.
   */
  data class Event(
    val __typename: String = "ShiftPoolEvent",
    val type: EventType,
    val created: OffsetDateTime,
    val userId: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], type.rawValue)
      writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, created)
      writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, userId)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("type", "type", null, false, null),
        ResponseField.forCustomType("created", "created", null, false, CustomType.DATETIME, null),
        ResponseField.forCustomType("userId", "userId", null, false, CustomType.ID, null)
      )

      /**
       * type is converted from its string by EventType.safeValueOf, while created and userId are
       * required custom values forced with !!.
       */
      operator fun invoke(reader: ResponseReader): Event {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val type =
            EventType.safeValueOf(reader.readString(RESPONSE_FIELDS[1])!!)
        // created is read as CustomType.DATETIME and typed as OffsetDateTime, so how the response
        // text becomes a date depends on the adapter registered for that custom type.
        val created = reader.readCustomType<OffsetDateTime>(RESPONSE_FIELDS[2] as
            ResponseField.CustomTypeField)!!
        val userId = reader.readCustomType<String>(RESPONSE_FIELDS[3] as
            ResponseField.CustomTypeField)!!
        return Event(
          __typename = __typename,
          type = type,
          created = created,
          userId = userId
        )
      }

      fun Mapper(): ResponseFieldMapper<Event> = ResponseFieldMapper { responseReader ->
        invoke(responseReader)
      }
    }
  }

  companion object {
    /**
     * Query text for the fragment. trimMargin removes everything up to and including each leading
     * |, which leaves the indented GraphQL. The field order here matches RESPONSE_FIELDS below,
     * and the ...gqlShiftDetails spreads are what the Shift and TradeShift Fragments read.
     */
    val FRAGMENT_DEFINITION: String = """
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
        """.trimMargin()

    /**
     * marshaller and invoke share these index positions: 0 __typename, 1 uuid, 2 status, 3
     * shiftId, 4 expiresAt, 5 comments, 6 shift, and 7 to 9 the offers, bids and events lists.
     * Only expiresAt and comments are marked optional.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("uuid", "uuid", null, false, CustomType.ID, null),
      ResponseField.forEnum("status", "status", null, false, null),
      ResponseField.forCustomType("shiftId", "shiftId", null, false, CustomType.ID, null),
      ResponseField.forCustomType("expiresAt", "expiresAt", null, true, CustomType.DATETIME, null),
      ResponseField.forString("comments", "comments", null, true, null),
      ResponseField.forObject("shift", "shift", null, false, null),
      ResponseField.forList("offers", "offers", null, false, null),
      ResponseField.forList("bids", "bids", null, false, null),
      ResponseField.forList("events", "events", null, false, null)
    )

    /**
     * Reads the fields by array index and builds the result. Every required field is forced with
     * !!, so a response lacking one throws NullPointerException instead of returning partial data.
     */
    operator fun invoke(reader: ResponseReader): GqlShiftTradeDetails {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val uuid = reader.readCustomType<String>(RESPONSE_FIELDS[1] as
          ResponseField.CustomTypeField)!!
      // status arrives as a string and is mapped through ShiftPoolStatus.safeValueOf, the
      // counterpart of writing status.rawValue.
      val status = ShiftPoolStatus.safeValueOf(reader.readString(RESPONSE_FIELDS[2])!!)
      val shiftId = reader.readCustomType<String>(RESPONSE_FIELDS[3] as
          ResponseField.CustomTypeField)!!
      val expiresAt = reader.readCustomType<OffsetDateTime>(RESPONSE_FIELDS[4] as
          ResponseField.CustomTypeField)
      val comments = reader.readString(RESPONSE_FIELDS[5])
      val shift = reader.readObject<Shift>(RESPONSE_FIELDS[6]) { reader ->
        Shift(reader)
      }!!
      // readList passes a per-item reader to the lambda, which parses each element as an Offer
      // object. The !! on the list and map { it!! } on its items make both a null list and any
      // null element throw. For example, [offerA, null] fails, while [] yields an empty offers
      // list.
      val offers = reader.readList<Offer>(RESPONSE_FIELDS[7]) { reader ->
        reader.readObject<Offer> { reader ->
          Offer(reader)
        }
      }!!.map { it!! }
      // Bids follow the same list rules as offers: an empty list is allowed, nulls are not.
      val bids = reader.readList<Bid>(RESPONSE_FIELDS[8]) { reader ->
        reader.readObject<Bid> { reader ->
          Bid(reader)
        }
      }!!.map { it!! }
      // Events use the same rules, and each element is read by Event.invoke with its own scoped
      // reader.
      val events = reader.readList<Event>(RESPONSE_FIELDS[9]) { reader ->
        reader.readObject<Event> { reader ->
          Event(reader)
        }
      }!!.map { it!! }
      return GqlShiftTradeDetails(
        __typename = __typename,
        uuid = uuid,
        status = status,
        shiftId = shiftId,
        expiresAt = expiresAt,
        comments = comments,
        shift = shift,
        offers = offers,
        bids = bids,
        events = events
      )
    }

    /**
     * Wraps invoke as a ResponseFieldMapper so Apollo can build this fragment from a response
     * reader. Each nested class exposes the same kind of Mapper over its own invoke.
     */
    fun Mapper(): ResponseFieldMapper<GqlShiftTradeDetails> = ResponseFieldMapper { responseReader
        ->
      invoke(responseReader)
    }
  }
}
