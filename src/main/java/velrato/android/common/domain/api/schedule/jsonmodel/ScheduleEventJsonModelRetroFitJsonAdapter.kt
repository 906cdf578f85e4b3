/*
 * Converts between JSON objects and ScheduleEventJsonModelRetroFit, one property at a time.
 * fromJson matches each property name against the options table and reads the value with one of
 * the per-type adapters built in the constructor. It clears that property's bit in a mask, and
 * records null-value problems instead of stopping at the first one. After the object ends, it
 * throws if any problem was recorded; otherwise it calls the plain constructor when all thirty
 * properties were present, or the Kotlin defaults constructor through reflection, passing the
 * mask. toJson writes all thirty properties back under the same names and in the same order.
 */
package velrato.android.common.domain.api.schedule.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

import kotlin.KotlinNullPointerException
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Holds one child adapter per value type rather than one per property, and these never change
 * after construction; all reading state lives in fromJson's local variables, so one instance can
 * serve any number of calls.
 */
@Suppress("unused")
class ScheduleEventJsonModelRetroFitJsonAdapter(moshi: Moshi) :
    JsonAdapter<ScheduleEventJsonModelRetroFit>() {
    /**
     * The position of each name is the index that selectName returns, and it must match the when
     * branch in fromJson and the mask bit 1 shl index. For example, "deleted" is index 9 and
     * clears bit 0x200. Adding or reordering a name means changing all of these together, plus
     * toJson, the all-read mask constant, and both constructor argument lists.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "event_id",
        "activity_id",
        "schedule_id",
        "event_start",
        "event_end",
        "attendees",
        "max_attendees",
        "joined",
        "joinable",
        "deleted",
        "bookable_from_timestamp",
        "bookable_before_duration",
        "class_location",
        "location",
        "description",
        "enough_credits",
        "hide_participants_amount",
        "instructor_id",
        "instructor_member_id",
        "is_full",
        "is_instructor_pic",
        "service_cost",
        "service_name",
        "is_too_late",
        "can_join_waiting_list",
        "hide_from_client_view",
        "cancel_before_duration",
        "is_refundable",
        "instructors",
        "external_link",
    )

    /**
     * Shared by event_id and by nothing else that is non-null. The third argument is only a
     * property name for Moshi's diagnostics, so each adapter here names just the first property
     * that uses it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "event_id",
    )
    /**
     * Built for the primitive int type and shared by the fifteen non-null Int properties; at every
     * use, a null result is turned into a read error rather than stored.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "activity_id",
    )
    /**
     * Uses the boxed Integer type, so a JSON null can come back as null for
     * bookable_before_duration, the one nullable Int property.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "bookable_before_duration",
    )
    /**
     * Requested with the same String type as stringAdapter; the difference is only in how fromJson
     * treats the result, storing a null as-is for class_location, location, description and
     * service_name.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "class_location",
    )
    /**
     * Shared by the seven Boolean properties, each of which turns a null result into a read error.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "enough_credits",
    )
    /**
     * Types.newParameterizedType builds the List<ScheduleEventInstructorJsonModel> type at runtime
     * so Moshi can find an adapter for the element type; a null list is a read error, so
     * instructors is non-null whenever it was read.
     */
    private val instructorsAdapter: JsonAdapter<List<ScheduleEventInstructorJsonModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ScheduleEventInstructorJsonModel::class.java,
            ),
            emptySet(),
            "instructors",
        )
    /**
     * Adapter for the nested link object; fromJson stores its result even when it is null.
     */
    private val externalLinkAdapter: JsonAdapter<ScheduleEventLinkJsonModelRetroFit?> =
        moshi.adapter(
            ScheduleEventLinkJsonModelRetroFit::class.java,
            emptySet(),
            "external_link",
        )

    /**
     * Each local starts at a placeholder (0, false or null) that only matters when the JSON leaves
     * that key out. In that case its mask bit stays set, and the defaults constructor below
     * replaces the placeholder with the property's declared default.
     */
    override fun fromJson(reader: JsonReader): ScheduleEventJsonModelRetroFit {
        // Holds one message per bad property, so a single JsonDataException can report all of
        // them; the set returned by addJsonReadError replaces this one each time.
        var errors: Set<String> = emptySet()
        var event_id: String? = null
        var activity_id = 0
        var schedule_id = 0
        var event_start = 0
        var event_end = 0
        var attendees = 0
        var max_attendees = 0
        var joined = 0
        var joinable = 0
        var deleted = 0
        var bookable_from_timestamp = 0
        var bookable_before_duration: Int? = null
        var class_location: String? = null
        var location: String? = null
        var description: String? = null
        var enough_credits = false
        var hide_participants_amount = 0
        var instructor_id = 0
        var instructor_member_id = 0
        var is_full = false
        var is_instructor_pic = false
        var service_cost = 0
        var service_name: String? = null
        var is_too_late = false
        var can_join_waiting_list = false
        var hide_from_client_view = false
        var cancel_before_duration = 0
        var is_refundable = false
        // If the key is absent, bit 28 stays set and the null passed along is left to the defaults
        // constructor to replace.
        var instructors: List<ScheduleEventInstructorJsonModel>? = null
        var external_link: ScheduleEventLinkJsonModelRetroFit? = null
        // A set bit marks a field that was not read and takes its default value.
        var mask = -1

        // Properties may arrive in any order. A repeated name is read again, so the later non-null
        // value wins, and clearing its bit a second time changes nothing.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index into options for a known name and -1 for any other
            // name.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the unknown name and its whole value, including a nested object or
                    // array, are consumed so the reader sits on the next property.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("event_id", "event_id", reader, errors)
                    } else {
                        event_id = value
                    }
                    // The bit is cleared even when the value was null, so the property counts as
                    // present; a null here is rejected through the error set, not through the
                    // mask.
                    mask = mask and 0x1.inv()
                }

                // Every non-null Int and Boolean branch below follows the same pattern as
                // event_id: store a non-null value, send a null to the error set, then clear the
                // bit.
                1 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        errors =
                            ClusterCallbackDispatcher.addJsonReadError("activity_id", "activity_id", reader, errors)
                    } else {
                        activity_id = value
                    }
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        errors =
                            ClusterCallbackDispatcher.addJsonReadError("schedule_id", "schedule_id", reader, errors)
                    } else {
                        schedule_id = value
                    }
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        errors =
                            ClusterCallbackDispatcher.addJsonReadError("event_start", "event_start", reader, errors)
                    } else {
                        event_start = value
                    }
                    mask = mask and 0x8.inv()
                }

                4 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("event_end", "event_end", reader, errors)
                    } else {
                        event_end = value
                    }
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        errors =
                            ClusterCallbackDispatcher.addJsonReadError("attendees", "attendees", reader, errors)
                    } else {
                        attendees = value
                    }
                    mask = mask and 0x20.inv()
                }

                6 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        errors =
                            ClusterCallbackDispatcher.addJsonReadError("max_attendees", "max_attendees", reader, errors)
                    } else {
                        max_attendees = value
                    }
                    mask = mask and 0x40.inv()
                }

                7 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("joined", "joined", reader, errors)
                    } else {
                        joined = value
                    }
                    mask = mask and 0x80.inv()
                }

                8 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("joinable", "joinable", reader, errors)
                    } else {
                        joinable = value
                    }
                    mask = mask and 0x100.inv()
                }

                9 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("deleted", "deleted", reader, errors)
                    } else {
                        deleted = value
                    }
                    mask = mask and 0x200.inv()
                }

                10 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError(
                            "bookable_from_timestamp",
                            "bookable_from_timestamp",
                            reader,
                            errors,
                        )
                    } else {
                        bookable_from_timestamp = value
                    }
                    mask = mask and 0x400.inv()
                }

                11 -> {
                    // An explicit JSON null is kept and still clears bit 11 (0x800), so the
                    // declared default is not used; only a missing key leaves the bit set.
                    bookable_before_duration = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x800.inv()
                }

                12 -> {
                    // Like bookable_before_duration, an explicit null overrides the default here,
                    // and the same holds for location, description and service_name below.
                    class_location = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1000.inv()
                }

                13 -> {
                    location = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2000.inv()
                }

                14 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4000.inv()
                }

                15 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError(
                            "enough_credits",
                            "enough_credits",
                            reader,
                            errors,
                        )
                    } else {
                        enough_credits = value
                    }
                    mask = mask and 0x8000.inv()
                }

                16 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError(
                            "hide_participants_amount",
                            "hide_participants_amount",
                            reader,
                            errors,
                        )
                    } else {
                        hide_participants_amount = value
                    }
                    mask = mask and 0x10000.inv()
                }

                17 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        errors =
                            ClusterCallbackDispatcher.addJsonReadError("instructor_id", "instructor_id", reader, errors)
                    } else {
                        instructor_id = value
                    }
                    mask = mask and 0x20000.inv()
                }

                18 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError(
                            "instructor_member_id",
                            "instructor_member_id",
                            reader,
                            errors,
                        )
                    } else {
                        instructor_member_id = value
                    }
                    mask = mask and 0x40000.inv()
                }

                19 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("is_full", "is_full", reader, errors)
                    } else {
                        is_full = value
                    }
                    mask = mask and 0x80000.inv()
                }

                20 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError(
                            "is_instructor_pic",
                            "is_instructor_pic",
                            reader,
                            errors,
                        )
                    } else {
                        is_instructor_pic = value
                    }
                    mask = mask and 0x100000.inv()
                }

                21 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        errors =
                            ClusterCallbackDispatcher.addJsonReadError("service_cost", "service_cost", reader, errors)
                    } else {
                        service_cost = value
                    }
                    mask = mask and 0x200000.inv()
                }

                22 -> {
                    service_name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x400000.inv()
                }

                23 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) {
                        errors =
                            ClusterCallbackDispatcher.addJsonReadError("is_too_late", "is_too_late", reader, errors)
                    } else {
                        is_too_late = value
                    }
                    mask = mask and 0x800000.inv()
                }

                24 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError(
                            "can_join_waiting_list",
                            "can_join_waiting_list",
                            reader,
                            errors,
                        )
                    } else {
                        can_join_waiting_list = value
                    }
                    mask = mask and 0x1000000.inv()
                }

                25 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError(
                            "hide_from_client_view",
                            "hide_from_client_view",
                            reader,
                            errors,
                        )
                    } else {
                        hide_from_client_view = value
                    }
                    mask = mask and 0x2000000.inv()
                }

                26 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError(
                            "cancel_before_duration",
                            "cancel_before_duration",
                            reader,
                            errors,
                        )
                    } else {
                        cancel_before_duration = value
                    }
                    mask = mask and 0x4000000.inv()
                }

                27 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError(
                            "is_refundable",
                            "is_refundable",
                            reader,
                            errors,
                        )
                    } else {
                        is_refundable = value
                    }
                    mask = mask and 0x8000000.inv()
                }

                28 -> {
                    // A JSON null for the list is an error, unlike external_link, where null is
                    // accepted.
                    val value = instructorsAdapter.fromJson(reader)
                    if (value == null) {
                        errors =
                            ClusterCallbackDispatcher.addJsonReadError("instructors", "instructors", reader, errors)
                    } else {
                        instructors = value
                    }
                    mask = mask and 0x10000000.inv()
                }

                29 -> {
                    // Bit 29 (0x20000000) is the highest bit used; 30 properties occupy bits 0
                    // through 29.
                    external_link = externalLinkAdapter.fromJson(reader)
                    mask = mask and 0x20000000.inv()
                }
            }
        }
        // Must follow the loop so the reader is left after the closing brace before any exception
        // is thrown or object built.
        reader.endObject()

        // Checked only after the whole object is consumed. So a response with nulls in both
        // event_id and is_full yields one exception whose message lists both errors, joined by a
        // newline.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // All 30 fields were read: no defaults are needed.
        if (mask == -1073741824) {
            // -1073741824 is 0xC0000000: starting from -1 with all 32 bits set, clearing bits 0
            // through 29 leaves only the top two. If "deleted" were missing, bit 9 would stay set,
            // the mask would be 0xC0000200, and control would fall through to the reflective path.
            // event_id and instructors are only ever assigned non-null values, so with their bits
            // cleared and no errors, the !! finds them set.
            return ScheduleEventJsonModelRetroFit(
                event_id = event_id!!,
                activity_id = activity_id,
                schedule_id = schedule_id,
                event_start = event_start,
                event_end = event_end,
                attendees = attendees,
                max_attendees = max_attendees,
                joined = joined,
                joinable = joinable,
                deleted = deleted,
                bookable_from_timestamp = bookable_from_timestamp,
                bookable_before_duration = bookable_before_duration,
                class_location = class_location,
                location = location,
                description = description,
                enough_credits = enough_credits,
                hide_participants_amount = hide_participants_amount,
                instructor_id = instructor_id,
                instructor_member_id = instructor_member_id,
                is_full = is_full,
                is_instructor_pic = is_instructor_pic,
                service_cost = service_cost,
                service_name = service_name,
                is_too_late = is_too_late,
                can_join_waiting_list = can_join_waiting_list,
                hide_from_client_view = hide_from_client_view,
                cancel_before_duration = cancel_before_duration,
                is_refundable = is_refundable,
                instructors = instructors!!,
                external_link = external_link,
            )
        }

        // Missing fields: use the constructor that fills in the defaults marked in the mask.
        val defaultsConstructor = ScheduleEventJsonModelRetroFit::class.java.getDeclaredConstructor(
            String::class.java,
            Int::class.java,
            Int::class.java,
            Int::class.java,
            Int::class.java,
            Int::class.java,
            Int::class.java,
            Int::class.java,
            Int::class.java,
            Int::class.java,
            Int::class.java,
            Int::class.javaObjectType,
            String::class.java,
            String::class.java,
            String::class.java,
            Boolean::class.java,
            Int::class.java,
            Int::class.java,
            Int::class.java,
            Boolean::class.java,
            Boolean::class.java,
            Int::class.java,
            String::class.java,
            Boolean::class.java,
            Boolean::class.java,
            Boolean::class.java,
            Int::class.java,
            Boolean::class.java,
            List::class.java,
            ScheduleEventLinkJsonModelRetroFit::class.java,
            Int::class.java,
            DefaultConstructorMarker::class.java,
        )
        // The parameter types listed above must match the data class constructor exactly:
        // primitive int and boolean for non-null properties, boxed Integer for
        // bookable_before_duration, then the Int mask and DefaultConstructorMarker that Kotlin
        // appends to constructors with default values. The locals are boxed for newInstance. For
        // every bit still set, the passed placeholder, such as 0 or null, is ignored in favour of
        // the declared default. The final null fills the marker slot.
        return defaultsConstructor.newInstance(
            event_id,
            activity_id,
            schedule_id,
            event_start,
            event_end,
            attendees,
            max_attendees,
            joined,
            joinable,
            deleted,
            bookable_from_timestamp,
            bookable_before_duration,
            class_location,
            location,
            description,
            enough_credits,
            hide_participants_amount,
            instructor_id,
            instructor_member_id,
            is_full,
            is_instructor_pic,
            service_cost,
            service_name,
            is_too_late,
            can_join_waiting_list,
            hide_from_client_view,
            cancel_before_duration,
            is_refundable,
            instructors,
            external_link,
            mask,
            null,
        )
    }

    /**
     * Writes every property, including the nullable ones, in the same order as options. Whether a
     * null value shows up in the output is left to the writer's own settings.
     */
    override fun toJson(writer: JsonWriter, value: ScheduleEventJsonModelRetroFit?) {
        // A null model is rejected instead of being written as a JSON null.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every name/value pair below must sit between beginObject and endObject, or the writer is
        // left in an unbalanced state.
        writer.beginObject()
        writer.name("event_id")
        // event_id is written through the plain String adapter, matching the non-null rule that
        // fromJson enforces on the way in.
        stringAdapter.toJson(writer, value.event_id)
        writer.name("activity_id")
        intAdapter.toJson(writer, value.activity_id)
        writer.name("schedule_id")
        intAdapter.toJson(writer, value.schedule_id)
        writer.name("event_start")
        intAdapter.toJson(writer, value.event_start)
        writer.name("event_end")
        intAdapter.toJson(writer, value.event_end)
        writer.name("attendees")
        intAdapter.toJson(writer, value.attendees)
        writer.name("max_attendees")
        intAdapter.toJson(writer, value.max_attendees)
        writer.name("joined")
        intAdapter.toJson(writer, value.joined)
        writer.name("joinable")
        intAdapter.toJson(writer, value.joinable)
        writer.name("deleted")
        intAdapter.toJson(writer, value.deleted)
        writer.name("bookable_from_timestamp")
        intAdapter.toJson(writer, value.bookable_from_timestamp)
        writer.name("bookable_before_duration")
        // Nullable properties go through the same adapters used when reading, so a value written
        // here reads back to the same field.
        nullableIntAdapter.toJson(writer, value.bookable_before_duration)
        writer.name("class_location")
        nullableStringAdapter.toJson(writer, value.class_location)
        writer.name("location")
        nullableStringAdapter.toJson(writer, value.location)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("enough_credits")
        booleanAdapter.toJson(writer, value.enough_credits)
        writer.name("hide_participants_amount")
        intAdapter.toJson(writer, value.hide_participants_amount)
        writer.name("instructor_id")
        intAdapter.toJson(writer, value.instructor_id)
        writer.name("instructor_member_id")
        intAdapter.toJson(writer, value.instructor_member_id)
        writer.name("is_full")
        booleanAdapter.toJson(writer, value.is_full)
        writer.name("is_instructor_pic")
        booleanAdapter.toJson(writer, value.is_instructor_pic)
        writer.name("service_cost")
        intAdapter.toJson(writer, value.service_cost)
        writer.name("service_name")
        nullableStringAdapter.toJson(writer, value.service_name)
        writer.name("is_too_late")
        booleanAdapter.toJson(writer, value.is_too_late)
        writer.name("can_join_waiting_list")
        booleanAdapter.toJson(writer, value.can_join_waiting_list)
        writer.name("hide_from_client_view")
        booleanAdapter.toJson(writer, value.hide_from_client_view)
        writer.name("cancel_before_duration")
        intAdapter.toJson(writer, value.cancel_before_duration)
        writer.name("is_refundable")
        booleanAdapter.toJson(writer, value.is_refundable)
        writer.name("instructors")
        // instructors is a non-null List, so this always writes an array, possibly an empty one.
        instructorsAdapter.toJson(writer, value.instructors)
        writer.name("external_link")
        externalLinkAdapter.toJson(writer, value.external_link)
        writer.endObject()
    }

    /**
     * Names the model type this adapter handles, so an instance is recognisable when printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(ScheduleEventJsonModelRetroFit)"
}
