/*
 * Converts WelriNexProductJsonModel to and from a JSON object with Moshi. fromJson routes each key
 * through options to nameAdapter or nullableStringAdapter. It records any problem with name in
 * jsonReadErrors and throws once the object is closed. price and currency_sign stay null when
 * their keys are missing. toJson writes the three keys back in a fixed order.
 */
package velrato.android.coaching.domain.api.welrinex.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

/**
 * Reads and writes WelriNexProductJsonModel. Only name is required, and unknown keys are
 * ignored.
 */
class WelriNexProductJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<WelriNexProductJsonModel>() {
    /**
     * selectName returns index 0, 1 or 2 for name, price and currency_sign, so this order must
     * match the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "price", "currency_sign")

    private val nameAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "name")

    /**
     * Used for both price and currency_sign.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "price")

    override fun fromJson(reader: JsonReader): WelriNexProductJsonModel? {
        var jsonReadErrors = setOf<String>()
        reader.beginObject()
        var name: String? = null
        var price: String? = null
        var currency_sign: String? = null
        // Set when name appears as JSON null, after its read error is added, so the absence check
        // after the loop does not report it again.
        var name_isPresent = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 ->{
                reader.skipName()
                reader.skipValue()
                }
                0 ->{
                name = nameAdapter.fromJson(reader)
                if (name == null) {
                    jsonReadErrors = ClusterCallbackDispatcher.addJsonReadError("name", "name", reader, jsonReadErrors)
                    name_isPresent = true
                }
                }
                1 ->{
                price = nullableStringAdapter.fromJson(reader)
                }
                2 ->{
                currency_sign = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // For example, {"price":"9"} leaves name null with the flag false, so a parse error is
        // added and the exception follows.
        if (name == null && !name_isPresent) {
            jsonReadErrors = ClusterCallbackDispatcher.addJsonParseError("name", "name", reader, jsonReadErrors)
        }
        if (jsonReadErrors.isNotEmpty()) {
            throw JsonDataException(jsonReadErrors.joinToString("\n"))
        }
        // name!! holds because a null name always leads to the throw above.
        return WelriNexProductJsonModel(
            name!!,
            price,
            currency_sign
        )
    }

    /**
     * A non-null value is required. The nullable price and currency_sign are handed to the writer
     * as they are.
     */
    override fun toJson(writer: JsonWriter, value: WelriNexProductJsonModel?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.name("price")
        nullableStringAdapter.toJson(writer, value.price)
        writer.name("currency_sign")
        nullableStringAdapter.toJson(writer, value.currency_sign)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(WelriNexProductJsonModel)"
}
