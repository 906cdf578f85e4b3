/*
 * Converts LoginResult to and from a JSON object with the keys accessToken and refreshToken, using
 * Moshi's streaming reader and writer. fromJson reads the keys in any order and skips unknown
 * ones. It collects field errors and throws one JsonDataException, joining them with newlines,
 * only after the object is closed. accessToken must be present and non-null, while refreshToken
 * may be absent or null. toJson always writes accessToken first, then refreshToken.
 */
package velrato.android.networking.api.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

import kotlin.KotlinNullPointerException

class LoginResultJsonAdapter(
        moshi: Moshi
) : JsonAdapter<LoginResult>() {

    /**
     * selectName returns the index into this list: 0 for accessToken, 1 for refreshToken, and -1
     * for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("accessToken", "refreshToken")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java,
            emptySet(),
            "accessToken")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
            String::class.java,
            emptySet(),
            "refreshToken")

    override fun fromJson(reader: JsonReader): LoginResult? {

        // Field errors are collected and reported together after the whole object is read.
        var errors: Set<JsonDataException> = emptySet()
        var accessToken: String? = null
        // Separates a key sent as null from a key never sent, so the missing-property check below
        // does not report the same field a second time.
        var accessTokenNullReported = false
        var refreshToken: String? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    val _anything = this.stringAdapter.fromJson(reader)
                    if (_anything == null) {
                        errors = ClusterCallbackDispatcher.addUnexpectedNull("accessToken", "accessToken", reader, errors)
                        accessTokenNullReported = true
                    } else {
                        accessToken = _anything
                    }
                }

                1 -> {
                    // A null or absent refreshToken is accepted without error and stays null.
                    refreshToken = this.nullableStringAdapter.fromJson(reader)
                }

                -1 -> {
                    // The unknown key and its whole value are consumed, so extra server fields
                    // never fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        if (accessToken == null && !accessTokenNullReported) {
            errors = ClusterCallbackDispatcher.addMissingProperty("accessToken", "accessToken", reader, errors)
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // The !! cannot throw here: a null accessToken always added an error, and any error
        // already threw above.
        return LoginResult(accessToken = accessToken!!, refreshToken = refreshToken)
    }

    override fun toJson(writer: JsonWriter, value: LoginResult?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accessToken")
        this.stringAdapter.toJson(writer, value.accessToken)

        writer.name("refreshToken")
        this.nullableStringAdapter.toJson(writer, value.refreshToken)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LoginResult)"
}
