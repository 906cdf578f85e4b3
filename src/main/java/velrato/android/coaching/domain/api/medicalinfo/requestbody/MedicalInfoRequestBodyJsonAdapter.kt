/*
 * Converts MedicalInfoRequestBody to and from JSON with Moshi. fromJson walks the object once,
 * matching each name to an index in the options list, and keeps every problem in one error set
 * instead of stopping at the first. Each ClusterCallbackDispatcher helper returns a new set that
 * replaces the old one. Any collected errors are thrown together as one JsonDataException before
 * the data class is built. toJson writes the five fields in a fixed order through the same three
 * adapters.
 */
package velrato.android.coaching.domain.api.medicalinfo.requestbody

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

import kotlin.KotlinNullPointerException

class MedicalInfoRequestBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<MedicalInfoRequestBody>() {

    /**
     * Name order here fixes the indices 0 to 4 used in the when in fromJson, so reordering these
     * names would send values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("member_id",
            "type",
            "value",
            "timestamp_created",
            "timestamp_edit")

    /**
     * Primitive long adapter for the required member_id.
     */
    private val memberIdAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "member_id")

    /**
     * One adapter serves both required string fields, type and value.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "type")

    /**
     * Boxed Long adapter, so a JSON null for either timestamp reads as null rather than as an
     * error.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.java,
            emptySet(), "timestamp_created")

    override fun fromJson(reader: JsonReader): MedicalInfoRequestBody {
        var member_id: Long? = null
        // The set flags record that a required field was present but read as null, so the
        // missing-field check after the loop does not add a second error for it.
        var set0 = false

        var type: String? = null
        var set1 = false

        var value_: String? = null
        var set2 = false

        var timestamp_created: Long? = null
        var timestamp_edit: Long? = null
        // Collects messages across all fields so a body with several bad fields fails with one
        // exception listing all of them.
        var __errors: Set<String> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index of the name in options, or -1 for any name not listed.
            when (reader.selectName(options)) {
                0 -> {
                    val result = memberIdAdapter.fromJson(reader)
                    if (result == null) {
                        set0 = true
                        // For example, {"member_id": null} lands here, sets set0 and adds a read
                        // error; the check after the loop then skips member_id.
                        __errors = ClusterCallbackDispatcher.addJsonReadError("member_id", "member_id", reader, __errors)
                    } else {
                        member_id = result
                    }
                }
                1 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        set1 = true
                        __errors = ClusterCallbackDispatcher.addJsonReadError("type", "type", reader, __errors)
                    } else {
                        type = result
                    }
                }
                2 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        set2 = true
                        __errors = ClusterCallbackDispatcher.addJsonReadError("value_", "value", reader, __errors)
                    } else {
                        value_ = result
                    }
                }
                3 -> {
                    // Timestamps are optional: null is accepted as is, and a missing name leaves
                    // the field null.
                    timestamp_created = nullableLongAdapter.fromJson(reader)
                }
                4 -> {
                    timestamp_edit = nullableLongAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required name that never appeared leaves both its flag false and its value null, which
        // adds a parse error for that field.
        if (!set0 && member_id == null) {
            __errors = ClusterCallbackDispatcher.addJsonParseError("member_id", "member_id", reader, __errors)
        }
        if (!set1 && type == null) {
            __errors = ClusterCallbackDispatcher.addJsonParseError("type", "type", reader, __errors)
        }
        if (!set2 && value_ == null) {
            __errors = ClusterCallbackDispatcher.addJsonParseError("value_", "value", reader, __errors)
        }
        // Throwing here means the constructor below is reached only when all three required values
        // were read as non-null.
        if (__errors.isNotEmpty()) {
            throw JsonDataException(__errors.joinToString("\n"))
        }
        val result = MedicalInfoRequestBody(member_id!!, type!!, value_!!,
                timestamp_created, timestamp_edit)
        return result
    }

    /**
     * Required fields are written as is; null timestamps go through the boxed adapter.
     */
    override fun toJson(writer: JsonWriter, value_: MedicalInfoRequestBody?) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("member_id")
        memberIdAdapter.toJson(writer, value_.member_id)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.name("timestamp_created")
        nullableLongAdapter.toJson(writer, value_.timestamp_created)
        writer.name("timestamp_edit")
        nullableLongAdapter.toJson(writer, value_.timestamp_edit)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MedicalInfoRequestBody)"
}
