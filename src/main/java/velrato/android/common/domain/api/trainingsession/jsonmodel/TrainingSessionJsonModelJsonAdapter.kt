/*
 * Reads and writes the JSON form of a training session with Moshi, using one adapter per field
 * type, each fetched once from the Moshi instance when the adapter is built. fromJson walks the
 * object key by key, matches each name to its index in options, and stores the value in a local.
 * Every null or missing required field is collected into one error set, which is thrown as a
 * single JsonDataException after the object ends. Five optional fields also clear bits in a
 * presence mask, and that mask picks either the plain constructor or the Kotlin defaults
 * constructor. toJson writes all fourteen names back in one fixed order.
 */
package velrato.android.common.domain.api.trainingsession.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import velrato.android.common.domain.api.gpstracking.jsonmodel.TrainingSessionGpsPointJsonModel
import velrato.android.common.domain.api.gpstracking.jsonmodel.TrainingSessionGpsStartPointJsonModel
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher
import kotlin.jvm.internal.DefaultConstructorMarker

class TrainingSessionJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<TrainingSessionJsonModel>() {
    /**
     * Names are matched by position: the index that selectName returns is the when branch number
     * in fromJson. This order must stay in step with those branches and with the mask bits of the
     * last five entries.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "guid",
            "user_id",
            "perform_date",
            "heart_rates",
            "timestamp_hr_started",
            "timestamp_updated",
            "timestamp_created",
            "timestamp_started",
            "activity_instances",
            "timestamp_completed",
            "timestamp_deleted",
            "gps_start_point",
            "gps_relative_path",
            "pauses")

    /**
     * Shared by guid and perform_date, although it was looked up under the guid name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "guid")

    /**
     * Looked up with the primitive int type, matching the non-null user_id property.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(),
            "user_id")

    private val heartRatesAdapter: JsonAdapter<List<TrainingSessionHeartRateJsonModel>?>
            = moshi.adapter(Types.newParameterizedType(List::class.java,
            TrainingSessionHeartRateJsonModel::class.java), emptySet(), "heart_rates")

    /**
     * Uses the boxed Long type, so the value can be null. Shared by timestamp_hr_started,
     * timestamp_started, timestamp_completed and timestamp_deleted.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long>(Long::class.javaObjectType,
            emptySet(), "timestamp_hr_started")

    /**
     * Uses primitive long for the two required timestamps, timestamp_updated and
     * timestamp_created.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType!!, emptySet(),
            "timestamp_updated")

    /**
     * The element type is boxed Long because generic list elements cannot be primitives.
     */
    private val activityInstancesAdapter: JsonAdapter<List<Long>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            Long::class.javaObjectType), emptySet(), "activity_instances")

    private val gpsStartPointAdapter: JsonAdapter<TrainingSessionGpsStartPointJsonModel?> = moshi.adapter(
            TrainingSessionGpsStartPointJsonModel::class.java, emptySet(), "gps_start_point")

    private val gpsRelativePathAdapter: JsonAdapter<List<TrainingSessionGpsPointJsonModel>?> = moshi.adapter(
            Types.newParameterizedType(List::class.java, TrainingSessionGpsPointJsonModel::class.java),
            emptySet(), "gps_relative_path")

    private val pausesAdapter: JsonAdapter<List<TrainingSessionPauseJsonModel>?> = moshi.adapter(
            Types.newParameterizedType(List::class.java, TrainingSessionPauseJsonModel::class.java),
            emptySet(), "pauses")

    /**
     * Required fields are guid, user_id, perform_date, timestamp_updated, timestamp_created and
     * activity_instances. heart_rates, timestamp_hr_started and timestamp_started stay null when
     * absent, and the last five fall back to constructor defaults. If a key repeats, the later
     * value wins, but an earlier null still counts as an error.
     */
    override fun fromJson(reader: JsonReader): TrainingSessionJsonModel? {
        // Errors accumulate across all fields, so a single exception reports every problem instead
        // of stopping at the first.
        var _errors: Set<String> = emptySet()

        reader.beginObject()
        var guid: String? = null
        var userId: Int? = null
        var performDate: String? = null
        var heartRates: List<TrainingSessionHeartRateJsonModel>? = null
        var timestampHrStarted: Long? = null
        var timestampUpdated: Long? = null
        var timestampCreated: Long? = null
        var timestampStarted: Long? = null
        var activityInstances: List<Long>? = null
        var timestampCompleted: Long? = null
        var timestampDeleted: Long? = null
        var gpsStartPoint: TrainingSessionGpsStartPointJsonModel? = null
        var gpsRelativePath: List<TrainingSessionGpsPointJsonModel>? = null
        var pauses: List<TrainingSessionPauseJsonModel>? = null

        // A cleared bit marks an optional field that was present; set bits let the constructor use its default
        var mask = -1

        // These flags record that a required field was sent with a null result, so the
        // missing-field check after the loop does not report it a second time.
        var guid_wasNull = false
        var userId_wasNull = false
        var performDate_wasNull = false
        var timestampUpdated_wasNull = false
        var timestampCreated_wasNull = false
        var activityInstances_wasNull = false
        while (reader.hasNext()) {
            // -1 means the name is not in options. selectName does not consume that name, so the
            // branch skips both the name and its value to keep the reader in step.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A null result records a read error and sets the flag, and the loop continues
                    // so later fields are still checked.
                    guid = stringAdapter.fromJson(reader)
                    if (guid == null) {
                        _errors = ClusterCallbackDispatcher.addJsonReadError("guid", "guid", reader, _errors)
                        guid_wasNull = true
                    }
                }
                1 -> {
                    userId = intAdapter.fromJson(reader)
                    if (userId == null) {
                        _errors = ClusterCallbackDispatcher.addJsonReadError("user_id", "user_id", reader, _errors)
                        userId_wasNull = true
                    }
                }
                2 -> {
                    performDate = stringAdapter.fromJson(reader)
                    if (performDate == null) {
                        _errors = ClusterCallbackDispatcher.addJsonReadError("perform_date", "perform_date", reader, _errors)
                        performDate_wasNull = true
                    }
                }
                // There is no presence tracking here: an absent or null heart_rates simply stays
                // null in the result.
                3 ->
                    heartRates = heartRatesAdapter.fromJson(reader)
                4 ->
                    timestampHrStarted = nullableLongAdapter.fromJson(reader)
                5 -> {
                    timestampUpdated = longAdapter.fromJson(reader)
                    if (timestampUpdated == null) {
                        _errors = ClusterCallbackDispatcher.addJsonReadError("timestamp_updated", "timestamp_updated", reader, _errors)
                        timestampUpdated_wasNull = true
                    }
                }
                6 -> {
                    timestampCreated = longAdapter.fromJson(reader)
                    if (timestampCreated == null) {
                        _errors = ClusterCallbackDispatcher.addJsonReadError("timestamp_created", "timestamp_created", reader, _errors)
                        timestampCreated_wasNull = true
                    }
                }
                7 ->
                    timestampStarted = nullableLongAdapter.fromJson(reader)
                8 -> {
                    activityInstances = activityInstancesAdapter.fromJson(reader)
                    if (activityInstances == null) {
                        _errors = ClusterCallbackDispatcher.addJsonReadError("activity_instances", "activity_instances", reader, _errors)
                        activityInstances_wasNull = true
                    }
                }
                9 -> {
                    timestampCompleted = nullableLongAdapter.fromJson(reader)
                    // Clearing bit 9, the constructor position of timestamp_completed, marks the
                    // field as present even when its value is null, so an explicit JSON null
                    // overrides the default.
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    timestampDeleted = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x400.inv()
                }
                11 -> {
                    gpsStartPoint = gpsStartPointAdapter.fromJson(reader)
                    mask = mask and 0x800.inv()
                }
                12 -> {
                    gpsRelativePath = gpsRelativePathAdapter.fromJson(reader)
                    mask = mask and 0x1000.inv()
                }
                13 -> {
                    pauses = pausesAdapter.fromJson(reader)
                    mask = mask and 0x2000.inv()
                }
            }
        }
        reader.endObject()
        // Required fields that are still null here and have no null flag never appeared in the
        // object, so they get a missing-field error instead of a read error.
        if (!guid_wasNull && guid == null) {
            _errors = ClusterCallbackDispatcher.addJsonParseError("guid", "guid", reader, _errors)
        }
        if (!userId_wasNull && userId == null) {
            _errors = ClusterCallbackDispatcher.addJsonParseError("user_id", "user_id", reader, _errors)
        }
        if (!performDate_wasNull && performDate == null) {
            _errors = ClusterCallbackDispatcher.addJsonParseError("perform_date", "perform_date", reader, _errors)
        }
        if (!timestampUpdated_wasNull && timestampUpdated == null) {
            _errors = ClusterCallbackDispatcher.addJsonParseError("timestamp_updated", "timestamp_updated", reader, _errors)
        }
        if (!timestampCreated_wasNull && timestampCreated == null) {
            _errors = ClusterCallbackDispatcher.addJsonParseError("timestamp_created", "timestamp_created", reader, _errors)
        }
        if (!activityInstances_wasNull && activityInstances == null) {
            _errors = ClusterCallbackDispatcher.addJsonParseError("activity_instances", "activity_instances", reader, _errors)
        }

        // This is thrown before any of the !! below, so those assertions only run once every
        // required field is known to be non-null.
        if (_errors.isNotEmpty()) {
            throw JsonDataException(_errors.joinToString("\n"))
        }
        // All optional fields present: no defaults needed
        if (mask == 0x3e00.inv()) {
            // Worked example: all five optional keys present clear 0x200, 0x400, 0x800, 0x1000 and
            // 0x2000. That leaves mask equal to the inverse of 0x3e00, and this branch is taken.
            return TrainingSessionJsonModel(
                    guid!!,
                    userId!!,
                    performDate!!,
                    heartRates,
                    timestampHrStarted,
                    timestampUpdated!!,
                    timestampCreated!!,
                    timestampStarted,
                    activityInstances!!,
                    timestampCompleted,
                    timestampDeleted,
                    gpsStartPoint,
                    gpsRelativePath,
                    pauses)
        }
        // Some optional fields were absent: go through the defaults constructor with the presence mask
        val defaultsConstructor = TrainingSessionJsonModel::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                List::class.java,
                Long::class.javaObjectType,
                Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                Long::class.javaObjectType,
                List::class.java,
                Long::class.javaObjectType,
                Long::class.javaObjectType,
                TrainingSessionGpsStartPointJsonModel::class.java,
                List::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java)
        // The arguments mirror the Kotlin synthetic defaults constructor: the fourteen properties,
        // then the Int mask, then the DefaultConstructorMarker passed as null. Each set bit makes
        // that position take its default. For example, if only pauses was absent, bit 13 (0x2000)
        // stays set and only pauses is defaulted. The constructor is looked up by reflection on
        // every call that reaches this path.
        return defaultsConstructor.newInstance(
                guid!!,
                userId!!,
                performDate!!,
                heartRates,
                timestampHrStarted,
                timestampUpdated!!,
                timestampCreated!!,
                timestampStarted,
                activityInstances!!,
                timestampCompleted,
                timestampDeleted,
                gpsStartPoint,
                gpsRelativePath,
                pauses,
                mask,
                null)
    }

    /**
     * Writes every property under its JSON name, in the same order as options, including the
     * nullable ones. A null session is rejected rather than written.
     */
    override fun toJson(writer: JsonWriter, value: TrainingSessionJsonModel?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("guid")
        stringAdapter.toJson(writer, value.guid)
        writer.name("user_id")
        intAdapter.toJson(writer, value.user_id)
        writer.name("perform_date")
        stringAdapter.toJson(writer, value.perform_date)
        writer.name("heart_rates")
        heartRatesAdapter.toJson(writer, value.heart_rates)
        writer.name("timestamp_hr_started")
        nullableLongAdapter.toJson(writer, value.timestamp_hr_started)
        writer.name("timestamp_updated")
        longAdapter.toJson(writer, value.timestamp_updated)
        writer.name("timestamp_created")
        longAdapter.toJson(writer, value.timestamp_created)
        writer.name("timestamp_started")
        nullableLongAdapter.toJson(writer, value.timestamp_started)
        writer.name("activity_instances")
        activityInstancesAdapter.toJson(writer, value.activity_instances)
        writer.name("timestamp_completed")
        nullableLongAdapter.toJson(writer, value.timestamp_completed)
        writer.name("timestamp_deleted")
        nullableLongAdapter.toJson(writer, value.timestamp_deleted)
        writer.name("gps_start_point")
        gpsStartPointAdapter.toJson(writer, value.gps_start_point)
        writer.name("gps_relative_path")
        gpsRelativePathAdapter.toJson(writer, value.gps_relative_path)
        writer.name("pauses")
        pausesAdapter.toJson(writer, value.pauses)
        writer.endObject()
    }

    /**
     * Produces GeneratedJsonAdapter(TrainingSessionJsonModel); 55 is only the builder's starting
     * capacity.
     */
    override fun toString(): String = buildString(55) { append("GeneratedJsonAdapter(").append("TrainingSessionJsonModel").append(')') }
}
