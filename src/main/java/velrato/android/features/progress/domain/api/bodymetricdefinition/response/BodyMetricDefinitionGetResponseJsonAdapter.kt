/*
 * Converts BodyMetricDefinitionGetResponse to and from JSON with Moshi. fromJson reads the keys in
 * any order and keeps each required field with a flag that records an explicit null. After the
 * object ends, it checks for absent fields and throws one JsonDataException listing every problem.
 * toJson writes the five fields in a fixed order.
 */
package velrato.android.features.progress.domain.api.bodymetricdefinition.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import velrato.android.features.progress.domain.api.bodymetricdefinition.jsonmodel.BodyMetricDefinitionJsonModel
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

@Suppress("unused")
internal class BodyMetricDefinitionGetResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<BodyMetricDefinitionGetResponse>() {

    /**
     * The order of these names gives the indices returned by selectName below, from 0 for
     * statuscode to 4 for result. Reordering them without changing the when branches would map
     * values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("statuscode", "statusmessage", "result_count", "timestamp", "result")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, setOf(), "statuscode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "statusmessage")

    /**
     * Shared by result_count and timestamp, since both are Long.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, setOf(), "result_count")

    /**
     * Nullable list adapter. An explicit null or an absent result both leave result null, and
     * neither is reported as an error.
     */
    private val nullableListOfBodyMetricDefinitionJsonModelAdapter: JsonAdapter<List<BodyMetricDefinitionJsonModel>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, BodyMetricDefinitionJsonModel::class.java), 
            setOf(), "result")

    @Suppress("DEPRECATION")
    override fun toString(): String = buildString(53) {
            append("GeneratedJsonAdapter(").append("BodyMetricDefinitionGetResponse").append(')') }

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): BodyMetricDefinitionGetResponse {
        var statuscode: Int? = null
        // Becomes true only when statuscode arrived as an explicit null. It stops the absent-field
        // check below from reporting the same key a second time. For example, "statuscode": null
        // gives one unexpected-null entry and no missing-property entry.
        var statuscodeSet: Boolean = false

        var statusmessage: String? = null
        var statusmessageSet: Boolean = false

        var resultCount: Long? = null
        var resultCountSet: Boolean = false

        var timestamp: Long? = null
        var timestampSet: Boolean = false

        var result: List<BodyMetricDefinitionJsonModel>? = null

        // Problems are collected first and reported together after the object has been read.
        var errors: Set<String> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            // A return of -1 means the key is not in options, so both the name and its value are
            // skipped.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue()
                }
                0 -> {
                    val newValue: Int? = intAdapter.fromJson(reader)
                    when (newValue) {
                        null -> {
                            // The returned set replaces errors, and reading goes on with
                            // statuscode still null.
                            errors = ClusterCallbackDispatcher.addUnexpectedNull("statuscode", "statuscode", reader, errors)
                            statuscodeSet = true
                        }
                        else ->
                            statuscode = newValue
                    }
                }
                1 -> {
                    val newValue: String? = stringAdapter.fromJson(reader)
                    when (newValue) {
                        null -> {
                            errors = ClusterCallbackDispatcher.addUnexpectedNull("statusmessage", "statusmessage",
                            reader, errors)
                            statusmessageSet = true
                        }
                        else ->
                            statusmessage = newValue
                    }
                }
                2 -> {
                    val newValue: Long? = longAdapter.fromJson(reader)
                    when (newValue) {
                        null -> {
                            errors = ClusterCallbackDispatcher.addUnexpectedNull("result_count", "result_count",
                            reader, errors)
                            resultCountSet = true
                        }
                        else ->
                            resultCount = newValue
                    }
                }
                3 -> {
                    val newValue: Long? = longAdapter.fromJson(reader)
                    when (newValue) {
                        null -> {
                            errors = ClusterCallbackDispatcher.addUnexpectedNull("timestamp", "timestamp",
                            reader, errors)
                            timestampSet = true
                        }
                        else ->
                            timestamp = newValue
                    }
                }
                // No Set flag or error is needed here, because result may be null in the model.
                4 ->
                    result = nullableListOfBodyMetricDefinitionJsonModelAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A key that never appeared leaves both its flag false and its value null. These four
        // checks handle that case for each required field.
        errors = when {
            !statuscodeSet && statuscode == null ->
                        ClusterCallbackDispatcher.addMissingProperty("statuscode", "statuscode", reader, errors)
            else ->
                    errors
        }

        errors = when {
            !statusmessageSet && statusmessage == null ->
                        ClusterCallbackDispatcher.addMissingProperty("statusmessage", "statusmessage", reader, errors)
            else ->
                    errors
        }

        errors = when {
            !resultCountSet && resultCount == null ->
                        ClusterCallbackDispatcher.addMissingProperty("result_count", "result_count", reader, errors)
            else ->
                    errors
        }

        errors = when {
            !timestampSet && timestamp == null ->
                        ClusterCallbackDispatcher.addMissingProperty("timestamp", "timestamp", reader, errors)
            else ->
                    errors
        }

        // All collected problems are joined with newlines into one exception. For example, an
        // absent statuscode together with a null timestamp produces two lines.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // Reaching this point relies on every null or absent required field having added an entry
        // to errors above. That leaves each of these four variables non-null.
        return BodyMetricDefinitionGetResponse(
                statuscode = statuscode!!,
                statusmessage = statusmessage!!,
                result_count = resultCount!!,
                timestamp = timestamp!!,
                result = result,
            )
    }

    @Suppress("DEPRECATION")
    override fun toJson(writer: JsonWriter, value: BodyMetricDefinitionGetResponse?) {
        // Null is refused rather than written. The message points callers to wrapping the adapter
        // with nullSafe().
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
        // result is written even when it is null, so the key always appears in the output.
        writer.name("result")
        nullableListOfBodyMetricDefinitionJsonModelAdapter.toJson(writer, value.result)
        writer.endObject()
    }
}
