/*
 * Reads and writes AchievementInstanceGetResponse as a JSON object by hand, with one delegate
 * adapter per field type pulled from the given Moshi instance. Reading walks the object's names
 * once, stores each known field in a local, and records a message for every required field that is
 * null or absent. It collects all such messages before failing, so one JsonDataException can
 * report several bad fields at once. Writing emits the five fields in a fixed order and rejects a
 * null response.
 */
package velrato.android.common.domain.api.achievementinstance.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import velrato.android.common.domain.api.achievementinstance.jsonmodel.AchievementInstanceJsonModel
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

@Suppress("unused")
class AchievementInstanceGetResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AchievementInstanceGetResponse>() {
    /**
     * The order of these names fixes the index that selectName returns, so it must match the when
     * branches 0 to 4 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("statuscode", "statusmessage", "result_count", "timestamp", "result")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "statuscode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "statusmessage")

    /**
     * Shared by result_count and timestamp, since both are Long.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(), "result_count")

    /**
     * Built as a parameterized list type of AchievementInstanceJsonModel, so the elements are read
     * and written by whatever adapter Moshi supplies for that model.
     */
    private val nullableListOfNullableEAdapter: JsonAdapter<List<AchievementInstanceJsonModel>?> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, AchievementInstanceJsonModel::class.java), emptySet(),
            "result")

    override fun fromJson(reader: JsonReader): AchievementInstanceGetResponse? {
        // Each helper call returns a set that replaces this one, and fromJson throws only after
        // the whole object has been read.
        var errors: Set<String> = emptySet()
        reader.beginObject()
        var statuscode: Int? = null
        // Each _set flag becomes true only when the field was present but read as null, so that
        // field gets a read error here and no second missing-field error after the loop.
        var statuscode_set = false
        var statusmessage: String? = null
        var statusmessage_set = false
        var result_count: Long? = null
        var result_count_set = false
        var timestamp: Long? = null
        var timestamp_set = false
        var result: List<AchievementInstanceJsonModel>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value != null) {
                        statuscode = value
                    } else {
                        errors = ClusterCallbackDispatcher.addJsonReadError("statuscode", "statuscode", reader, errors)
                        statuscode_set = true
                    }
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value != null) {
                        statusmessage = value
                    } else {
                        errors = ClusterCallbackDispatcher.addJsonReadError("statusmessage", "statusmessage", reader, errors)
                        statusmessage_set = true
                    }
                }
                2 -> {
                    val value = longAdapter.fromJson(reader)
                    if (value != null) {
                        result_count = value
                    } else {
                        errors = ClusterCallbackDispatcher.addJsonReadError("result_count", "result_count", reader, errors)
                        result_count_set = true
                    }
                }
                3 -> {
                    val value = longAdapter.fromJson(reader)
                    if (value != null) {
                        timestamp = value
                    } else {
                        errors = ClusterCallbackDispatcher.addJsonReadError("timestamp", "timestamp", reader, errors)
                        timestamp_set = true
                    }
                }
                // result is optional: a null or missing value simply leaves it null, with no
                // error.
                4 -> result = nullableListOfNullableEAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // For example, {"statuscode":null,"result":[]} gives one read error for statuscode and
        // three missing-field errors here, four lines in the thrown message.
        if (statuscode == null && !statuscode_set) {
            errors = ClusterCallbackDispatcher.addJsonParseError("statuscode", "statuscode", reader, errors)
        }
        if (statusmessage == null && !statusmessage_set) {
            errors = ClusterCallbackDispatcher.addJsonParseError("statusmessage", "statusmessage", reader, errors)
        }
        if (result_count == null && !result_count_set) {
            errors = ClusterCallbackDispatcher.addJsonParseError("result_count", "result_count", reader, errors)
        }
        if (timestamp == null && !timestamp_set) {
            errors = ClusterCallbackDispatcher.addJsonParseError("timestamp", "timestamp", reader, errors)
        }

        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // The non-null assertions hold because reaching this point means every required field was
        // read as a non-null value.
        return AchievementInstanceGetResponse(
                statuscode = statuscode!!,
                statusmessage = statusmessage!!,
                result_count = result_count!!,
                timestamp = timestamp!!,
                result = result
        )
    }

    /**
     * Writes all five names, result included even when it is null; a null response throws instead
     * of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: AchievementInstanceGetResponse?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("statuscode")
        intAdapter.toJson(writer, value.statuscode)
        writer.name("statusmessage")
        stringAdapter.toJson(writer, value.statusmessage)
        writer.name("result_count")
        longAdapter.toJson(writer, value.result_count)
        writer.name("timestamp")
        longAdapter.toJson(writer, value.timestamp)
        writer.name("result")
        nullableListOfNullableEAdapter.toJson(writer, value.result)
        writer.endObject()
    }

    /**
     * Label used to identify this adapter in debug output.
     */
    override fun toString(): String = "GeneratedJsonAdapter(AchievementInstanceGetResponse)"
}
