/*
 * Converts NutritionHistoryItemApiResponse to and from JSON with Moshi. fromJson walks the object,
 * passes the "result" field to a list adapter obtained from the Moshi instance, and skips every
 * other key; toJson writes only "result" back. A presence flag lets a missing key keep the default
 * empty list, while an explicit null replaces it.
 */
package velrato.android.virtuagym.domain.api.nutrition.history.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import velrato.android.virtuagym.presentation.widget.card.nutrition.history.model.NutritionHistoryItemJsonModel

public class NutritionHistoryItemApiResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<NutritionHistoryItemApiResponse>() {
    /**
     * selectName returns 0 for "result" and -1 for any name not listed here.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result")

    private val resultAdapter: JsonAdapter<List<NutritionHistoryItemJsonModel>?> =
        moshi.adapter<List<NutritionHistoryItemJsonModel>?>(
            Types.newParameterizedType(
                MutableList::class.java,
                NutritionHistoryItemJsonModel::class.java,
            ),
            emptySet(),
            "result"
        )

    override fun fromJson(reader: JsonReader): NutritionHistoryItemApiResponse {
        var result: List<NutritionHistoryItemJsonModel>? = null

        // A separate flag is needed because result can legitimately be null after parsing.
        var result_set = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    result = resultAdapter.fromJson(reader)
                    result_set = true
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var result_ = NutritionHistoryItemApiResponse()
        // For {} the flag stays false and the empty list remains; for {"result":null} result
        // becomes null.
        if (result_set) {
            result_.result = result
        }
        return result_
    }

    override fun toJson(writer: JsonWriter, value: NutritionHistoryItemApiResponse?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        resultAdapter.toJson(writer, value.result)
        writer.endObject()
    }

    public override fun toString(): String {
        return "GeneratedJsonAdapter(NutritionHistoryItemApiResponse)"
    }
}
