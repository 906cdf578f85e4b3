/*
 * Reads and writes `QrCodeResponse` with Moshi, matching JSON keys through a `selectName` options
 * table whose index order drives the `when` branches. While reading, problems with `qr_code` are
 * collected into a set of messages through `ClusterCallbackDispatcher` helpers. After the whole
 * object has been consumed, a single `JsonDataException` lists all of them. Writing always emits
 * both keys, including a null timestamp.
 */
package velrato.android.qr_code_check_in.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

class QrCodeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<QrCodeResponse>() {
    /**
     * Order must match the branches in `fromJson`: index 0 is `qr_code`, index 1 is
     * `valid_until_timestamp`.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("qr_code", "valid_until_timestamp")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "qr_code")
    /**
     * Uses the boxed `Long` type so the timestamp property is nullable.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "valid_until_timestamp")

    override fun fromJson(reader: JsonReader): QrCodeResponse? {
        var qr_code: String? = null
        var valid_until_timestamp: Long? = null
        var errorsCurrentJsonLevel: Set<String> = emptySet()
        // Set when `qr_code` was present but null, so the missing-key check below does not add a
        // second error for the same field.
        var qr_codeSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value != null) qr_code = value
                    else {
                        errorsCurrentJsonLevel = ClusterCallbackDispatcher.addJsonReadError("qr_code", "qr_code", reader, errorsCurrentJsonLevel)
                        qr_codeSet = true
                    }
                }
                // Null is accepted here because the field is nullable. An absent key also leaves
                // it null.
                1 -> valid_until_timestamp = longAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped, so extra fields in the body are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (qr_code == null && !qr_codeSet) {
            errorsCurrentJsonLevel = ClusterCallbackDispatcher.addJsonParseError("qr_code", "qr_code", reader, errorsCurrentJsonLevel)
        }

        // Messages are joined with newlines; for example, a body of `{}` yields one message about
        // `qr_code`.
        if (errorsCurrentJsonLevel.isNotEmpty()) throw JsonDataException(errorsCurrentJsonLevel.joinToString(separator = "\n"))

        // Reaching this line means no errors were recorded, so `qr_code` was read as non-null and
        // the `!!` holds.
        return QrCodeResponse(qr_code!!, valid_until_timestamp)
    }

    override fun toJson(writer: JsonWriter, value: QrCodeResponse?) {
        if (value == null) throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("qr_code")
        stringAdapter.toJson(writer, value.qr_code)
        writer.name("valid_until_timestamp")
        longAdapter.toJson(writer, value.valid_until_timestamp)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(QrCodeResponse)"
}
