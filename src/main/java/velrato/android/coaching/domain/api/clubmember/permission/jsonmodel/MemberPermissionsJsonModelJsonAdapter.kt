/*
 * Converts MemberPermissionsJsonModel to and from JSON, with the required "member_permissions"
 * string list as its only key. fromJson does not fail at once. A null value or a missing key each
 * add an entry to an error set through ClusterCallbackDispatcher. After the whole object is read,
 * any entries are joined into one JsonDataException. Unknown keys are skipped, and toJson refuses
 * a null model and writes the list with the same list adapter.
 */
package velrato.android.coaching.domain.api.clubmember.permission.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

import kotlin.KotlinNullPointerException

/**
 * MemberPermissionsJsonModelJsonAdapter adapter for JSON model [MemberPermissionsJsonModel].
 */
class MemberPermissionsJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<MemberPermissionsJsonModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("member_permissions")
    private val resultAdapter = moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java), emptySet<Annotation>(), "member_permissions")

    override fun fromJson(reader: JsonReader): MemberPermissionsJsonModel {
        var setFieldsJsonErrors: Set<String> = emptySet()
        reader.beginObject()
        var resultValue: List<String>? = null

        // Marks that the key was present but null, so the missing-key check after the loop does
        // not add a second error for the same field.
        var hasJsonDataError = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val readValue = resultAdapter.fromJson(reader)
                    if (readValue == null) {
                        // The helper gets the current set and its returned set replaces it; the
                        // first two arguments are the Kotlin property name and the JSON key.
                        setFieldsJsonErrors = ClusterCallbackDispatcher.addJsonReadError(MemberPermissionsJsonModel::member_permissions.name, "member_permissions", reader, setFieldsJsonErrors)
                        hasJsonDataError = true
                    } else {
                        // Only non-null values are kept, so a later valid key after a null one
                        // still sets resultValue, but the earlier error stays and the call still
                        // throws.
                        resultValue = readValue
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Runs only after endObject, so the whole object is read before a missing key is reported;
        // for example {} leaves resultValue null with no flag set and adds a parse error.
        if (resultValue == null && !hasJsonDataError) {
            setFieldsJsonErrors = ClusterCallbackDispatcher.addJsonParseError(MemberPermissionsJsonModel::member_permissions.name, "member_permissions", reader, setFieldsJsonErrors)
        }
        if (setFieldsJsonErrors.isNotEmpty()) {
            // All collected messages are joined with newlines into one exception.
            throw JsonDataException(setFieldsJsonErrors.joinToString("\n"))
        }

        // The non-null assertion relies on the checks above having thrown whenever no value was
        // read.
        return MemberPermissionsJsonModel(
            member_permissions = resultValue!!
        )
    }

    override fun toJson(writer: JsonWriter, value: MemberPermissionsJsonModel?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("member_permissions")
        resultAdapter.toJson(writer, value.member_permissions)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MemberPermissionsJsonModel)"
}
