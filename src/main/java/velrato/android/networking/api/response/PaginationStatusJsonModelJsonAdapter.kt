/*
 * Converts PaginationStatusJsonModel to and from a JSON object with Moshi, accepting null or
 * missing values for both keys without error. fromJson records whether results_remaining appeared,
 * so the constructor default is used only when that key was absent.
 */
package velrato.android.networking.api.response

class PaginationStatusJsonModelJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<PaginationStatusJsonModel>() {
    private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options
        .of("next_page", "results_remaining")

    private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<kotlin.String?> = moshi.adapter<kotlin.String?>(kotlin.String::class.java, emptySet(),
        "next_page")

    private val nullableIntAdapter: com.squareup.moshi.JsonAdapter<kotlin.Int?> = moshi.adapter<kotlin.Int?>(kotlin.Int::class.javaObjectType, emptySet(), "results_remaining")

    override fun toString(): kotlin.String = "GeneratedJsonAdapter(PaginationStatusJsonModel)"

    override fun fromJson(reader: com.squareup.moshi.JsonReader): PaginationStatusJsonModel {
        var next_page: kotlin.String? = null
        var results_remaining: kotlin.Int? = null
        // Bit mask of constructor parameters that still need their default value
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A missing next_page stays null and is passed explicitly, because that
                    // parameter has no default.
                    next_page = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    results_remaining = nullableIntAdapter.fromJson(reader)
                    // -1 has every bit set, and -3 clears bit 1, which marks the second
                    // constructor parameter as supplied even when its JSON value is null.
                    mask = -3
                }
            }
        }
        reader.endObject()
        // For example, {"next_page":"p2"} leaves mask at -1 and uses the default, while
        // {"results_remaining":5} takes this branch with next_page null.
        return if (mask == -3) {
            PaginationStatusJsonModel(
                next_page = next_page,
                results_remaining = results_remaining
            )
        } else {
            PaginationStatusJsonModel(next_page = next_page)
        }
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value: PaginationStatusJsonModel?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Both names are always written, and whether null values appear in the output depends on
        // the writer's serializeNulls setting.
        writer.name("next_page")
        nullableStringAdapter.toJson(writer, value.next_page)
        writer.name("results_remaining")
        nullableIntAdapter.toJson(writer, value.results_remaining)
        writer.endObject()
    }
}
