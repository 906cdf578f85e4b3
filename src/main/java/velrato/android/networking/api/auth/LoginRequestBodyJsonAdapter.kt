/*
 * Reads and writes LoginRequestBody as JSON with Moshi, matching keys by their index in options.
 * fromJson skips unknown keys and gathers the errors for null or missing fields, then throws them
 * all at once as one JsonDataException. toJson always writes all three fields.
 */
package velrato.android.networking.api.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

class LoginRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<LoginRequestBody>() {

    /**
     * selectName returns the index in this list, so the when branches 0, 1 and 2 depend on this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("username", "password", "privateClubGroupId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "username")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "privateClubGroupId")

    override fun fromJson(reader: JsonReader): LoginRequestBody {
        // Problems are collected and reported together after the whole object has been read
        var errors: Set<String> = emptySet()
        var username: String? = null
        var password: String? = null
        // Starts at the constructor default; whether the key was present is recorded by mask, not
        // by this value.
        var privateClubGroupId = 0
        // Separates a key given as null, which is reported during the read, from a key that never
        // appeared, which is reported after endObject.
        var usernameWasNull = false
        var passwordWasNull = false
        // The value -1 has every bit set. Clearing bit 2 with 0xfffffffb marks privateClubGroupId
        // as present.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields never make
                    // parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        // The returned set replaces errors. Setting usernameWasNull keeps the
                        // missing check below from adding a second error for the same key.
                        errors = ClusterCallbackDispatcher.withUnexpectedNull("username", "username", reader, errors)
                        usernameWasNull = true
                    } else {
                        username = value
                    }
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = ClusterCallbackDispatcher.withUnexpectedNull("password", "password", reader, errors)
                        passwordWasNull = true
                    } else {
                        password = value
                    }
                }
                2 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        errors = ClusterCallbackDispatcher.withUnexpectedNull("privateClubGroupId", "privateClubGroupId", reader, errors)
                    } else {
                        privateClubGroupId = value
                    }
                    // The bit is cleared even when the value was null. That case already throws
                    // below, so the bit only matters when parsing succeeds.
                    mask = mask and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // A key that never appeared counts as missing only if it was not already reported as null.
        if (!usernameWasNull && username == null) {
            errors = ClusterCallbackDispatcher.withMissingProperty("username", "username", reader, errors)
        }
        if (!passwordWasNull && password == null) {
            errors = ClusterCallbackDispatcher.withMissingProperty("password", "password", reader, errors)
        }
        if (errors.isNotEmpty()) {
            // Each error goes on its own line, so a missing username and a null password give two
            // lines.
            throw JsonDataException(errors.joinToString("\n"))
        }
        // mask equals 0xfffffffb only when privateClubGroupId appeared, so its value is passed on.
        // Otherwise the constructor default of 0 applies.
        return if (mask == 0xfffffffb.toInt()) {
            // Both !! hold here, because errors was empty and so neither string was null or
            // missing.
            LoginRequestBody(
                username!!,
                password!!,
                privateClubGroupId
            )
        } else {
            LoginRequestBody(
                username!!,
                password!!
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: LoginRequestBody?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All three keys are written, including privateClubGroupId when it is 0, so reading the
        // output back gives the same object.
        writer.name("username")
        stringAdapter.toJson(writer, value.username)
        writer.name("password")
        stringAdapter.toJson(writer, value.password)
        writer.name("privateClubGroupId")
        intAdapter.toJson(writer, value.privateClubGroupId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LoginRequestBody)"
}
