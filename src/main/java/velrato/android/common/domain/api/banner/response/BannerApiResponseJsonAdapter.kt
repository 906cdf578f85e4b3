/*
 * Converts BannerApiResponse to and from a JSON object with one key, result, and hands the list
 * itself to a List<BannerJsonModel> adapter obtained once from Moshi when this adapter is built.
 * Reading accepts the key in any position and skips every other key. It leaves result null when
 * the key is absent or its value is null.
 */
package velrato.android.common.domain.api.banner.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import velrato.android.common.domain.api.banner.jsonmodel.BannerJsonModel
import kotlin.KotlinNullPointerException

class BannerApiResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BannerApiResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result")

    private val nullableListOfBannerJsonModelAdapter: JsonAdapter<List<BannerJsonModel>?> =
            moshi.adapter<List<BannerJsonModel>?>(Types.newParameterizedType(List::class.java,
            BannerJsonModel::class.java), emptySet(), "result")

    override fun fromJson(reader: JsonReader): BannerApiResponse {
        var result: List<BannerJsonModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If result appears more than once, the last value read wins.
                0 -> result = nullableListOfBannerJsonModelAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName returns -1 without consuming the name, so both the name and its
                    // value must be skipped to reach the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BannerApiResponse(
                result = result
        )
    }

    override fun toJson(writer: JsonWriter, value: BannerApiResponse?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        // value.result may be null and is handed to the list adapter unchanged.
        nullableListOfBannerJsonModelAdapter.toJson(writer, value.result)
        writer.endObject()
    }

    /**
     * Capacity 39 is exactly the 21 + 17 + 1 characters of the text built.
     */
    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("BannerApiResponse").append(')') }
}
