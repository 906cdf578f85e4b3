/*
 * Converts FlexibleScheduleEventJsonModel to and from JSON with Moshi, using one sub-adapter per
 * property type that is fetched from the Moshi instance when the adapter is built. fromJson walks
 * the object once and matches each key by its position in options. It stores values in locals and
 * passes any JSON null to ClusterCallbackDispatcher, whose returned set becomes errorStack,
 * instead of failing at once. After the object is closed, missing required keys are recorded as
 * well, and any recorded error throws a single JsonDataException. Otherwise the bit mask mask0,
 * which tracks which defaulted keys were seen, picks the constructor call that builds the result,
 * and toJson writes all eleven properties in a fixed order.
 */
package velrato.android.common.domain.api.scheduleflexible.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

class FlexibleScheduleEventJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<FlexibleScheduleEventJsonModel>() {
    /**
     * selectName returns the index of a key in this list, and the when branches in fromJson match
     * on that index. The mask0 bits also follow these positions, so reordering the names means
     * renumbering both the branches and the bit constants.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "event_id", "datetime_start", "datetime_end", "staff", "member_is_booked",
        "member_is_on_waiting_list", "total_participants", "meeting_link",
        "event_is_within_minimum_time_between_bookings", "activity", "waiting_list"
    )
    /**
     * One adapter per type is shared by every property of that type: this one serves event_id and
     * meeting_link, longAdapter serves both timestamps, and booleanAdapter serves all three flags.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(), "event_id"
        )
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "datetime_start")
    private val nullableFlexibleScheduleEventStaffJsonModelAdapter: JsonAdapter<FlexibleScheduleEventStaffJsonModel?> =
        moshi.adapter(FlexibleScheduleEventStaffJsonModel::class.java, emptySet(), "staff")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "member_is_booked")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "total_participants")
    private val flexibleScheduleEventActivityJsonModelAdapter: JsonAdapter<FlexibleScheduleEventActivityJsonModel> =
        moshi.adapter(
            FlexibleScheduleEventActivityJsonModel::class.java,
            emptySet(),
            "activity"
        )
    /**
     * Built with Types.newParameterizedType so that Moshi resolves a List adapter whose elements
     * go through the waiting-list model's adapter. The Java type carries no element nullability.
     */
    private val listOfNullableEAdapter: JsonAdapter<List<FlexibleScheduleEventWaitingListJsonModel?>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                FlexibleScheduleEventWaitingListJsonModel::class.java
            ),
            emptySet(),
            "waiting_list"
        )

    /**
     * Keys may arrive in any order. Each value is kept in a local until the whole object has been
     * read, then validated, and only then is the model constructed.
     */
    override fun fromJson(reader: JsonReader): FlexibleScheduleEventJsonModel? {
        var event_id: String? = null
        var datetime_start: Long = 0
        var datetime_end: Long = 0
        var staff: FlexibleScheduleEventStaffJsonModel? = null
        var member_is_booked = false
        var member_is_on_waiting_list = false
        var total_participants: Int? = null
        var meeting_link: String? = null
        var event_is_within_minimum_time_between_bookings = false
        var activity: FlexibleScheduleEventActivityJsonModel? = null
        var waiting_list: List<FlexibleScheduleEventWaitingListJsonModel?>? = null
        // Bits stand for the properties that have constructor defaults, at their options
        // positions: 1 datetime_start, 2 datetime_end, 4 member_is_booked, 5
        // member_is_on_waiting_list, 7 meeting_link, 8
        // event_is_within_minimum_time_between_bookings, 10 waiting_list. All bits start set, and
        // a bit is cleared once its key is seen, even when the value is null.
        var mask0 = -1
        // Errors build up across all properties so that one exception can report them all. Each
        // entry in the set becomes one line of the message.
        var errorStack = setOf<String>()
        // Set to 1 only when a required key was present with a JSON null. This stops the
        // missing-key check after the loop from recording a second error for the same key.
        var event_id__found = 0
        var total_participants__found = 0
        var activity__found = 0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    event_id = stringAdapter.fromJson(reader)
                    // A null for a required property is passed to addJsonReadError and marked
                    // found. continue then skips the rest of the branch.
                    if (event_id == null) {
                        errorStack =
                            ClusterCallbackDispatcher.addJsonReadError("event_id", "event_id", reader, errorStack)
                        event_id__found = 1
                        continue
                    }
                }
                1 -> {
                    var __fromJson = longAdapter.fromJson(reader)
                    if (__fromJson == null) {
                        errorStack =
                            ClusterCallbackDispatcher.addJsonReadError("datetime_start", "datetime_start", reader, errorStack)
                        mask0 = mask0 and 0x2.inv()
                        continue
                    } else {
                        datetime_start = __fromJson
                    }
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    // On a JSON null, the local stays at 0, which is also the constructor default,
                    // and only the recorded error distinguishes it from a real 0.
                    datetime_end = longAdapter.fromJson(reader)
                        ?: run {
                            errorStack = ClusterCallbackDispatcher.addJsonReadError(
                                "datetime_end", "datetime_end", reader, errorStack
                            )
                            mask0 = mask0 and 0x4.inv()
                            continue
                        }
                    mask0 = mask0 and 0x4.inv()
                }
                // Staff is nullable and has no default, so a JSON null is stored as it is, no
                // error is recorded and no mask bit is tracked. Bit 3 therefore stays set in every
                // outcome.
                3 -> {
                    staff = nullableFlexibleScheduleEventStaffJsonModelAdapter.fromJson(reader)
                }
                4 -> {
                    member_is_booked = booleanAdapter.fromJson(reader)
                        ?: run {
                            errorStack = ClusterCallbackDispatcher.addJsonReadError(
                                "member_is_booked", "member_is_booked", reader, errorStack
                            )
                            mask0 = mask0 and 0x10.inv()
                            continue
                        }
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    member_is_on_waiting_list = booleanAdapter.fromJson(reader)
                        ?: run {
                            errorStack = ClusterCallbackDispatcher.addJsonReadError(
                                "member_is_on_waiting_list", "member_is_on_waiting_list", reader, errorStack
                            )
                            mask0 = mask0 and 0x20.inv()
                            continue
                        }
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    total_participants = intAdapter.fromJson(reader)
                    // Handled like event_id: a null is recorded here and flagged through
                    // total_participants__found.
                    if (total_participants == null) {
                        errorStack = ClusterCallbackDispatcher.addJsonReadError(
                            "total_participants", "total_participants", reader, errorStack
                        )
                        total_participants__found = 1
                        continue
                    }
                }
                7 -> {
                    // The local starts as null rather than an empty string, so that the
                    // constructor call chosen later can tell an absent key apart and supply the
                    // default.
                    meeting_link = stringAdapter.fromJson(reader)
                    if (meeting_link == null) {
                        errorStack =
                            ClusterCallbackDispatcher.addJsonReadError("meeting_link", "meeting_link", reader, errorStack)
                        mask0 = mask0 and 0x80.inv()
                        continue
                    }
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    event_is_within_minimum_time_between_bookings = booleanAdapter.fromJson(reader)
                        ?: run {
                            errorStack = ClusterCallbackDispatcher.addJsonReadError(
                                "event_is_within_minimum_time_between_bookings",
                                "event_is_within_minimum_time_between_bookings",
                                reader,
                                errorStack
                            )
                            mask0 = mask0 and 0x100.inv()
                            continue
                        }
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    activity = flexibleScheduleEventActivityJsonModelAdapter.fromJson(reader)
                    if (activity == null) {
                        errorStack = ClusterCallbackDispatcher.addJsonReadError("activity", "activity", reader, errorStack)
                        activity__found = 1
                        continue
                    }
                }
                10 -> {
                    waiting_list = listOfNullableEAdapter.fromJson(reader)
                    if (waiting_list == null) {
                        errorStack = ClusterCallbackDispatcher.addJsonReadError(
                            "waiting_list",
                            "waiting_list",
                            reader,
                            errorStack
                        )
                        mask0 = mask0 and 0x400.inv()
                        continue
                    }
                    mask0 = mask0 and 0x400.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes a nested object or array as a whole, so unknown keys of
                    // any shape are passed over.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace before the checks below, so the reader sits past this object
        // even when an error is thrown next.
        reader.endObject()
        // A required key that never appeared is reported here through addJsonParseError. A key
        // that appeared as null was already reported in the loop, and its __found flag skips it
        // here.
        if (event_id__found == 0 && event_id == null) {
            errorStack = ClusterCallbackDispatcher.addJsonParseError("event_id", "event_id", reader, errorStack)
        }
        if (total_participants__found == 0 && total_participants == null) {
            errorStack =
                ClusterCallbackDispatcher.addJsonParseError("total_participants", "total_participants", reader, errorStack)
        }
        if (activity__found == 0 && activity == null) {
            errorStack = ClusterCallbackDispatcher.addJsonParseError("activity", "activity", reader, errorStack)
        }
        // Throwing only after the whole object is read lets one JsonDataException list every
        // recorded problem, one per line.
        if (errorStack.isNotEmpty()) {
            throw JsonDataException(errorStack.joinToString("\n"))
        }
        // These bare !! expressions smart-cast the three locals to non-null for the constructor
        // calls below. They throw only if a missing or null value left errorStack empty.
        event_id!!
        total_participants!!
        activity!!
        // -1463: every property with a default value was present in the JSON
        return if (mask0 == -1463) {
            // The value -1463 comes from clearing 0x2, 0x4, 0x10, 0x20, 0x80, 0x100 and 0x400 (sum
            // 1462) from -1. The !! on meeting_link and waiting_list relies on a null for either
            // having been recorded and thrown above.
            FlexibleScheduleEventJsonModel(
                event_id = event_id,
                datetime_start = datetime_start,
                datetime_end = datetime_end,
                staff = staff,
                member_is_booked = member_is_booked,
                member_is_on_waiting_list = member_is_on_waiting_list,
                total_participants = total_participants,
                meeting_link = meeting_link!!,
                event_is_within_minimum_time_between_bookings = event_is_within_minimum_time_between_bookings,
                activity = activity,
                waiting_list = waiting_list!!
            )
        } else {
            // At least one defaulted key was absent. The primitive locals already equal their
            // constructor defaults, and the two nullable locals fall back to an empty string and
            // an empty list. Example: JSON without meeting_link leaves bit 0x80 set, so mask0 is
            // -1335 and this call runs.
            return FlexibleScheduleEventJsonModel(
                event_id = event_id,
                datetime_start = datetime_start,
                datetime_end = datetime_end,
                staff = staff,
                member_is_booked = member_is_booked,
                member_is_on_waiting_list = member_is_on_waiting_list,
                total_participants = total_participants,
                meeting_link = meeting_link ?: "",
                event_is_within_minimum_time_between_bookings = event_is_within_minimum_time_between_bookings,
                activity = activity,
                waiting_list = waiting_list ?: listOf()
            )
        }
    }

    /**
     * Returns a fixed label naming the model type, shown whenever the adapter itself is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(FlexibleScheduleEventJsonModel)"

    /**
     * Writes every property on each call in options order, defaults included, and staff goes to
     * the staff adapter whether or not it is null. A null model is refused with
     * KotlinNullPointerException.
     */
    override fun toJson(writer: JsonWriter, value: FlexibleScheduleEventJsonModel?) {
        value ?: throw KotlinNullPointerException(
            "value was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        value.let {
            writer.name("event_id")
            stringAdapter.toJson(writer, it.event_id)
            writer.name("datetime_start")
            longAdapter.toJson(writer, it.datetime_start)
            writer.name("datetime_end")
            longAdapter.toJson(writer, it.datetime_end)
            writer.name("staff")
            nullableFlexibleScheduleEventStaffJsonModelAdapter.toJson(writer, it.staff)
            writer.name("member_is_booked")
            booleanAdapter.toJson(writer, it.member_is_booked)
            writer.name("member_is_on_waiting_list")
            booleanAdapter.toJson(writer, it.member_is_on_waiting_list)
            writer.name("total_participants")
            intAdapter.toJson(writer, it.total_participants)
            writer.name("meeting_link")
            stringAdapter.toJson(writer, it.meeting_link)
            writer.name("event_is_within_minimum_time_between_bookings")
            booleanAdapter.toJson(
                writer,
                it.event_is_within_minimum_time_between_bookings
            )
            writer.name("activity")
            flexibleScheduleEventActivityJsonModelAdapter.toJson(writer, it.activity)
            writer.name("waiting_list")
            listOfNullableEAdapter.toJson(writer, it.waiting_list)
        }
        writer.endObject()
    }
}
