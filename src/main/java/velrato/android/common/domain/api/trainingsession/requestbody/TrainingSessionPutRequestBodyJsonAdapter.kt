/*
 * Converts between JSON objects and TrainingSessionPutRequestBody through Moshi. The constructor
 * asks the supplied Moshi for one delegate adapter per value type, and fromJson and toJson send
 * each property through its matching delegate. Reading matches keys against a fixed name table and
 * gathers every problem with a required field into one set. It builds the body only when that set
 * is empty and otherwise throws a single JsonDataException. Writing emits all thirteen keys in a
 * fixed order.
 */
package velrato.android.common.domain.api.trainingsession.requestbody

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import velrato.android.common.domain.api.gpstracking.jsonmodel.TrainingSessionGpsPointJsonModel
import velrato.android.common.domain.api.gpstracking.jsonmodel.TrainingSessionGpsStartPointJsonModel
import velrato.android.common.domain.api.trainingsession.jsonmodel.TrainingSessionHeartRateJsonModel
import velrato.android.common.domain.api.trainingsession.jsonmodel.TrainingSessionPauseJsonModel
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

/**
 * The adapter is typed as JsonAdapter<Any>, so fromJson returns Any? and callers must cast the
 * result, while toJson only accepts TrainingSessionPutRequestBody instances.
 */
class TrainingSessionPutRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<Any>() {

    /**
     * selectName returns a position in this list, so its order must match branches 0 to 12 in
     * fromJson; adding or reordering a key means renumbering those branches.
     */
    private val options = JsonReader.Options.of("guid", "perform_date", "heart_rates", "timestamp_hr_started",
        "timestamp_created", "timestamp_started", "timestamp_updated", "timestamp_completed",
        "timestamp_deleted", "activity_instances", "gps_start_point", "gps_relative_path", "pauses")

    /**
     * Serves both guid and perform_date.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "guid")

    /**
     * The list type is built at runtime with Types.newParameterizedType because List::class alone
     * loses the element type, and Moshi needs that type to pick the element adapter.
     */
    private val heartRatesAdapter: JsonAdapter<List<TrainingSessionHeartRateJsonModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TrainingSessionHeartRateJsonModel::class.java),
        emptySet(), "heart_rates")

    /**
     * Built for the boxed java.lang.Long, unlike longAdapter, and serves the two optional
     * timestamps timestamp_hr_started and timestamp_started.
     */
    private val nullableLongAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "timestamp_hr_started")

    /**
     * Built for the primitive long class and shared by the four required timestamps: created,
     * updated, completed and deleted.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(), "timestamp_created")

    /**
     * The element type is boxed Long because a JVM generic list cannot hold primitive long.
     */
    private val activityInstancesAdapter: JsonAdapter<List<Long>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
        emptySet(), "activity_instances")

    private val gpsStartPointAdapter: JsonAdapter<TrainingSessionGpsStartPointJsonModel> =
        moshi.adapter(TrainingSessionGpsStartPointJsonModel::class.java,
        emptySet(), "gps_start_point")

    private val gpsRelativePathAdapter: JsonAdapter<List<TrainingSessionGpsPointJsonModel>> = moshi.adapter(Types.newParameterizedType(
        List::class.java, TrainingSessionGpsPointJsonModel::class.java),
        emptySet(), "gps_relative_path")

    private val pausesAdapter: JsonAdapter<List<TrainingSessionPauseJsonModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TrainingSessionPauseJsonModel::class.java),
        emptySet(), "pauses")

    /**
     * The label names the body class, so debugging output shows which type this adapter serves.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(TrainingSessionPutRequestBody)"
    }

    /**
     * Reads one JSON object in a single pass; every local starts null, so after the loop a null
     * required local means its key never appeared or carried null.
     */
    override fun fromJson(reader: JsonReader): Any? {
        // Every ClusterCallbackDispatcher helper call returns the set that replaces this one, so
        // all bad fields are reported together rather than only the first.
        var errorMessages = setOf<String>()
        reader.beginObject()
        var guid: String? = null
        var perform_date: String? = null
        var heart_rates: List<TrainingSessionHeartRateJsonModel>? = null
        var timestamp_hr_started: Long? = null
        var timestamp_created: Long? = null
        var timestamp_started: Long? = null
        var timestamp_updated: Long? = null
        var timestamp_completed: Long? = null
        var timestamp_deleted: Long? = null
        var activity_instances: List<Long>? = null
        var gps_start_point: TrainingSessionGpsStartPointJsonModel? = null
        var gps_relative_path: List<TrainingSessionGpsPointJsonModel>? = null
        var pauses: List<TrainingSessionPauseJsonModel>? = null
        // Set when a required field was explicitly null, so it is not reported again as missing
        var guidWasNull = false
        var performDateWasNull = false
        var timestampCreatedWasNull = false
        var timestampUpdatedWasNull = false
        var timestampCompletedWasNull = false
        var timestampDeletedWasNull = false
        var activityInstancesWasNull = false

        // Duplicate keys overwrite the earlier value; a later null for a required field instead
        // keeps the earlier value but still records an error.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys return -1; both the name and its whole value, nested objects or
                    // arrays included, must be skipped so the reader lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // When the adapter yields null, the value is recorded as an error instead of
                    // being stored, and the flag stops the later missing-key check from reporting
                    // it a second time.
                    var result = this.stringAdapter.fromJson(reader)
                    when (result) {
                        null -> {
                            errorMessages = ClusterCallbackDispatcher.addJsonReadError("guid", "guid", reader, errorMessages)
                            guidWasNull = true
                        }
                        else -> guid = result
                    }
                }
                1 -> {
                    var result = this.stringAdapter.fromJson(reader)
                    when (result) {
                        null -> {
                            errorMessages = ClusterCallbackDispatcher.addJsonReadError(
                                "perform_date", "perform_date", reader, errorMessages)
                            performDateWasNull = true
                        }
                        else -> perform_date = result
                    }
                }
                // Optional fields take whatever the adapter returns, null included, and record no
                // error.
                2 -> heart_rates = this.heartRatesAdapter.fromJson(reader)
                3 -> timestamp_hr_started = this.nullableLongAdapter.fromJson(reader)
                4 -> {
                    var result = this.longAdapter.fromJson(reader)
                    when (result) {
                        null -> {
                            errorMessages = ClusterCallbackDispatcher.addJsonReadError(
                                "timestamp_created", "timestamp_created", reader, errorMessages)
                            timestampCreatedWasNull = true
                        }
                        else -> timestamp_created = result
                    }
                }
                5 -> timestamp_started = this.nullableLongAdapter.fromJson(reader)

                6 -> {
                    var result = this.longAdapter.fromJson(reader)
                    when (result) {
                        null -> {
                            errorMessages = ClusterCallbackDispatcher.addJsonReadError(
                                "timestamp_updated", "timestamp_updated", reader, errorMessages)
                            timestampUpdatedWasNull = true
                        }
                        else -> timestamp_updated = result
                    }
                }
                7 -> {
                    var result = this.longAdapter.fromJson(reader)
                    when (result) {
                        null -> {
                            errorMessages = ClusterCallbackDispatcher.addJsonReadError(
                                "timestamp_completed", "timestamp_completed", reader, errorMessages)
                            timestampCompletedWasNull = true
                        }
                        else -> timestamp_completed = result
                    }
                }
                8 -> {
                    var result = this.longAdapter.fromJson(reader)
                    when (result) {
                        null -> {
                            errorMessages = ClusterCallbackDispatcher.addJsonReadError(
                                "timestamp_deleted", "timestamp_deleted", reader, errorMessages)
                            timestampDeletedWasNull = true
                        }
                        else -> timestamp_deleted = result
                    }
                }
                9 -> {
                    var result = this.activityInstancesAdapter.fromJson(reader)
                    when (result) {
                        null -> {
                            errorMessages = ClusterCallbackDispatcher.addJsonReadError(
                                "activity_instances", "activity_instances", reader, errorMessages)
                            activityInstancesWasNull = true
                        }
                        else -> activity_instances = result
                    }
                }
                10 -> gps_start_point = this.gpsStartPointAdapter.fromJson(reader)
                11 -> gps_relative_path = this.gpsRelativePathAdapter.fromJson(reader)
                12 -> pauses = this.pausesAdapter.fromJson(reader)
            }
        }

        reader.endObject()
        // This parses as (guidWasNull xor true) and (guid == null), i.e. !guidWasNull && guid ==
        // null, because Kotlin infix calls share one precedence and group left to right. Example:
        // an absent key gives false xor true = true, and guid is null, so a missing-field error is
        // added. A key sent as null gives true xor true = false, so nothing more is added.
        if (guidWasNull xor true and (guid == null)) {
            errorMessages = ClusterCallbackDispatcher.addJsonParseError("guid", "guid", reader, errorMessages)
        }

        // Each remaining required field gets the same missing-key test, run after endObject so
        // that the whole object has been seen.
        if (performDateWasNull xor true and (perform_date == null)) {
            errorMessages = ClusterCallbackDispatcher.addJsonParseError("perform_date", "perform_date", reader, errorMessages)
        }

        if (timestampCreatedWasNull xor true and (timestamp_created == null)) {
            errorMessages = ClusterCallbackDispatcher.addJsonParseError("timestamp_created", "timestamp_created", reader, errorMessages)
        }

        if (timestampUpdatedWasNull xor true and (timestamp_updated == null)) {
            errorMessages = ClusterCallbackDispatcher.addJsonParseError("timestamp_updated", "timestamp_updated", reader, errorMessages)
        }

        if (timestampCompletedWasNull xor true and (timestamp_completed == null)) {
            errorMessages = ClusterCallbackDispatcher.addJsonParseError("timestamp_completed", "timestamp_completed", reader, errorMessages)
        }

        if (timestampDeletedWasNull xor true and (timestamp_deleted == null)) {
            errorMessages = ClusterCallbackDispatcher.addJsonParseError("timestamp_deleted", "timestamp_deleted", reader, errorMessages)
        }

        if (activityInstancesWasNull xor true and (activity_instances == null)) {
            errorMessages = ClusterCallbackDispatcher.addJsonParseError("activity_instances", "activity_instances", reader, errorMessages)
        }

        // Every required-field error, whether null or missing, lands in this set, so when it is
        // empty each !! below finds a value. Arguments are positional and must follow the
        // constructor's order.
        if (errorMessages.isEmpty()) {
            return TrainingSessionPutRequestBody(guid!!, perform_date!!, heart_rates, timestamp_hr_started,
            timestamp_created!!, timestamp_started, timestamp_updated!!, timestamp_completed!!,
            timestamp_deleted!!, activity_instances!!, gps_start_point, gps_relative_path, pauses)
        } else {
            // Joining with newlines puts every collected problem into one exception message.
            val message = errorMessages.joinToString("\n")
            throw JsonDataException(message)
        }
    }

    /**
     * Calls writer.name for every key, optional ones included, in the same order as options.
     */
    override fun toJson(writer: JsonWriter, value: Any?) {
        // A null value is refused outright; nullable writes must go through the nullSafe()
        // wrapper, which deals with null before reaching this adapter.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Any value that is not a TrainingSessionPutRequestBody throws ClassCastException here,
        // before anything is written.
        value as TrainingSessionPutRequestBody

        // Each name call below must be followed by exactly one value write before the next name or
        // endObject.
        writer.beginObject()
        writer.name("guid")
        this.stringAdapter.toJson(writer, value.guid)
        writer.name("perform_date")
        this.stringAdapter.toJson(writer, value.perform_date)
        writer.name("heart_rates")
        this.heartRatesAdapter.toJson(writer, value.heart_rates)
        writer.name("timestamp_hr_started")
        this.nullableLongAdapter.toJson(writer, value.timestamp_hr_started)
        writer.name("timestamp_created")
        this.longAdapter.toJson(writer, value.timestamp_created)
        writer.name("timestamp_started")
        this.nullableLongAdapter.toJson(writer, value.timestamp_started)
        writer.name("timestamp_updated")
        this.longAdapter.toJson(writer, value.timestamp_updated)
        writer.name("timestamp_completed")
        this.longAdapter.toJson(writer, value.timestamp_completed)
        writer.name("timestamp_deleted")
        this.longAdapter.toJson(writer, value.timestamp_deleted)
        writer.name("activity_instances")
        this.activityInstancesAdapter.toJson(writer, value.activity_instances)
        writer.name("gps_start_point")
        this.gpsStartPointAdapter.toJson(writer, value.gps_start_point)
        writer.name("gps_relative_path")
        this.gpsRelativePathAdapter.toJson(writer, value.gps_relative_path)
        writer.name("pauses")
        this.pausesAdapter.toJson(writer, value.pauses)
        writer.endObject()
    }
}
