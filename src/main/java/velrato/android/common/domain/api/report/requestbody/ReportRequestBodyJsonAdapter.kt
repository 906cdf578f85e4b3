/*
 * Reads and writes ReportRequestBody with Moshi, matching keys by their position in a fixed
 * options list. Reading collects each problem into a set of error strings instead of stopping at
 * the first, then throws one JsonDataException listing them all. A bit mask tells an explicit JSON
 * null apart from a missing key, so a null field is not also reported as missing. Writing emits
 * the three fields in a fixed order.
 */
package velrato.android.common.domain.api.report.requestbody

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

class ReportRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<ReportRequestBody>() {

    /**
     * selectName returns an index into this list, so the when branches 0, 1 and 2 must keep this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("report_type", "reported_subject_id",
            "report_reason")
    /**
     * One String adapter with no qualifier annotations serves all three fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "report_type")

    override fun toString(): String = "GeneratedJsonAdapter(ReportRequestBody)"

    override fun fromJson(reader: JsonReader): ReportRequestBody? {
        var errors: Set<String> = emptySet()
        reader.beginObject()
        var report_type: String? = null
        var reported_subject_id: String? = null
        var report_reason: String? = null
        // A bit stays set while no explicit null has been read for the field
        var nonNullFlags = (1 shl 2) or (1 shl 1) or 1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // JSON are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // If the adapter yields null, the lambda records an error, clears bit 0 and
                    // returns the field's previous value, so a repeated key keeps its earlier
                    // string while the parse still fails.
                    report_type = stringAdapter.fromJson(reader) ?: {
                        errors = ClusterCallbackDispatcher.addJsonReadError("report_type", "report_type", reader, errors)
                        nonNullFlags = nonNullFlags and 1.inv()
                        report_type
                    }()
                }

                1 -> {
                    reported_subject_id = stringAdapter.fromJson(reader)
                            ?: {
                                errors = ClusterCallbackDispatcher.addJsonReadError("reported_subject_id", "reported_subject_id", reader, errors)
                                nonNullFlags = nonNullFlags and (1 shl 1).inv()
                                reported_subject_id
                            }()
                }

                2 -> {
                    report_reason = stringAdapter.fromJson(reader) ?: {
                        errors = ClusterCallbackDispatcher.addJsonReadError("report_reason", "report_reason", reader, errors)
                        nonNullFlags = nonNullFlags and (1 shl 2).inv()
                        report_reason
                    }()
                }
            }
        }
        reader.endObject()
        // A field that is still null here with its bit set was never present. For example,
        // {"report_type":null,"report_reason":"x"} leaves flags at 6, so report_type gets only its
        // null error and reported_subject_id gets a missing error.
        if (nonNullFlags != 0) {
            if (report_type == null && (nonNullFlags and 1 == 1))
                errors = ClusterCallbackDispatcher.addJsonParseError("report_type", "report_type", reader, errors)
            if (reported_subject_id == null && (nonNullFlags and (1 shl 1) ==
                            (1 shl 1))
            )
                errors = ClusterCallbackDispatcher.addJsonParseError("reported_subject_id", "reported_subject_id", reader, errors)
            if (report_reason == null && (nonNullFlags and (1 shl 2) ==
                            (1 shl 2))
            )
                errors = ClusterCallbackDispatcher.addJsonParseError("report_reason", "report_reason", reader, errors)
        }
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // With no errors, every field was read as a non-null string, so these assertions hold.
        return ReportRequestBody(
                report_type = report_type!!,
                reported_subject_id = reported_subject_id!!,
                report_reason = report_reason!!
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReportRequestBody?) {
        // Null is rejected here instead of being written as JSON null.
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("report_type")
        stringAdapter.toJson(writer, value_.report_type)
        writer.name("reported_subject_id")
        stringAdapter.toJson(writer, value_.reported_subject_id)
        writer.name("report_reason")
        stringAdapter.toJson(writer, value_.report_reason)
        writer.endObject()
    }
}
