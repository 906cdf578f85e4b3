/*
 * Reads and writes ImagesJsonModel through Moshi's streaming API, with Thumb as the only known
 * key. Unknown keys are skipped, a Thumb that is present must be a non-null string, and an absent
 * Thumb leaves the model's own default in place.
 */
package velrato.android.features.vod.domain.api.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

class ImagesJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<ImagesJsonModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("Thumb")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "Thumb")

    override fun fromJson(reader: JsonReader): ImagesJsonModel? {
        var errors: Set<String> = emptySet()
        reader.beginObject()
        var thumb: String? = null
        // mask becomes -2 once a Thumb key is read, even if its value was null; the error check
        // below then throws before thumb!! could fail.
        var mask = -1
        while (reader.hasNext()) {
            // selectName gives 0 for Thumb and -1 for any other key, and a -1 needs skipName as
            // well as skipValue to move past the whole entry.
            val v = reader.selectName(options)
            if (v != -1) {
                if (v == 0) {
                    thumb = stringAdapter.fromJson(reader)
                    if (thumb == null) {
                        errors = ClusterCallbackDispatcher.addUnexpectedNull("Thumb", "Thumb", reader, errors)
                    }
                    mask = -2
                }
            } else {
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Without a "Thumb" key the model's default value is used.
        return if (mask == -2) ImagesJsonModel(thumb!!) else ImagesJsonModel()
    }

    override fun toJson(writer: JsonWriter, value: ImagesJsonModel?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Always emits Thumb, so an object read without that key is written back out with the
        // default value.
        writer.beginObject()
        writer.name("Thumb")
        stringAdapter.toJson(writer, value.thumb)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ImagesJsonModel)"
}
