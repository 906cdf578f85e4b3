/*
 * Converts FlexibleSchedulePaginationJsonModel to and from a JSON object with the integer keys
 * total_results and page. Both keys are required. fromJson records a read error for an explicit
 * null and a parse error for a missing key, then throws all of them together as one
 * JsonDataException. Unknown keys are skipped.
 */
package velrato.android.common.domain.api.scheduleflexible.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

class FlexibleSchedulePaginationJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<FlexibleSchedulePaginationJsonModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf<String>("total_results", "page"))

    /**
     * One adapter serves both properties because they share the primitive int type.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Integer.TYPE, emptySet(), "total_results")

    override fun toString(): String = "GeneratedJsonAdapter(FlexibleSchedulePaginationJsonModel)"

    override fun fromJson(reader: JsonReader): FlexibleSchedulePaginationJsonModel? {
        var errors = setOf<String>()
        reader.beginObject()

        var total_results: Int? = null
        var page: Int? = null
        // Set when the property was present but explicitly null, so it is not also reported as missing.
        var totalResultsWasNull = false
        var pageWasNull = false

        while (reader.hasNext()) {
            // Branch indices follow the key order in options: 0 is total_results and 1 is page.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val it = intAdapter.fromJson(reader)
                    if (it != null) {
                        total_results = it
                    } else {
                        errors = ClusterCallbackDispatcher.addJsonReadError("total_results", "total_results", reader, errors)
                        totalResultsWasNull = true
                    }
                }
                1 -> {
                    val it = intAdapter.fromJson(reader)
                    if (it != null) {
                        page = it
                    } else {
                        errors = ClusterCallbackDispatcher.addJsonReadError("page", "page", reader, errors)
                        pageWasNull = true
                    }
                }
            }
        }

        reader.endObject()

        // A key that never appeared gets a parse error here. For example, {"page": null} yields a
        // read error for page and a parse error for total_results, joined by a newline into one
        // exception.
        if (!totalResultsWasNull && total_results == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("total_results", "total_results", reader, errors)
        }
        if (page == null && !pageWasNull) {
            errors = ClusterCallbackDispatcher.addJsonParseError("page", "page", reader, errors)
        }

        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString(separator = "\n"))
        }

        // The casts rely on the checks above having thrown for every missing or null value.
        return FlexibleSchedulePaginationJsonModel(total_results as Int, page as Int)
    }

    override fun toJson(writer: JsonWriter, value_: FlexibleSchedulePaginationJsonModel?) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("total_results")
        // The values are written as plain numbers, total_results first and then page.
        intAdapter.toJson(writer, value_.total_results)
        writer.name("page")
        intAdapter.toJson(writer, value_.page)
        writer.endObject()
    }
}
