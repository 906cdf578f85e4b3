/*
 * Converts ActivityJsonRequestBody to and from JSON with Moshi. fromJson walks the object once,
 * matching each key against a fixed option table and reading it through a small set of shared
 * per-type adapters, while flagging nulls seen for the twelve required fields. After the object
 * closes, it adds an error for each required field that never appeared, and throws every collected
 * error together before it builds anything. toJson writes all 31 keys in the same fixed order. All
 * per-call state lives in local variables of fromJson.
 */
package velrato.android.activity_core.domain.api.activity.requestbody

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

/**
 * The Moshi instance is used only to look up the per-type adapters below at construction; it is
 * not kept as a property.
 */
class ActivityJsonRequestBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ActivityJsonRequestBody>() {
    /**
     * selectName returns the position of the matched key in this list (act_id is 0, rpe is 30), or
     * -1 for an unknown key. Inserting or reordering a name here therefore shifts every branch
     * number in the when of fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "act_id",
            "activity_instance_id",
            "user_id",
            "plan_id",
            "plan_inst_id",
            "plan_day_index",
            "order",
            "done",
            "timestamp",
            "timestamp_edit",
            "kcal",
            "duration",
            "distance",
            "speed",
            "time_based",
            "time_reps",
            "reps",
            "weights",
            "rest_sets",
            "steps",
            "rest_after_exercise",
            "external_activity_id",
            "external_origin",
            "client_id",
            "event_id",
            "device_id",
            "note",
            "personal_note",
            "superset_with_next_act",
            "original_activity_instance_id",
            "rpe",
        )

    /**
     * Non-null Long adapter shared by act_id and duration; the last argument is only the field
     * name Moshi uses in its lookup error messages.
     */
    private val actIdAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(), "act_id")

    /**
     * Nullable Long adapter, because javaObjectType asks for the boxed type; reused for
     * activity_instance_id, user_id, plan_id, plan_inst_id, timestamp, timestamp_edit and
     * original_activity_instance_id.
     */
    private val activityInstanceIdAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "activity_instance_id")

    /**
     * Nullable Int adapter shared by plan_day_index, steps, rest_after_exercise and device_id.
     */
    private val planDayIndexAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "plan_day_index")

    /**
     * Non-null Int adapter shared by order, kcal and rpe.
     */
    private val orderAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "order")

    /**
     * Boolean adapter shared by done, time_based and superset_with_next_act.
     */
    private val doneAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "done")

    /**
     * Float adapter shared by distance and speed.
     */
    private val distanceAdapter: JsonAdapter<Float> = moshi.adapter<Float>(Float::class.java, emptySet(), "distance")

    /**
     * List<Int> adapter shared by time_reps, reps and rest_sets; the element type must be the
     * boxed Integer because a parameterized List cannot hold primitives.
     */
    private val timeRepsAdapter: JsonAdapter<List<Int>?> = moshi.adapter<List<Int>?>(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(), "time_reps")

    /**
     * List<Float> adapter, used only for weights.
     */
    private val weightsAdapter: JsonAdapter<List<Float>?> = moshi.adapter<List<Float>?>(Types.newParameterizedType(List::class.java, Float::class.javaObjectType), emptySet(), "weights")

    /**
     * Nullable String adapter for external_activity_id, external_origin, client_id and event_id.
     */
    private val externalActivityIdAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "external_activity_id")

    /**
     * String adapter for the two required text fields, note and personal_note.
     */
    private val noteAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "note")

    /**
     * Accepts keys in any order and skips unknown ones; any failure throws JsonDataException
     * rather than returning null. Example: {"act_id": 5} alone reaches the missing-field checks
     * for the eleven other required fields, order through rpe, and throws.
     */
    override fun fromJson(reader: JsonReader): ActivityJsonRequestBody? {
        // Errors accumulate instead of failing on the first problem, so one exception can list
        // every bad or missing field; each helper call returns the set to keep.
        var errors: Set<String> = emptySet()
        var actId: Long? = null
        var activityInstanceId: Long? = null
        var userId: Long? = null
        var planId: Long? = null
        var planInstId: Long? = null
        var planDayIndex: Int? = null
        var order: Int? = null
        var done: Boolean? = null
        var timestamp: Long? = null
        var timestampEdit: Long? = null
        var kcal: Int? = null
        var duration: Long? = null
        var distance: Float? = null
        var speed: Float? = null
        var timeBased: Boolean? = null
        var timeReps: List<Int>? = null
        var reps: List<Int>? = null
        var weights: List<Float>? = null
        var restSets: List<Int>? = null
        var steps: Int? = null
        var restAfterExercise: Int? = null
        var externalActivityId: String? = null
        var externalOrigin: String? = null
        var clientId: String? = null
        var eventId: String? = null
        var deviceId: Int? = null
        var note: String? = null
        var personalNote: String? = null
        var supersetWithNextAct: Boolean? = null
        var originalActivityInstanceId: Long? = null
        var rpe: Int? = null
        // One flag per required field, set to 1 once a null value has been reported in the loop.
        // The post-loop check skips flagged fields, so a null key is reported only as a read error
        // and not also as missing.
        var actIdNull = 0
        var orderNull = 0
        var doneNull = 0
        var kcalNull = 0
        var durationNull = 0
        var distanceNull = 0
        var speedNull = 0
        var timeBasedNull = 0
        var noteNull = 0
        var personalNoteNull = 0
        var supersetWithNextActNull = 0
        var rpeNull = 0
        // beginObject makes any top-level value other than a JSON object fail before a key is
        // read.
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, but an error recorded for an earlier
            // null stays in errors. For example, {"done": null, "done": true} still throws.
            when (reader.selectName(options)) {
                0 -> {
                    actId = actIdAdapter.fromJson(reader)
                    // A null result is recorded as a read error and flagged; jsonDataType here is
                    // just the JSON key again, as in every branch below.
                    if (actId == null) {
                        val jsonDataType = "act_id"
                        errors = ClusterCallbackDispatcher.addJsonReadError("act_id", jsonDataType, reader, errors)
                        actIdNull = 1
                        continue
                    }
                }

                // Optional fields need no check: an absent key and an explicit null both leave the
                // variable null, and the constructor accepts null for them.
                1 -> activityInstanceId = activityInstanceIdAdapter.fromJson(reader)
                2 -> userId = activityInstanceIdAdapter.fromJson(reader)
                3 -> planId = activityInstanceIdAdapter.fromJson(reader)
                4 -> planInstId = activityInstanceIdAdapter.fromJson(reader)
                5 -> planDayIndex = planDayIndexAdapter.fromJson(reader)
                6 -> {
                    order = orderAdapter.fromJson(reader)
                    if (order == null) {
                        val jsonDataType = "order"
                        errors = ClusterCallbackDispatcher.addJsonReadError("order", jsonDataType, reader, errors)
                        orderNull = 1
                    }
                }

                7 -> {
                    done = doneAdapter.fromJson(reader)
                    if (done == null) {
                        val jsonDataType = "done"
                        errors = ClusterCallbackDispatcher.addJsonReadError("done", jsonDataType, reader, errors)
                        doneNull = 1
                    }
                }

                8 -> timestamp = activityInstanceIdAdapter.fromJson(reader)
                9 -> timestampEdit = activityInstanceIdAdapter.fromJson(reader)
                10 -> {
                    // kcal reuses orderAdapter, so it is read as a non-null Int exactly like
                    // order.
                    kcal = orderAdapter.fromJson(reader)
                    if (kcal == null) {
                        val jsonDataType = "kcal"
                        errors = ClusterCallbackDispatcher.addJsonReadError("kcal", jsonDataType, reader, errors)
                        kcalNull = 1
                    }
                }

                11 -> {
                    // duration is read through actIdAdapter, so changing that adapter's type also
                    // changes how duration is parsed.
                    duration = actIdAdapter.fromJson(reader)
                    if (duration == null) {
                        val jsonDataType = "duration"
                        errors = ClusterCallbackDispatcher.addJsonReadError("duration", jsonDataType, reader, errors)
                        durationNull = 1
                    }
                }

                12 -> {
                    // distance and speed share distanceAdapter and are both required Floats with
                    // identical handling.
                    distance = distanceAdapter.fromJson(reader)
                    if (distance == null) {
                        val jsonDataType = "distance"
                        errors = ClusterCallbackDispatcher.addJsonReadError("distance", jsonDataType, reader, errors)
                        distanceNull = 1
                    }
                }

                13 -> {
                    speed = distanceAdapter.fromJson(reader)
                    if (speed == null) {
                        val jsonDataType = "speed"
                        errors = ClusterCallbackDispatcher.addJsonReadError("speed", jsonDataType, reader, errors)
                        speedNull = 1
                    }
                }

                14 -> {
                    timeBased = doneAdapter.fromJson(reader)
                    if (timeBased == null) {
                        val jsonDataType = "time_based"
                        errors = ClusterCallbackDispatcher.addJsonReadError("time_based", jsonDataType, reader, errors)
                        timeBasedNull = 1
                    }
                }

                // List fields are optional; an absent key gives null, which differs from an empty
                // array giving an empty list.
                15 -> timeReps = timeRepsAdapter.fromJson(reader)
                16 -> reps = timeRepsAdapter.fromJson(reader)
                17 -> weights = weightsAdapter.fromJson(reader)
                18 -> restSets = timeRepsAdapter.fromJson(reader)
                19 -> steps = planDayIndexAdapter.fromJson(reader)
                20 -> restAfterExercise = planDayIndexAdapter.fromJson(reader)
                21 -> externalActivityId = externalActivityIdAdapter.fromJson(reader)
                22 -> externalOrigin = externalActivityIdAdapter.fromJson(reader)
                23 -> clientId = externalActivityIdAdapter.fromJson(reader)
                24 -> eventId = externalActivityIdAdapter.fromJson(reader)
                25 -> deviceId = planDayIndexAdapter.fromJson(reader)
                26 -> {
                    // note and personal_note are required Strings, so a body without either key
                    // fails even though an empty string is accepted.
                    note = noteAdapter.fromJson(reader)
                    if (note == null) {
                        val jsonDataType = "note"
                        errors = ClusterCallbackDispatcher.addJsonReadError("note", jsonDataType, reader, errors)
                        noteNull = 1
                    }
                }

                27 -> {
                    personalNote = noteAdapter.fromJson(reader)
                    if (personalNote == null) {
                        val jsonDataType = "personal_note"
                        errors = ClusterCallbackDispatcher.addJsonReadError("personal_note", jsonDataType, reader, errors)
                        personalNoteNull = 1
                    }
                }

                28 -> {
                    supersetWithNextAct = doneAdapter.fromJson(reader)
                    if (supersetWithNextAct == null) {
                        val jsonDataType = "superset_with_next_act"
                        errors = ClusterCallbackDispatcher.addJsonReadError("superset_with_next_act", jsonDataType, reader, errors)
                        supersetWithNextActNull = 1
                    }
                }

                // original_activity_instance_id is an optional Long read with the same adapter as
                // activity_instance_id.
                29 -> originalActivityInstanceId = activityInstanceIdAdapter.fromJson(reader)
                30 -> {
                    rpe = orderAdapter.fromJson(reader)
                    if (rpe == null) {
                        val jsonDataType = "rpe"
                        errors = ClusterCallbackDispatcher.addJsonReadError("rpe", jsonDataType, reader, errors)
                        rpeNull = 1
                    }
                }

                -1 -> {
                    // selectName does not consume an unmatched name, so the name and then its
                    // value are both skipped to leave the reader at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace, so the missing-field checks below run only after
        // every key has had its chance to appear.
        reader.endObject()
        // A flag still at 0 with a null value means the key never appeared. For example, a body
        // without rpe leaves rpeNull at 0 and rpe null, so a parse error is added for rpe.
        if (actIdNull == 0 && actId == null) {
            val jsonDataType = "act_id"
            errors = ClusterCallbackDispatcher.addJsonParseError("act_id", jsonDataType, reader, errors)
        }
        if (orderNull == 0 && order == null) {
            val jsonDataType = "order"
            errors = ClusterCallbackDispatcher.addJsonParseError("order", jsonDataType, reader, errors)
        }
        if (doneNull == 0 && done == null) {
            val jsonDataType = "done"
            errors = ClusterCallbackDispatcher.addJsonParseError("done", jsonDataType, reader, errors)
        }
        if (kcalNull == 0 && kcal == null) {
            val jsonDataType = "kcal"
            errors = ClusterCallbackDispatcher.addJsonParseError("kcal", jsonDataType, reader, errors)
        }
        if (durationNull == 0 && duration == null) {
            val jsonDataType = "duration"
            errors = ClusterCallbackDispatcher.addJsonParseError("duration", jsonDataType, reader, errors)
        }
        if (distanceNull == 0 && distance == null) {
            val jsonDataType = "distance"
            errors = ClusterCallbackDispatcher.addJsonParseError("distance", jsonDataType, reader, errors)
        }
        if (speedNull == 0 && speed == null) {
            val jsonDataType = "speed"
            errors = ClusterCallbackDispatcher.addJsonParseError("speed", jsonDataType, reader, errors)
        }
        if (timeBasedNull == 0 && timeBased == null) {
            val jsonDataType = "time_based"
            errors = ClusterCallbackDispatcher.addJsonParseError("time_based", jsonDataType, reader, errors)
        }
        if (noteNull == 0 && note == null) {
            val jsonDataType = "note"
            errors = ClusterCallbackDispatcher.addJsonParseError("note", jsonDataType, reader, errors)
        }
        if (personalNoteNull == 0 && personalNote == null) {
            val jsonDataType = "personal_note"
            errors = ClusterCallbackDispatcher.addJsonParseError("personal_note", jsonDataType, reader, errors)
        }
        if (supersetWithNextActNull == 0 && supersetWithNextAct == null) {
            val jsonDataType = "superset_with_next_act"
            errors = ClusterCallbackDispatcher.addJsonParseError("superset_with_next_act", jsonDataType, reader, errors)
        }
        if (rpeNull == 0 && rpe == null) {
            val jsonDataType = "rpe"
            errors = ClusterCallbackDispatcher.addJsonParseError("rpe", jsonDataType, reader, errors)
        }
        // All messages are joined with newlines into one exception, and no object is constructed
        // in that case.
        if (errors.count() != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // The !! casts rely on every required variable that is still null having led to a read or
        // parse error above, which would already have thrown.
        val data =
            ActivityJsonRequestBody(
                act_id = actId!!,
                activity_instance_id = activityInstanceId,
                user_id = userId,
                plan_id = planId,
                plan_inst_id = planInstId,
                plan_day_index = planDayIndex,
                order = order!!,
                done = done!!,
                timestamp = timestamp,
                timestamp_edit = timestampEdit,
                kcal = kcal!!,
                duration = duration!!,
                distance = distance!!,
                speed = speed!!,
                time_based = timeBased!!,
                time_reps = timeReps,
                reps = reps,
                weights = weights,
                rest_sets = restSets,
                steps = steps,
                rest_after_exercise = restAfterExercise,
                external_activity_id = externalActivityId,
                external_origin = externalOrigin,
                client_id = clientId,
                event_id = eventId,
                device_id = deviceId,
                note = note!!,
                personal_note = personalNote!!,
                superset_with_next_act = supersetWithNextAct!!,
                original_activity_instance_id = originalActivityInstanceId,
                rpe = rpe!!,
            )
        return data
    }

    /**
     * A null body is not written as JSON null; it throws instead, so nullable use needs the
     * adapter wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: ActivityJsonRequestBody?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written in option-table order, including nullable ones. The nullable
        // adapters write JSON null, which Moshi's writer drops together with its name unless
        // serializeNulls is enabled.
        writer.beginObject()
        writer.name("act_id")
        actIdAdapter.toJson(writer, value.act_id)
        writer.name("activity_instance_id")
        activityInstanceIdAdapter.toJson(writer, value.activity_instance_id)
        writer.name("user_id")
        activityInstanceIdAdapter.toJson(writer, value.user_id)
        writer.name("plan_id")
        activityInstanceIdAdapter.toJson(writer, value.plan_id)
        writer.name("plan_inst_id")
        activityInstanceIdAdapter.toJson(writer, value.plan_inst_id)
        writer.name("plan_day_index")
        planDayIndexAdapter.toJson(writer, value.plan_day_index)
        writer.name("order")
        orderAdapter.toJson(writer, value.order)
        writer.name("done")
        doneAdapter.toJson(writer, value.done)
        writer.name("timestamp")
        activityInstanceIdAdapter.toJson(writer, value.timestamp)
        writer.name("timestamp_edit")
        activityInstanceIdAdapter.toJson(writer, value.timestamp_edit)
        writer.name("kcal")
        orderAdapter.toJson(writer, value.kcal)
        writer.name("duration")
        // duration goes through actIdAdapter, matching how fromJson reads it, so both directions
        // share the same Long handling.
        actIdAdapter.toJson(writer, value.duration)
        writer.name("distance")
        distanceAdapter.toJson(writer, value.distance)
        writer.name("speed")
        distanceAdapter.toJson(writer, value.speed)
        writer.name("time_based")
        doneAdapter.toJson(writer, value.time_based)
        writer.name("time_reps")
        timeRepsAdapter.toJson(writer, value.time_reps)
        writer.name("reps")
        timeRepsAdapter.toJson(writer, value.reps)
        writer.name("weights")
        weightsAdapter.toJson(writer, value.weights)
        writer.name("rest_sets")
        timeRepsAdapter.toJson(writer, value.rest_sets)
        writer.name("steps")
        planDayIndexAdapter.toJson(writer, value.steps)
        writer.name("rest_after_exercise")
        planDayIndexAdapter.toJson(writer, value.rest_after_exercise)
        writer.name("external_activity_id")
        externalActivityIdAdapter.toJson(writer, value.external_activity_id)
        writer.name("external_origin")
        externalActivityIdAdapter.toJson(writer, value.external_origin)
        writer.name("client_id")
        externalActivityIdAdapter.toJson(writer, value.client_id)
        writer.name("event_id")
        externalActivityIdAdapter.toJson(writer, value.event_id)
        writer.name("device_id")
        planDayIndexAdapter.toJson(writer, value.device_id)
        writer.name("note")
        noteAdapter.toJson(writer, value.note)
        writer.name("personal_note")
        noteAdapter.toJson(writer, value.personal_note)
        writer.name("superset_with_next_act")
        doneAdapter.toJson(writer, value.superset_with_next_act)
        writer.name("original_activity_instance_id")
        activityInstanceIdAdapter.toJson(writer, value.original_activity_instance_id)
        writer.name("rpe")
        orderAdapter.toJson(writer, value.rpe)
        writer.endObject()
    }

    /**
     * Identifies this adapter and its target type when the adapter is printed or logged.
     */
    override fun toString(): String = "GeneratedJsonAdapter(ActivityJsonRequestBody)"
}
