/*
 * Converts FlexibleScheduleEventRangePostResponse to and from a JSON object with the keys status,
 * status_code and data. Each value goes to an adapter fetched once from Moshi at construction.
 * Reading walks the object key by key, keeps the last value seen for each known key and skips
 * unknown keys. It collects one message per null or absent field into a set. After the object
 * closes, a non-empty set becomes one JsonDataException with the messages joined by newlines, so
 * all problems are reported together. Writing emits the three keys in a fixed order.
 */
package velrato.android.common.domain.api.scheduleflexible.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import velrato.android.common.domain.api.scheduleflexible.jsonmodel.FlexibleScheduleEventJsonModel
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

import kotlin.KotlinNullPointerException

class FlexibleScheduleEventRangePostResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FlexibleScheduleEventRangePostResponse>() {
    /**
     * The key indices match the when branches below: 0 is status, 1 is status_code and 2 is data.
     * selectName returns -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "status_code", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "status")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "status_code")

    private val listOfNullableEAdapter: JsonAdapter<List<FlexibleScheduleEventJsonModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, FlexibleScheduleEventJsonModel::class.java), emptySet(), "data")

    override fun fromJson(reader: JsonReader): FlexibleScheduleEventRangePostResponse? {
        var set: Set<String> = emptySet()
        reader.beginObject()
        var status: String? = null
        var status_code: Int? = null
        var data_: List<FlexibleScheduleEventJsonModel>? = null
        // Each dirty flag records that its key was present but decoded to null. The missing-key
        // checks after the loop then skip that field, so each field yields at most one message.
        var statusIsDirty = false
        var status_codeIsDirty = false
        var data_IsDirty = false
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            if (index != -1) {
                when (index) {
                    0 -> {
                        status = stringAdapter.fromJson(reader)
                        if (status == null) {
                            set = ClusterCallbackDispatcher.addJsonReadError("status", "status", reader, set)
                            statusIsDirty = true
                        }
                    }
                    1 -> {
                        status_code = intAdapter.fromJson(reader)
                        if (status_code == null) {
                            set = ClusterCallbackDispatcher.addJsonReadError("status_code", "status_code", reader, set)
                            status_codeIsDirty = true
                        }
                    }
                    2 -> {
                        data_ = listOfNullableEAdapter.fromJson(reader)
                        if (data_ == null) {
                            set = ClusterCallbackDispatcher.addJsonReadError("data_", "data", reader, set)
                            data_IsDirty = true
                        }
                    }
                }
            } else {
                // An unknown key is consumed as a name and then a value, which keeps the reader
                // aligned on the next key.
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        // Example: {"status":null,"status_code":200} adds a read message for status, nothing for
        // status_code and a missing message for data, so the exception carries two lines.
        if (!statusIsDirty && status == null) {
            set = ClusterCallbackDispatcher.addJsonParseError("status", "status", reader, set)
        }
        if (!status_codeIsDirty && status_code == null) {
            set = ClusterCallbackDispatcher.addJsonParseError("status_code", "status_code", reader, set)
        }
        if (!data_IsDirty && data_ == null) {
            set = ClusterCallbackDispatcher.addJsonParseError("data_", "data", reader, set)
        }
        if (set.isNotEmpty()) {
            throw JsonDataException(set.joinToString("\n"))
        }
        // The !! assertions rely on every error call above having grown set, since each field that
        // is still null went through exactly one of them.
        return FlexibleScheduleEventRangePostResponse(status = status!!, status_code = status_code!!, data = data_!!)
    }

    override fun toJson(writer: JsonWriter, value: FlexibleScheduleEventRangePostResponse?) {
        // The adapter does not accept null itself; callers need nullSafe() to write nullable
        // values.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("status_code")
        intAdapter.toJson(writer, value.status_code)
        writer.name("data")
        listOfNullableEAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FlexibleScheduleEventRangePostResponse)"
}
