/*
 * Moshi adapter that turns a JSON object into a UserCompactResponse and back, using one key,
 * "result", that holds a list of compact user models. fromJson matches names against a one-entry
 * options table. It delegates the array to a list adapter obtained from the Moshi instance and
 * skips all other names with their values. toJson writes that single key back, whether the list is
 * null or not.
 */
package velrato.android.common.domain.api.socialupdate.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import velrato.android.common.domain.api.usercompact.jsonmodel.UserCompactJsonModel

import kotlin.KotlinNullPointerException

@Suppress("unused")
internal class UserCompactResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserCompactResponse>() {
    /**
     * selectName yields 0 for "result" and -1 otherwise, and fromJson branches on exactly those
     * two results.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result")

    /**
     * The element type is UserCompactJsonModel, so each array entry is parsed by the adapter Moshi
     * supplies for that model.
     */
    private val nullableListOfNullableEAdapter: JsonAdapter<List<UserCompactJsonModel>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                UserCompactJsonModel::class.java
            ), emptySet(), "result"
        )

    override fun fromJson(reader: JsonReader): UserCompactResponse {
        var result: List<UserCompactJsonModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated "result" replaces the earlier list; a missing key leaves the list
                // null.
                0 -> result = nullableListOfNullableEAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UserCompactResponse(
            result = result
        )
    }

    /**
     * A null response throws, while a null list inside it is passed on to the list adapter.
     */
    override fun toJson(writer: JsonWriter, value: UserCompactResponse?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        nullableListOfNullableEAdapter.toJson(writer, value.result)
        writer.endObject()
    }

    /**
     * The 49 only presizes the builder; the text is constant.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("UserCompactResponse").append(')')
    }
}
