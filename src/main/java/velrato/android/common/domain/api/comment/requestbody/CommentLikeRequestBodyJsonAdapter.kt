/*
 * Converts CommentLikeRequestBody to and from JSON with Moshi. fromJson reads the object once,
 * keeps the like value, skips every other key, collects problems into an error set and throws them
 * together at the end. toJson always writes the single like field.
 */
package velrato.android.common.domain.api.comment.requestbody

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

/**
 * JsonAdapter for [CommentLikeRequestBody].
 * */
class CommentLikeRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<CommentLikeRequestBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("like")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "like")

    override fun toString(): String = "GeneratedJsonAdapter(CommentLikeRequestBody)"

    override fun fromJson(reader: JsonReader): CommentLikeRequestBody? {
        var likeInt: Int? = null

        var hasError = false
        var errors = emptySet<String>()

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the key in options, which is 0 for like, or -1 for
            // any other key.
            when (reader.selectName(options)) {
                0 -> {
                    val parsedValue = intAdapter.fromJson(reader)
                    if (parsedValue != null) {
                        likeInt = parsedValue
                    }
                    else {
                        hasError = true
                        // The error is only recorded here and nothing is thrown yet, so the loop
                        // keeps reading and can still close the object.
                        errors = ClusterCallbackDispatcher.addJsonReadError("like", "like", reader, errors)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // hasError stops the same field from being reported twice: a missing key adds a parse
        // error only when no read error was recorded for it.
        if (likeInt == null && !hasError) {
            errors = ClusterCallbackDispatcher.addJsonParseError("like", "like", reader, errors)
        }

        if (errors.isNotEmpty()) {
            // Messages are joined one per line, so every problem shows up in a single exception.
            throw JsonDataException(errors.joinToString("\n"))
        }

        // likeInt cannot be null here, because a null or missing value has already thrown above.
        return CommentLikeRequestBody(
            likeInt!!,
        )
    }

    override fun toJson(writer: JsonWriter, value: CommentLikeRequestBody?) {
        // A null value is rejected; to write nulls, wrap the adapter in nullSafe as the message
        // says.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("like")
        intAdapter.toJson(writer, value.like)
        writer.endObject()
    }
}
