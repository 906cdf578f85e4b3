/*
 * Moshi adapter for ImageJsonModel that reads the image, width and height properties by position
 * in a fixed option list and writes all three back in the same order. Reading collects null-value
 * errors and throws them together only after the whole object is consumed. A bit mask records
 * which properties appeared. When all appeared the plain constructor is used; otherwise a cached
 * reflective constructor fills the absent ones from the Kotlin defaults.
 */
package velrato.android.common.domain.api.message.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher
import java.lang.reflect.Constructor
import kotlin.KotlinNullPointerException

class ImageJsonModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ImageJsonModel>() {

    /**
     * The order here fixes the indices 0, 1 and 2 that selectName returns in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "image",
        "width",
        "height"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "image"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "width"
    )

    /**
     * Looked up once on first need and then reused; if two threads race, each simply looks it up
     * and stores the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ImageJsonModel>? = null

    override fun fromJson(reader: JsonReader): ImageJsonModel? {
        var errors: Set<String> = emptySet()
        var image: String? = null
        var width: Int = 0
        var height: Int = 0
        // Each cleared bit marks a property that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        // An explicit null still clears the property's bit below, so parsing
                        // continues and every null property is reported in one exception.
                        errors = ClusterCallbackDispatcher.addUnexpectedNullError("image", "image", reader, errors)
                    } else {
                        image = value
                    }
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        errors = ClusterCallbackDispatcher.addUnexpectedNullError("width", "width", reader, errors)
                    } else {
                        width = value
                    }
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        errors = ClusterCallbackDispatcher.addUnexpectedNullError("height", "height", reader, errors)
                    } else {
                        height = value
                    }
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // Thrown only after endObject, so the reader has already consumed the whole object.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Clearing bits 0, 1 and 2 of -1 leaves binary ...11111000, which is -8, so only a JSON
        // object with all three properties takes this path. With only "image" present, mask0 is -2
        // and the else branch runs.
        return if (mask0 == -8) {
            @Suppress("UNCHECKED_CAST")
            ImageJsonModel(image as String, width, height)
        } else {
            // Missing properties fall back to the constructor defaults
            val constructor = this.constructorRef ?: ImageJsonModel::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The mask tells the defaults constructor which arguments to replace with their
            // declared defaults, so a null image for an absent property becomes the empty string.
            // The trailing null fills the marker parameter.
            constructor.newInstance(image, width, height, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ImageJsonModel?) {
        // A null value is rejected instead of being written as JSON null.
        if (value == null) throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.name("width")
        intAdapter.toJson(writer, value.width)
        writer.name("height")
        intAdapter.toJson(writer, value.height)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ImageJsonModel)"
    }
}
