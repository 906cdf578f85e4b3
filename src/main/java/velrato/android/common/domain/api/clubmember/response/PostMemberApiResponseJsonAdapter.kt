/*
 * Reads and writes PostMemberApiResponse, whose "result" object is required and is decoded by the
 * shared PostMemberResponse adapter. A "result" key decoded as null and a "result" key that never
 * appears each trigger a ClusterCallbackDispatcher call whose return replaces _requiredErrors.
 * After the object closes, any collected messages are joined with newlines and thrown as one
 * JsonDataException.
 */
package velrato.android.common.domain.api.clubmember.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

import kotlin.KotlinNullPointerException
import kotlin.collections.emptySet

class PostMemberApiResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PostMemberApiResponse>() {

    private val options = JsonReader.Options.of("result")
    private val postMemberResponseAdapter: JsonAdapter<PostMemberResponse> =
            moshi.adapter(PostMemberResponse::class.java, emptySet(), "result")

    override fun fromJson(reader: JsonReader): PostMemberApiResponse? {
        var _result: PostMemberResponse? = null
        var _requiredErrors: Set<String> = emptySet()
        // Marks that the key was present but null, so the after-loop check does not add a second,
        // absent-key error for the same property.
        var _missingResult: Boolean = false
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val result = postMemberResponseAdapter.fromJson(reader)
                    if (result == null) {
                        // A duplicate "result" key whose later value is null still makes this
                        // call, even if an earlier value is already stored in _result.
                        _requiredErrors = ClusterCallbackDispatcher.addJsonReadError("result", "result", reader, _requiredErrors)
                        _missingResult = true
                    } else {
                    _result = result
                    }
                }
            }
        }

        reader.endObject()
        // Runs after endObject, so only a key absent from the whole object reaches this branch.
        if (_result == null && !(_missingResult)) {
            _requiredErrors = ClusterCallbackDispatcher.addJsonParseError("result", "result", reader, _requiredErrors)
        }

        if (_requiredErrors.isNotEmpty()) {
            throw JsonDataException(_requiredErrors.joinToString("\n"))
        }

        return PostMemberApiResponse(result = _result!!)
    }

    override fun toJson(writer: JsonWriter, value: PostMemberApiResponse?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("result")
        postMemberResponseAdapter.toJson(writer, value.result)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(PostMemberApiResponse)"
}
