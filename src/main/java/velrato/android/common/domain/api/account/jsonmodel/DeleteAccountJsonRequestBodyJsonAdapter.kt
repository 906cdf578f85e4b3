/*
 * Reads and writes DeleteAccountJsonRequestBody as a JSON object holding a single
 * verification_code integer. fromJson skips every other key and collects null or missing errors in
 * failure before throwing one JsonDataException. toJson writes only that field.
 */
package velrato.android.common.domain.api.account.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

/**
 * [JsonAdapter] for [DeleteAccountJsonRequestBody].
 */
class DeleteAccountJsonRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<DeleteAccountJsonRequestBody>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "verification_code"
    )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "verification_code")

    override fun fromJson(reader: JsonReader): DeleteAccountJsonRequestBody {
        reader.beginObject()

        var verification_code: Int? = null

        // set0 marks a verification_code that was present but null, so it gets only the null error
        // and not also a missing one.
        var set0 = false
        var failure: Set<String> = emptySet()
        while (reader.hasNext()) {
            // Example: {"verification_code":1234,"extra":true} skips extra and yields 1234; a
            // repeated verification_code keeps the last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        failure = ClusterCallbackDispatcher.addUnexpectedNullError("verification_code", "verification_code", reader, failure)
                        set0 = true

                        continue
                    }
                    verification_code = value
                }
            }
        }

        reader.endObject()

        // Example: {} yields one missing-property error, while {"verification_code":null} yields
        // one null error, because set0 is true.
        if (verification_code == null && !set0) {
            failure = ClusterCallbackDispatcher.addMissingPropertyError("verification_code", "verification_code", reader, failure)
        }

        if (failure.isNotEmpty()) {
            throw JsonDataException(failure.joinToString("\n"))
        }

        // The assertion relies on the checks above having put an entry in failure whenever
        // verification_code is still null.
        return DeleteAccountJsonRequestBody(
            verification_code!!
        )
    }

    /**
     * A null value throws instead of writing JSON null; wrapping the adapter with nullSafe()
     * handles null before this call.
     */
    override fun toJson(writer: JsonWriter, value: DeleteAccountJsonRequestBody?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("verification_code")
        intAdapter.toJson(writer, value.verification_code)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DeleteAccountJsonRequestBody)"
}
