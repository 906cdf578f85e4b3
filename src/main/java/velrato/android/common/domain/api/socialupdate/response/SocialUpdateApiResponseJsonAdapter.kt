/*
 * Moshi adapter that turns a JSON object into a SocialUpdateApiResponse and back, using one key,
 * "result", that holds a list of social update models. fromJson matches each name against a
 * one-entry options table. It hands the array to a list adapter built from the Moshi instance and
 * skips every other name. toJson writes only that key back.
 */
package velrato.android.common.domain.api.socialupdate.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import velrato.android.common.domain.api.socialupdate.jsonmodel.SocialUpdateJsonModel

import kotlin.KotlinNullPointerException

@Suppress("unused")
internal class SocialUpdateApiResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SocialUpdateApiResponse>() {
    /**
     * selectName returns 0 for "result" and -1 for any other name, which is what the when in
     * fromJson branches on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result")

    /**
     * Built once per adapter from the Moshi instance, so nested models are handled by whatever
     * adapter Moshi has for SocialUpdateJsonModel.
     */
    private val nullableListOfNullableEAdapter: JsonAdapter<List<SocialUpdateJsonModel>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                SocialUpdateJsonModel::class.java
            ), emptySet(), "result"
        )

    override fun fromJson(reader: JsonReader): SocialUpdateApiResponse {
        var result: List<SocialUpdateJsonModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated "result" key replaces the earlier list; if the key never appears, the
                // response gets a null list.
                0 -> result = nullableListOfNullableEAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SocialUpdateApiResponse(
            result = result
        )
    }

    /**
     * A null response is rejected, but a null list inside it is passed through to the list
     * adapter.
     */
    override fun toJson(writer: JsonWriter, value: SocialUpdateApiResponse?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        nullableListOfNullableEAdapter.toJson(writer, value.result)
        writer.endObject()
    }

    /**
     * The 53 only presizes the builder; the resulting text is fixed.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("SocialUpdateApiResponse").append(')')
    }
}
