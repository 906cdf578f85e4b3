/*
 * Converts SupportAccessRequestBody to and from a JSON object with one boolean field,
 * grant_access. Reading walks the object's names, handles the known one through a shared Boolean
 * adapter, and skips any other names along with their values. Problems with the field are
 * collected and raised together as one JsonDataException, with the messages joined by newlines.
 * Writing always emits the field and rejects a null body.
 */
package velrato.android.common.presentation.screen.grantaccess.requestbody

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SupportAccessRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<SupportAccessRequestBody>() {

    private val options = JsonReader.Options.of("grant_access")
    private val grantAccessAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "grant_access")

    override fun fromJson(reader: JsonReader): SupportAccessRequestBody {
        var grantAccess: Boolean? = null
        // Set when grant_access is present but null, so the later missing-property check does not
        // add a second error for the same field.
        var grantAccessWasNull = false

        var jsonErrors = setOf<String>() // Collects errors for required fields that are null or missing

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val grantAccessValue = grantAccessAdapter.fromJson(reader)
                    grantAccessValue?.let {
                        grantAccess = grantAccessValue
                    } ?: run {
                        // A null occurrence leaves an error in the set, so parsing fails even if a
                        // later duplicate grant_access holds a value.
                        jsonErrors = jsonErrors + Util.unexpectedNull("grant_access", "grant_access", reader).message.orEmpty()
                        grantAccessWasNull = true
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
        if (grantAccess == null && !grantAccessWasNull) jsonErrors = jsonErrors + Util.missingProperty("grant_access", "grant_access", reader).message.orEmpty()
        if (jsonErrors.isNotEmpty()) throw JsonDataException(jsonErrors.joinToString("\n"))

        return SupportAccessRequestBody(
            grant_access = grantAccess!!
        )
    }

    override fun toJson(writer: JsonWriter, value: SupportAccessRequestBody?) {
        value ?: throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("grant_access")
        grantAccessAdapter.toJson(writer, value.grant_access)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SupportAccessRequestBody)"
    }

}
