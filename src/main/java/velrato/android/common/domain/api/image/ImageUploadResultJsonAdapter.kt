/*
 * Converts ImageUploadResult to and from JSON with one required string field, "filename", which is
 * read through Moshi's String adapter. Null and missing values each add an error; the collected
 * errors end in one JsonDataException, and unknown keys are ignored.
 */
package velrato.android.common.domain.api.image

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

class ImageUploadResultJsonAdapter(moshi: Moshi) : JsonAdapter<ImageUploadResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("filename")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "filename")

    override fun fromJson(reader: JsonReader): ImageUploadResult {
        var filename: String? = null
        var errors = emptySet<String>()
        var allowNulls = false
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 matches "filename". Any other key returns -1, and that key is dropped
            // together with its value, nested objects included.
            when(reader.selectName(options)) {
                0 -> {
                    filename = this.stringAdapter.fromJson(reader)
                    // {"filename":null} takes this branch: the String adapter yields null, and the
                    // read error is recorded here.
                    if (filename == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("filename", "filename", reader, errors)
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

        // Only an absent key, as in {} or {"other":1}, adds the parse error here, because
        // allowNulls is still false in that case.
        if (filename == null && !allowNulls) errors = ClusterCallbackDispatcher.addJsonParseError("filename", "filename", reader, errors)
        if (errors.isNotEmpty()) throw JsonDataException(errors.joinToString("\n"))

        // This line runs only after the error check, so filename is non-null whenever the helpers
        // have recorded every null case.
        return ImageUploadResult(filename!!)
    }

    override fun toJson(writer: JsonWriter, value: ImageUploadResult?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("filename")
        // The filename is written through the same String adapter that reads it, so a parsed value
        // writes back unchanged.
        stringAdapter.toJson(writer, value.filename)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ImageUploadResult)"
    }
}
