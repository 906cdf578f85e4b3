/*
 * Reads and writes `ResamaniaResponse` with Moshi. A `selectName` options table maps the four
 * known keys to indexes 0 to 3, and each index has its own `when` branch. All fields are required.
 * A field that is present but null gets a read error and its `Set` flag. A field that is absent
 * after the whole object is consumed gets a parse error. All errors are gathered in one set, and a
 * single `JsonDataException` is thrown at the end, so one response can report several bad fields
 * at once. Writing always emits all four keys in a fixed order.
 */
package velrato.android.qr_code_check_in.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

class ResamaniaResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ResamaniaResponse>() {
    /**
     * Index order must match the `when` branches: 0 `identificator`, 1 `identificator_id`, 2
     * `badge_number`, 3 `size_requirements`.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("identificator", "identificator_id", "badge_number", "size_requirements")
    /**
     * One string adapter serves all three string fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "identificator")
    /**
     * The nested size object is parsed by Moshi's adapter for `ResamaniaSizeJsonModel`, which is
     * looked up once when this adapter is built.
     */
    private val sizeRequirementsAdapter: JsonAdapter<ResamaniaSizeJsonModel> = moshi.adapter(ResamaniaSizeJsonModel::class.java, emptySet(), "size_requirements")

    override fun fromJson(reader: JsonReader): ResamaniaResponse? {
        var identificator: String? = null
        var identificator_id: String? = null
        var badge_number: String? = null
        var size_requirements: ResamaniaSizeJsonModel? = null
        var errorsCurrentJsonLevel: Set<String> = emptySet()
        // Each `Set` flag records a key that was present with a null value, so it is not reported
        // again as missing.
        var identificatorSet = false
        var identificator_idSet = false
        var badge_numberSet = false
        var size_requirementsSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null string records a read error but keeps scanning, so later fields are
                    // still checked.
                    val value = stringAdapter.fromJson(reader)
                    if (value != null) identificator = value
                    else {
                        errorsCurrentJsonLevel = ClusterCallbackDispatcher.addJsonReadError("identificator", "identificator", reader, errorsCurrentJsonLevel)
                        identificatorSet = true
                    }
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value != null) identificator_id = value
                    else {
                        errorsCurrentJsonLevel = ClusterCallbackDispatcher.addJsonReadError("identificator_id", "identificator_id", reader, errorsCurrentJsonLevel)
                        identificator_idSet = true
                    }
                }
                2 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value != null) badge_number = value
                    else {
                        errorsCurrentJsonLevel = ClusterCallbackDispatcher.addJsonReadError("badge_number", "badge_number", reader, errorsCurrentJsonLevel)
                        badge_numberSet = true
                    }
                }
                3 -> {
                    // A null size object is treated the same way as a null string field.
                    val value = sizeRequirementsAdapter.fromJson(reader)
                    if (value != null) size_requirements = value
                    else {
                        errorsCurrentJsonLevel = ClusterCallbackDispatcher.addJsonReadError("size_requirements", "size_requirements", reader, errorsCurrentJsonLevel)
                        size_requirementsSet = true
                    }
                }
                -1 -> {
                    // Unknown keys are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, a body holding only `badge_number` and `size_requirements` adds two
        // messages here and below, for `identificator` and `identificator_id`.
        if (identificator == null && !identificatorSet) {
            errorsCurrentJsonLevel = ClusterCallbackDispatcher.addJsonParseError("identificator", "identificator", reader, errorsCurrentJsonLevel)
        }
        if (identificator_id == null && !identificator_idSet) {
            errorsCurrentJsonLevel = ClusterCallbackDispatcher.addJsonParseError("identificator_id", "identificator_id", reader, errorsCurrentJsonLevel)
        }
        if (badge_number == null && !badge_numberSet) {
            errorsCurrentJsonLevel = ClusterCallbackDispatcher.addJsonParseError("badge_number", "badge_number", reader, errorsCurrentJsonLevel)
        }
        if (size_requirements == null && !size_requirementsSet) {
            errorsCurrentJsonLevel = ClusterCallbackDispatcher.addJsonParseError("size_requirements", "size_requirements", reader, errorsCurrentJsonLevel)
        }

        // Throws only after every field is checked, joining all messages with newlines into one
        // exception.
        if (errorsCurrentJsonLevel.isNotEmpty()) throw JsonDataException(errorsCurrentJsonLevel.joinToString(separator = "\n"))

        // Reaching this line means every field was read as non-null, so each `!!` holds.
        return ResamaniaResponse(identificator!!, identificator_id!!, badge_number!!, size_requirements!!)
    }

    override fun toJson(writer: JsonWriter, value: ResamaniaResponse?) {
        // Null values are rejected; a nullable field needs the `nullSafe()` wrapper.
        if (value == null) throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("identificator")
        stringAdapter.toJson(writer, value.identificator)
        writer.name("identificator_id")
        stringAdapter.toJson(writer, value.identificator_id)
        writer.name("badge_number")
        stringAdapter.toJson(writer, value.badge_number)
        writer.name("size_requirements")
        sizeRequirementsAdapter.toJson(writer, value.size_requirements)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ResamaniaResponse)"
}
