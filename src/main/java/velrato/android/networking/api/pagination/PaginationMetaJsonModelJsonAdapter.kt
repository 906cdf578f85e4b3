/*
 * Converts PaginationMetaJsonModel to and from a JSON object whose three keys must all be non-null
 * integers. fromJson reads the keys in any order and skips unknown ones. It records an error for
 * each null or missing field and throws a single JsonDataException listing all of them once the
 * object ends. For example, {"page":2,"per_page":null} fails with two joined messages: per_page is
 * an unexpected null and total_results is missing. The parsed page is then discarded. toJson
 * writes the fields in the fixed order total_results, page, per_page.
 */
package velrato.android.networking.api.pagination

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

import kotlin.KotlinNullPointerException

class PaginationMetaJsonModelJsonAdapter(
        moshi: Moshi
) : JsonAdapter<PaginationMetaJsonModel>() {

    /**
     * selectName maps total_results to 0, page to 1, per_page to 2, and any other key to -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("total_results", "page", "per_page")

    /**
     * One Int adapter serves all three fields, because they share the same type.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "total_results")

    override fun fromJson(reader: JsonReader): PaginationMetaJsonModel? {

        // Field errors are collected and reported together after the whole object is read.
        var errors: Set<JsonDataException> = emptySet()
        var total_results: Int? = null
        var page: Int? = null
        var per_page: Int? = null
        // These flags keep a field that was sent as null from also being reported as missing after
        // the loop.
        var totalResultsNullReported = false
        var pageNullReported = false
        var perPageNullReported = false
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    val _anything = this.intAdapter.fromJson(reader)
                    if (_anything == null) {
                        errors = ClusterCallbackDispatcher.addUnexpectedNull("total_results", "total_results", reader, errors)
                        totalResultsNullReported = true
                    } else {
                        total_results = _anything
                    }
                }

                1 -> {
                    val _anything = this.intAdapter.fromJson(reader)
                    if (_anything == null) {
                        errors = ClusterCallbackDispatcher.addUnexpectedNull("page", "page", reader, errors)
                        pageNullReported = true
                    } else {
                        page = _anything
                    }
                }

                2 -> {
                    val _anything = this.intAdapter.fromJson(reader)
                    if (_anything == null) {
                        errors = ClusterCallbackDispatcher.addUnexpectedNull("per_page", "per_page", reader, errors)
                        perPageNullReported = true
                    } else {
                        per_page = _anything
                    }
                }

                -1 -> {
                    // The unknown key and its value are both consumed, so the reader stays aligned
                    // on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Each required field is checked on its own, so several missing fields all appear in the
        // same exception.
        if (total_results == null && !totalResultsNullReported) {
            errors = ClusterCallbackDispatcher.addMissingProperty("total_results", "total_results", reader, errors)
        }
        if (page == null && !pageNullReported) {
            errors = ClusterCallbackDispatcher.addMissingProperty("page", "page", reader, errors)
        }
        if (per_page == null && !perPageNullReported) {
            errors = ClusterCallbackDispatcher.addMissingProperty("per_page", "per_page", reader, errors)
        }
        // The exception is thrown only after the whole object has been read, so the reader has
        // already passed its closing brace.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // Every !! is safe here: each null field either added an error, and any error already
        // threw above.
        return PaginationMetaJsonModel(total_results = total_results!!, page = page!!, per_page = per_page!!)
    }

    override fun toJson(writer: JsonWriter, value: PaginationMetaJsonModel?) {
        if (value == null) {
            // A null model is rejected rather than written as JSON null.
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total_results")
        this.intAdapter.toJson(writer, value.total_results)

        writer.name("page")
        this.intAdapter.toJson(writer, value.page)

        writer.name("per_page")
        this.intAdapter.toJson(writer, value.per_page)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PaginationMetaJsonModel)"
}
