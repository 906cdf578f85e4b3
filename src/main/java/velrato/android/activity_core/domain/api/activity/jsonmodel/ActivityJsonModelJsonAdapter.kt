/*
 * Converts between JSON objects and ActivityJsonModel with Moshi, using 31 fixed snake_case keys.
 * fromJson matches each key to its index in options and decodes the value with one of the shared
 * per-type adapters. For the seven required properties, a null or absent value goes to
 * ClusterCallbackDispatcher helpers whose results build up _result; for the twenty-one defaulted
 * ones, a bit in mask0 is cleared instead. After the object closes, fromJson throws once if
 * _result is non-empty, otherwise it builds the model directly or through the Kotlin
 * default-arguments constructor, chosen by mask0. toJson writes all 31 keys back in the same
 * order.
 */
package velrato.android.activity_core.domain.api.activity.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Resolves every value adapter once in the constructor, so each fromJson and toJson call reuses
 * the same instances instead of asking Moshi again.
 */
class ActivityJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<ActivityJsonModel>() {
    /**
     * A key's position in this list is the number selectName returns and the branch fromJson
     * takes, and for indices 10 through 30 it is also the mask0 bit that key clears; inserting or
     * reordering names shifts every later branch and bit, so both places must change together.
     */
    val options: JsonReader.Options =
            JsonReader.Options.of(
                    "act_inst_id", "order", "done",
                    "deleted", "timestamp_edit", "rest_after_exercise",
                    "external_activity_id", "external_origin", "act_id",
                    "user_id", "steps", "kcal", "plan_id", "plan_inst_id",
                    "plan_day_index", "timestamp", "reps", "time_reps",
                    "rest_sets", "time_based", "weights", "rest_period",
                    "strength_duration", "distance", "speed", "duration",
                    "note", "personal_note", "superset_with_next_act",
                    "event_id", "rpe"
            )

    /**
     * Primitive lookup shared by the four required long properties; the name passed as the third
     * argument does not limit which keys the adapter later decodes.
     */
    val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "act_inst_id")

    val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "order")

    /**
     * Boxed Integer lookup, so a JSON null can come back as null; shared by all six optional int
     * properties.
     */
    val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "rest_after_exercise")

    /**
     * Shared by all five string properties, on both the read and the write path.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "external_activity_id")

    val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "plan_id")

    /**
     * List of boxed Integer elements, shared by reps, time_reps and rest_sets.
     */
    val intListAdapter: JsonAdapter<List<Int>> = moshi.adapter(Types.newParameterizedType(List::class.java, Integer::class.java), emptySet(), "reps")

    /**
     * Boxed Boolean so time_based and superset_with_next_act can hold null.
     */
    val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "time_based")

    /**
     * Element type is the boxed java.lang.Float, matching the float elements of weights.
     */
    val floatListAdapter: JsonAdapter<List<Float>> = moshi.adapter(Types.newParameterizedType(List::class.java, java.lang.Float::class.java), emptySet(), "weights")

    /**
     * Boxed Float used for both distance and speed.
     */
    val floatAdapter: JsonAdapter<Float?> = moshi.adapter(java.lang.Float::class.java, emptySet(), "distance")

    override fun toString(): String {
        return "GeneratedJsonAdapter(ActivityJsonModel)"
    }

    /**
     * Reads exactly one JSON object. Problems with required keys are not thrown one by one: the
     * results of the append calls are gathered in _result and, if any exist after the object ends,
     * thrown together as one JsonDataException. The model is only built after that check, and the
     * non-null assertions on required values rely on it.
     */
    override fun fromJson(reader: JsonReader): ActivityJsonModel? {
        // Every string gathered here is joined with newlines into a single exception message after
        // the object ends.
        var _result: Set<String> = emptySet()
        reader.beginObject()
        var act_inst_id: Long? = null
        // Set when the key is present with a null value, so the check after the loop does not
        // report the same key a second time as absent; each of the seven required properties has
        // such a flag.
        var act_inst_id_missing = false
        var order: Int? = null
        var order_missing = false
        var done: Int? = null
        var done_missing = false
        var deleted: Int? = null
        var deleted_missing = false
        var timestamp_edit: Long? = null
        var timestamp_edit_missing = false
        var rest_after_exercise: Int? = null
        var external_activity_id: String? = null
        var external_origin: String? = null
        var act_id: Long? = null
        var act_id_missing = false
        var user_id: Long? = null
        var user_id_missing = false
        var steps: Int? = null
        var kcal: Int? = null
        var plan_id: Long? = null
        var plan_inst_id: Long? = null
        var plan_day_index: Int? = null
        var timestamp: Long? = null
        var reps: List<Int>? = null
        var time_reps: List<Int>? = null
        var rest_sets: List<Int>? = null
        var time_based: Boolean? = null
        var weights: List<Float>? = null
        var rest_period: Int? = null
        var strength_duration: Long? = null
        var distance: Float? = null
        var speed: Float? = null
        var duration: Long? = null
        var note: String? = null
        var personal_note: String? = null
        var superset_with_next_act: Boolean? = null
        var event_id: String? = null
        var rpe: Int? = null
        // All 32 bits start set. Each defaulted property, steps through rpe, clears the bit equal
        // to its options index when its key appears, so the bits still set tell the synthetic
        // constructor which parameters should take their declared defaults.
        var mask0 = -1
        while (reader.hasNext()) {
            // Returns the index of a matching name in options, or -1 without consuming the name.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped: the name must be skipped explicitly before
                    // skipValue discards the value, including any nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // The null value is consumed either way, so the reader stays on the next name;
                    // a null sets the _missing flag and passes the key to appendUnexpectedNull,
                    // whose returned set replaces _result.
                    act_inst_id = longAdapter.fromJson(reader)
                    if (act_inst_id == null) {
                        act_inst_id_missing = true
                        _result = ClusterCallbackDispatcher.appendUnexpectedNull("act_inst_id", "act_inst_id", reader, _result)
                    }
                }
                1 -> {
                    // order, done and deleted share the primitive int adapter and the same null
                    // handling as act_inst_id.
                    order = intAdapter.fromJson(reader)
                    if (order == null) {
                        order_missing = true
                        _result = ClusterCallbackDispatcher.appendUnexpectedNull("order", "order", reader, _result)
                    }
                }
                2 -> {
                    done = intAdapter.fromJson(reader)
                    if (done == null) {
                        done_missing = true
                        _result = ClusterCallbackDispatcher.appendUnexpectedNull("done", "done", reader, _result)
                    }
                }
                3 -> {
                    deleted = intAdapter.fromJson(reader)
                    if (deleted == null) {
                        deleted_missing = true
                        _result = ClusterCallbackDispatcher.appendUnexpectedNull("deleted", "deleted", reader, _result)
                    }
                }
                4 -> {
                    timestamp_edit = longAdapter.fromJson(reader)
                    if (timestamp_edit == null) {
                        timestamp_edit_missing = true
                        _result = ClusterCallbackDispatcher.appendUnexpectedNull("timestamp_edit", "timestamp_edit", reader, _result)
                    }
                }
                // These three optional keys clear no mask0 bit, so bits 5, 6 and 7 stay set
                // whether the key is present or not; an absent key leaves its local null.
                5 -> rest_after_exercise = nullableIntAdapter.fromJson(reader)
                6 -> external_activity_id = stringAdapter.fromJson(reader)
                7 -> external_origin = stringAdapter.fromJson(reader)
                8 -> {
                    act_id = longAdapter.fromJson(reader)
                    if (act_id == null) {
                        act_id_missing = true
                        _result = ClusterCallbackDispatcher.appendUnexpectedNull("act_id", "act_id", reader, _result)
                    }
                }
                9 -> {
                    user_id = longAdapter.fromJson(reader)
                    if (user_id == null) {
                        user_id_missing = true
                        _result = ClusterCallbackDispatcher.appendUnexpectedNull("user_id", "user_id", reader, _result)
                    }
                }
                10 -> {
                    steps = nullableIntAdapter.fromJson(reader)
                    // Clears bit 10 (0x400). Seeing the key counts as supplied even when its value
                    // is null, so a JSON null is passed on as null instead of the constructor
                    // default.
                    mask0 = mask0 and 0xFFFFFBFF.toInt()
                }
                11 -> {
                    kcal = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFF7FF.toInt()
                }
                12 -> {
                    plan_id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFEFFF.toInt()
                }
                13 -> {
                    plan_inst_id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFDFFF.toInt()
                }
                14 -> {
                    plan_day_index = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFBFFF.toInt()
                }
                15 -> {
                    timestamp = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFF7FFF.toInt()
                }
                16 -> {
                    // reps, time_reps and rest_sets clear their own bits 16, 17 and 18 even though
                    // they share one list adapter.
                    reps = intListAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFEFFFF.toInt()
                }
                17 -> {
                    time_reps = intListAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFDFFFF.toInt()
                }
                18 -> {
                    rest_sets = intListAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFBFFFF.toInt()
                }
                19 -> {
                    time_based = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFF7FFFF.toInt()
                }
                20 -> {
                    weights = floatListAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFEFFFFF.toInt()
                }
                21 -> {
                    rest_period = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFDFFFFF.toInt()
                }
                22 -> {
                    strength_duration = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFBFFFFF.toInt()
                }
                23 -> {
                    distance = floatAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFF7FFFFF.toInt()
                }
                24 -> {
                    speed = floatAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFEFFFFFF.toInt()
                }
                25 -> {
                    duration = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFDFFFFFF.toInt()
                }
                26 -> {
                    note = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFBFFFFFF.toInt()
                }
                27 -> {
                    personal_note = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xF7FFFFFF.toInt()
                }
                28 -> {
                    superset_with_next_act = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xEFFFFFFF.toInt()
                }
                29 -> {
                    event_id = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xDFFFFFFF.toInt()
                }
                30 -> {
                    rpe = nullableIntAdapter.fromJson(reader)
                    // rpe clears bit 30, the highest bit used; bit 31 is never touched.
                    mask0 = mask0 and 0xBFFFFFFF.toInt()
                }
            }
        }
        // Consumes the closing brace so the reader is positioned after this object for whatever
        // reads next.
        reader.endObject()
        // A required value still null without its _missing flag never appeared in the JSON, so the
        // key goes to appendMissingProperty instead of appendUnexpectedNull.
        if (!act_inst_id_missing && act_inst_id == null) {
            _result = ClusterCallbackDispatcher.appendMissingProperty("act_inst_id", "act_inst_id", reader, _result)
        }
        if (!order_missing && order == null) {
            _result = ClusterCallbackDispatcher.appendMissingProperty("order", "order", reader, _result)
        }
        if (!done_missing && done == null) {
            _result = ClusterCallbackDispatcher.appendMissingProperty("done", "done", reader, _result)
        }
        if (!deleted_missing && deleted == null) {
            _result = ClusterCallbackDispatcher.appendMissingProperty("deleted", "deleted", reader, _result)
        }
        if (!timestamp_edit_missing && timestamp_edit == null) {
            _result = ClusterCallbackDispatcher.appendMissingProperty("timestamp_edit", "timestamp_edit", reader, _result)
        }
        if (!act_id_missing && act_id == null) {
            _result = ClusterCallbackDispatcher.appendMissingProperty("act_id", "act_id", reader, _result)
        }
        if (!user_id_missing && user_id == null) {
            _result = ClusterCallbackDispatcher.appendMissingProperty("user_id", "user_id", reader, _result)
        }
        // Any gathered entry aborts the read here, before either constructor runs, so no partly
        // filled model is returned.
        if (_result.size != 0) {
            throw JsonDataException(_result.joinToString("\n"))
        }
        // 0x800003FF keeps only bits 0-9 and 31, which are never cleared, so equality means every
        // key from steps to rpe was present and the plain constructor can take all values. If only
        // rpe was absent, bit 30 stays set, mask0 is 0xC00003FF, and the reflective path below is
        // taken.
        if (mask0 == 0x800003FF.toInt()) {
            // The non-null assertions on the seven required values rely on the _result check above
            // having thrown for any that were absent or null.
            return ActivityJsonModel(
                    act_inst_id!!,
                    order!!,
                    done!!,
                    deleted!!,
                    timestamp_edit!!,
                    rest_after_exercise,
                    external_activity_id,
                    external_origin,
                    act_id!!,
                    user_id!!,
                    steps,
                    kcal,
                    plan_id,
                    plan_inst_id,
                    plan_day_index,
                    timestamp,
                    reps,
                    time_reps,
                    rest_sets,
                    time_based,
                    weights,
                    rest_period,
                    strength_duration,
                    distance,
                    speed,
                    duration,
                    note,
                    personal_note,
                    superset_with_next_act,
                    event_id,
                    rpe)
        }
        // Absent optional properties: the synthetic default-arguments constructor fills them in from the mask.
        return ActivityJsonModel::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Long::class.javaObjectType,
                Long::class.javaObjectType,
                Int::class.javaObjectType,
                Long::class.javaObjectType,
                List::class.java,
                List::class.java,
                List::class.java,
                Boolean::class.javaObjectType,
                List::class.java,
                Int::class.javaObjectType,
                Long::class.javaObjectType,
                Float::class.javaObjectType,
                Float::class.javaObjectType,
                Long::class.javaObjectType,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java
        ).newInstance(
                act_inst_id!!,
                order!!,
                done!!,
                deleted!!,
                timestamp_edit!!,
                rest_after_exercise,
                external_activity_id,
                external_origin,
                act_id!!,
                user_id!!,
                steps,
                kcal,
                plan_id,
                plan_inst_id,
                plan_day_index,
                timestamp,
                reps,
                time_reps,
                rest_sets,
                time_based,
                weights,
                rest_period,
                strength_duration,
                distance,
                speed,
                duration,
                note,
                personal_note,
                superset_with_next_act,
                event_id,
                rpe,
                mask0,
                null)
    }

    /**
     * Writes every property under its fixed key in options order; with Moshi's writer, null values
     * are emitted or dropped according to the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, actual: ActivityJsonModel?) {
        if (actual == null) {
            // A null model is rejected rather than written as JSON null; wrapping the adapter with
            // nullSafe() handles null before this method runs.
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("act_inst_id")
        longAdapter.toJson(writer, actual.act_inst_id)
        writer.name("order")
        intAdapter.toJson(writer, actual.order)
        writer.name("done")
        intAdapter.toJson(writer, actual.done)
        writer.name("deleted")
        intAdapter.toJson(writer, actual.deleted)
        writer.name("timestamp_edit")
        longAdapter.toJson(writer, actual.timestamp_edit)
        writer.name("rest_after_exercise")
        // Optional values go through the boxed adapters, so a null property reaches the writer as
        // a JSON null instead of failing to unbox.
        nullableIntAdapter.toJson(writer, actual.rest_after_exercise)
        writer.name("external_activity_id")
        stringAdapter.toJson(writer, actual.external_activity_id)
        writer.name("external_origin")
        stringAdapter.toJson(writer, actual.external_origin)
        writer.name("act_id")
        longAdapter.toJson(writer, actual.act_id)
        writer.name("user_id")
        longAdapter.toJson(writer, actual.user_id)
        writer.name("steps")
        nullableIntAdapter.toJson(writer, actual.steps)
        writer.name("kcal")
        nullableIntAdapter.toJson(writer, actual.kcal)
        writer.name("plan_id")
        nullableLongAdapter.toJson(writer, actual.plan_id)
        writer.name("plan_inst_id")
        nullableLongAdapter.toJson(writer, actual.plan_inst_id)
        writer.name("plan_day_index")
        nullableIntAdapter.toJson(writer, actual.plan_day_index)
        writer.name("timestamp")
        nullableLongAdapter.toJson(writer, actual.timestamp)
        writer.name("reps")
        intListAdapter.toJson(writer, actual.reps)
        writer.name("time_reps")
        intListAdapter.toJson(writer, actual.time_reps)
        writer.name("rest_sets")
        intListAdapter.toJson(writer, actual.rest_sets)
        writer.name("time_based")
        booleanAdapter.toJson(writer, actual.time_based)
        writer.name("weights")
        floatListAdapter.toJson(writer, actual.weights)
        writer.name("rest_period")
        nullableIntAdapter.toJson(writer, actual.rest_period)
        writer.name("strength_duration")
        nullableLongAdapter.toJson(writer, actual.strength_duration)
        writer.name("distance")
        floatAdapter.toJson(writer, actual.distance)
        writer.name("speed")
        floatAdapter.toJson(writer, actual.speed)
        writer.name("duration")
        nullableLongAdapter.toJson(writer, actual.duration)
        writer.name("note")
        stringAdapter.toJson(writer, actual.note)
        writer.name("personal_note")
        stringAdapter.toJson(writer, actual.personal_note)
        writer.name("superset_with_next_act")
        booleanAdapter.toJson(writer, actual.superset_with_next_act)
        writer.name("event_id")
        stringAdapter.toJson(writer, actual.event_id)
        writer.name("rpe")
        nullableIntAdapter.toJson(writer, actual.rpe)
        writer.endObject()
    }
}
