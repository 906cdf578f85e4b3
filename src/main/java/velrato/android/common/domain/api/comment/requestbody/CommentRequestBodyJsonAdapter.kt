/*
 * Converts CommentRequestBody to and from JSON with Moshi. fromJson reads comment and images in
 * one pass, skips unknown keys, and uses a bit mask to track which keys appeared, so absent ones
 * take the data class defaults. Read errors are collected and thrown together after the object
 * closes. toJson always writes both fields.
 */
package velrato.android.common.domain.api.comment.requestbody

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

/**
 * JsonAdapter for [CommentRequestBody].
 * */
class CommentRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<CommentRequestBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("comment", "images")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "comment")
    private val nullableListOfNullableEAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "images")

    override fun toString(): String = "GeneratedJsonAdapter(CommentRequestBody)"

    override fun fromJson(reader: JsonReader): CommentRequestBody? {
        var commentString: String? = null
        var imagesNullableListOfNullableString: List<String>? = null

        var errors = emptySet<String>()

        // Every bit starts set. Bit 0 is cleared when comment is seen and bit 1 when images is
        // seen, even if the value was null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val parsedValue = stringAdapter.fromJson(reader)
                    if (parsedValue != null) {
                        commentString = parsedValue
                    }
                    else {
                        // A null comment is recorded rather than thrown at once, so reading
                        // continues through the rest of the object.
                        errors = ClusterCallbackDispatcher.addJsonReadError("comment", "comment", reader, errors)
                    }
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    // images accepts a JSON null and stores it as it is, without adding an error.
                    imagesNullableListOfNullableString = nullableListOfNullableEAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // All properties were present: no defaults needed
        if (mask0 == -4) {
            // With both keys seen, -1 with bits 0 and 1 cleared is -4. A null comment would
            // already have thrown, so the cast holds.
            return CommentRequestBody(
                commentString as String,
                imagesNullableListOfNullableString,
            )
        }

        // If a key was missing, comment falls back to the empty string, matching the data class
        // default, and images stays null.
        return CommentRequestBody(
            commentString ?: "",
            imagesNullableListOfNullableString,
        )
    }

    override fun toJson(writer: JsonWriter, value: CommentRequestBody?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("comment")
        stringAdapter.toJson(writer, value.comment)
        writer.name("images")
        // images is passed on as it is, null included, so the key is always written.
        nullableListOfNullableEAdapter.toJson(writer, value.images)
        writer.endObject()
    }
}
