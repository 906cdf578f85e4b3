/*
 * Reads and writes CommentResponse as JSON, handling only the "result" key and passing its array
 * to a Moshi list adapter, which parses each element with the CommentJsonModel adapter. All other
 * keys are skipped. Nothing is validated here, so a missing or null result gives a response whose
 * result is null.
 */
package velrato.android.common.domain.api.comment.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.KotlinNullPointerException

class CommentResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CommentResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result")

    private val listOfCommentJsonModelAdapter: JsonAdapter<List<CommentJsonModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CommentJsonModel::class.java),
        emptySet(), "result")

    override fun toString(): String {
        return "GeneratedJsonAdapter(CommentResponse)"
    }

    /**
     * Errors from the element adapter, such as a comment with a null required field, surface here
     * as its JsonDataException.
     */
    override fun fromJson(reader: JsonReader): CommentResponse? {
        reader.beginObject()
        var result: List<CommentJsonModel>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // If "result" appears twice, the later list replaces the earlier one.
                0 -> result = listOfCommentJsonModelAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Construction happens even when "result" never appeared, leaving result null.
        return CommentResponse(
                result = result
        )
    }

    /**
     * Only "result" is written, under the same key it is read from.
     */
    override fun toJson(writer: JsonWriter, value_: CommentResponse?) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        listOfCommentJsonModelAdapter.toJson(writer, value_.result)
        writer.endObject()
    }
}
