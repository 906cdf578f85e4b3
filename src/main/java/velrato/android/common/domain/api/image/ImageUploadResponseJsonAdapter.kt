/*
 * Reads and writes ImageUploadResponse as JSON with one required "result" object and passes that
 * object to a Moshi adapter for ImageUploadResult. fromJson gathers problems into an error set
 * using ClusterCallbackDispatcher helpers. It then throws a single JsonDataException that joins
 * them with newlines, so a null "result" and a missing "result" go through separate error paths.
 */
package velrato.android.common.domain.api.image

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

class ImageUploadResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ImageUploadResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result")

    private val imageUploadResultAdapter: JsonAdapter<ImageUploadResult> = moshi.adapter(ImageUploadResult::class.java, emptySet(), "result")

    override fun fromJson(reader: JsonReader): ImageUploadResponse {
        var result: ImageUploadResult? = null
        var errors = emptySet<String>()
        var allowNulls = false
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for "result" and -1 for any other key. For example,
            // {"result":{"filename":"a.jpg"},"x":1} parses, and "x" and its value are skipped.
            when(reader.selectName(options)) {
                0 -> {
                    result = this.imageUploadResultAdapter.fromJson(reader)
                    if (result == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("result", "result", reader, errors)
                        // allowNulls records that an explicit null was already reported, so the
                        // missing-field check after the loop does not add a second error for the
                        // same key.
                        allowNulls = true
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Reached with result still null only when the key never appeared, as in {}.
        if (result == null && !allowNulls) errors = ClusterCallbackDispatcher.addJsonParseError("result", "result", reader, errors)
        if (errors.isNotEmpty()) throw JsonDataException(errors.joinToString("\n"))

        // The non-null assertion relies on the error helpers having added an entry whenever result
        // is still null, because that makes the throw above happen first.
        return ImageUploadResponse(result!!)
    }

    override fun toJson(writer: JsonWriter, value: ImageUploadResponse?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output always has exactly one key, for example {"result":{"filename":"a.jpg"}}.
        writer.beginObject()
        writer.name("result")
        imageUploadResultAdapter.toJson(writer, value.result)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ImageUploadResponse)"
    }
}
