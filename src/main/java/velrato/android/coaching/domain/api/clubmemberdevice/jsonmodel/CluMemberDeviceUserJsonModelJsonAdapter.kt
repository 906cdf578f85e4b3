/*
 * Reads and writes CluMemberDeviceUserJsonModel with Moshi. fromJson matches each key against a
 * fixed option list and skips unknown keys. It decodes the five string fields with one shared
 * adapter and the two numeric fields with a float adapter. Errors are gathered into a set and
 * thrown together as a JsonDataException once the object is closed, so one bad body reports every
 * failing field. toJson writes all seven keys in a fixed order.
 */
package velrato.android.coaching.domain.api.clubmemberdevice.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

class CluMemberDeviceUserJsonModelJsonAdapter(
        moshi: Moshi) : JsonAdapter<CluMemberDeviceUserJsonModel>() {

    /**
     * The position of each name here is the number matched in the when block of fromJson, so
     * reordering this list means renumbering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "firstname", "lastname", "displayname", "birthday", "picture", "length", "weight")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java, emptySet(), "firstname")

    /**
     * Built for the primitive float type and shared by length and weight.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(
            Float::class.javaPrimitiveType!!, emptySet(), "length")

    override fun fromJson(reader: JsonReader): CluMemberDeviceUserJsonModel? {
        var firstname: String? = null
        var lastname: String? = null
        var displayname: String? = null
        var birthday: String? = null
        var picture: String? = null
        var length: Float? = null
        var weight: Float? = null
        // These flags mark a key that was present but decoded to null; the checks after the loop
        // use them so a field gets either a read error or a parse error, not both.
        var lengthIsMissing = false
        var weightIsMissing = false

        // Store errors
        var fieldErrors = emptySet<String>()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // String fields accept both null and absence without recording any error.
                0 -> firstname = stringAdapter.fromJson(reader)
                1 -> lastname = stringAdapter.fromJson(reader)
                2 -> displayname = stringAdapter.fromJson(reader)
                3 -> birthday = stringAdapter.fromJson(reader)
                4 -> picture = stringAdapter.fromJson(reader)
                // Example: "length": 180.5 stores 180.5, while "length": null records a read error
                // and sets lengthIsMissing.
                5 -> {
                    val result = floatAdapter.fromJson(reader)
                    if (result == null) {
                        fieldErrors = ClusterCallbackDispatcher.addJsonReadError("length", "length", reader, fieldErrors)
                        lengthIsMissing = true
                    }
                    else {
                        length = result
                    }
                }
                6 -> {
                    val result2 = floatAdapter.fromJson(reader)
                    if (result2 == null) {
                        fieldErrors = ClusterCallbackDispatcher.addJsonReadError("weight", "weight", reader, fieldErrors)
                        weightIsMissing = true
                    }
                    else {
                        weight = result2
                    }
                }
            }
        }

        reader.endObject()

        //Throw if any parsing errors occurred
        if (length == null && !lengthIsMissing) {
            // Reached only when the key never appeared. For example, a body with only firstname
            // gets parse errors for both length and weight, joined by a newline in the thrown
            // message.
            fieldErrors = ClusterCallbackDispatcher.addJsonParseError("length", "length", reader, fieldErrors)
        }
        if (weight == null && !weightIsMissing) {
            fieldErrors = ClusterCallbackDispatcher.addJsonParseError("weight", "weight", reader, fieldErrors)
        }
        if (fieldErrors.isNotEmpty()) throw JsonDataException(fieldErrors.joinToString("\n"))

        // The non-null assertions rely on every null path for length and weight having added to
        // fieldErrors, so the throw above fires first.
        return CluMemberDeviceUserJsonModel(
                firstname = firstname,
                lastname = lastname,
                displayname = displayname,
                birthday = birthday,
                picture = picture,
                length = length!!,
                weight = weight!!
        )
    }

    override fun toJson(writer: JsonWriter, value: CluMemberDeviceUserJsonModel?) {
        // Null input is rejected; callers that need null output must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("firstname")
        stringAdapter.toJson(writer, value.firstname)
        writer.name("lastname")
        stringAdapter.toJson(writer, value.lastname)
        writer.name("displayname")
        stringAdapter.toJson(writer, value.displayname)
        writer.name("birthday")
        stringAdapter.toJson(writer, value.birthday)
        writer.name("picture")
        stringAdapter.toJson(writer, value.picture)
        writer.name("length")
        floatAdapter.toJson(writer, value.length)
        writer.name("weight")
        floatAdapter.toJson(writer, value.weight)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CluMemberDeviceUserJsonModel)"
    }
}
