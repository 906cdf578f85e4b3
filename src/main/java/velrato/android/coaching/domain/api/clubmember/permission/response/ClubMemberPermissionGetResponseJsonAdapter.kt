/*
 * Converts ClubMemberPermissionGetResponse to and from JSON with Moshi. fromJson walks the object
 * once, passes the result value to the MemberPermissionsJsonModel adapter and skips any other key.
 * It collects problems in a set, which is thrown as one JsonDataException after the object closes.
 * toJson writes exactly one result key.
 */
package velrato.android.coaching.domain.api.clubmember.permission.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import velrato.android.coaching.domain.api.clubmember.permission.jsonmodel.MemberPermissionsJsonModel
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

class ClubMemberPermissionGetResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ClubMemberPermissionGetResponse>() {

    /**
     * Index 0 in this list is the branch fromJson takes for the result key; any other name gives
     * -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result")

    private val resultAdapter: JsonAdapter<MemberPermissionsJsonModel> =
            moshi.adapter(MemberPermissionsJsonModel::class.java, emptySet(), "result")

    override fun fromJson(reader: JsonReader): ClubMemberPermissionGetResponse? {
        var resultValue: MemberPermissionsJsonModel? = null
        // Despite its name, this flag is set when the result key is present but decodes to null,
        // so the check after the loop does not record a second error for it.
        var missingField = false

        // Store errors
        var fieldErrors = emptySet<String>()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped along with their values, so extra fields in the
                    // body do not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val result = resultAdapter.fromJson(reader)
                    if (result == null) {
                        fieldErrors = ClusterCallbackDispatcher.addJsonReadError("result", "result", reader, fieldErrors)
                        missingField = true
                    }
                    else {
                        resultValue = result
                    }
                }
            }
        }

        reader.endObject()

        //Throw if any parsing errors occurred
        if (resultValue == null && !missingField) {
            // Reached only when the result key never appeared in the object.
            fieldErrors = ClusterCallbackDispatcher.addJsonParseError("result", "result", reader, fieldErrors)
        }
        if (fieldErrors.isNotEmpty()) throw JsonDataException(fieldErrors.joinToString("\n"))

        // Both paths that leave resultValue null call a helper on fieldErrors first; the non-null
        // assertion relies on that set being non-empty so the throw above fires before this line.
        return ClubMemberPermissionGetResponse(resultValue!!)
    }

    override fun toJson(writer: JsonWriter, value: ClubMemberPermissionGetResponse?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        resultAdapter.toJson(writer, value.result)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ClubMemberPermissionGetResponse)"
    }
}
