/*
 * Reads and writes FoodInstanceResult as a JSON object with keys "inst_id" and "client_id",
 * handing each value to a Long or String adapter taken from the given Moshi. fromJson walks the
 * object once and keeps going past problems. It passes each problem to ClusterCallbackDispatcher,
 * which returns an updated set of messages. After the object closes, it throws one
 * JsonDataException with all the messages joined by newlines. toJson writes both fields in a fixed
 * order and refuses a null value.
 */
package velrato.android.common.domain.api.foodinstance.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

import kotlin.KotlinNullPointerException

class FoodInstanceResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FoodInstanceResult>() {
    /**
     * selectName returns the index in this list, so 0 means "inst_id" and 1 means "client_id",
     * which the branches in fromJson depend on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("inst_id", "client_id")

    // Long::class.java resolves to the primitive long type
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(), "instId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "clientId")

    override fun fromJson(reader: JsonReader): FoodInstanceResult {
        var parsingErrors: Set<String> = emptySet()

        reader.beginObject()
        var instId: Long? = null
        // The _Err flags mark a key that was present but held null, so the missing-key check after
        // the loop does not report the same field twice.
        var instId_Err = false
        var clientId: String? = null
        var clientId_Err = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for this key makes the adapter return null, which takes the run
                // branch and records a read error instead of a value.
                0 ->
                    longAdapter.fromJson(reader)?.let {
                        instId = it
                    } ?: run {
                        parsingErrors = ClusterCallbackDispatcher.addJsonReadError(
                            "instId",
                            "inst_id",
                            reader,
                            parsingErrors
                        )
                        instId_Err = true
                    }

                1 ->
                    stringAdapter.fromJson(reader)?.let {
                        clientId = it
                    } ?: run {
                        parsingErrors = ClusterCallbackDispatcher.addJsonReadError(
                            "clientId",
                            "client_id",
                            reader,
                            parsingErrors
                        )
                        clientId_Err = true
                    }

                -1 -> {
                    // Keys not in options are skipped together with their values, so extra fields
                    // in the payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An absent key leaves the value null and the flag false; for {"client_id":"a"} only
        // instId gets a parse error here.
        if (!instId_Err && instId == null) {
            parsingErrors = ClusterCallbackDispatcher.addJsonParseError(
                "instId",
                "inst_id",
                reader,
                parsingErrors
            )
        }
        if (clientId == null && !clientId_Err) {
            parsingErrors = ClusterCallbackDispatcher.addJsonParseError(
                "clientId",
                "client_id",
                reader,
                parsingErrors
            )
        }

        // Collected messages surface together, so a payload missing both keys yields a two-line
        // message.
        if (parsingErrors.isNotEmpty()) {
            throw JsonDataException(parsingErrors.joinToString("\n"))
        }

        // The non-null assertions rely on the checks above having thrown for any missing or null
        // field.
        return FoodInstanceResult(
            instId = instId!!,
            clientId = clientId!!,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: FoodInstanceResult?,
    ) {
        // Null is refused rather than written as JSON null; the message points callers to
        // nullSafe().
        if (value == null) {
            throw KotlinNullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("inst_id")
        longAdapter.toJson(writer, value.instId)
        writer.name("client_id")
        stringAdapter.toJson(writer, value.clientId)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("FoodInstanceResult").append(')')
    }
}
