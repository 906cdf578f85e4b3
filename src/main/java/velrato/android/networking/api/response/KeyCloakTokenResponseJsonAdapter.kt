/*
 * Converts KeyCloakTokenResponse to and from a JSON object with Moshi. fromJson reads every name,
 * skips unknown ones, and collects problems in a set rather than stopping at the first. After
 * endObject it checks for absent fields, then throws one JsonDataException that lists every
 * problem.
 */
package velrato.android.networking.api.response

import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

class KeyCloakTokenResponseJsonAdapter(moshi: com.squareup.moshi.Moshi) :
        com.squareup.moshi.JsonAdapter<velrato.android.networking.api.response.KeyCloakTokenResponse>() {
    /**
     * The order of these names sets the branch indexes in fromJson: 0 is access_token, 1 is
     * expires_in, 2 is token_type.
     */
    private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options
            .of("access_token", "expires_in", "token_type")

    private val stringAdapter: com.squareup.moshi.JsonAdapter<kotlin.String> =
            moshi.adapter<kotlin.String>(kotlin.String::class.java, emptySet(), "access_token")

    private val intAdapter: com.squareup.moshi.JsonAdapter<kotlin.Int> =
            moshi.adapter<kotlin.Int>(kotlin.Int::class.javaPrimitiveType!!, emptySet(), "expires_in")

    override fun toString(): kotlin.String = "GeneratedJsonAdapter(KeyCloakTokenResponse)"

    override fun fromJson(reader: com.squareup.moshi.JsonReader): velrato.android.networking.api.response.KeyCloakTokenResponse {
        var access_token: kotlin.String? = null
        // Each _set flag marks a key that was present with a null value, so the absence check
        // after the loop does not report that field twice.
        var access_token_set = false
        var expires_in: kotlin.Int? = null
        var expires_in_set = false
        var token_type: kotlin.String? = null
        var token_type_set = false
        var errors: Set<String> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for names not in options, and both the name and its value must
            // be skipped to keep the reader in step.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    access_token = stringAdapter.fromJson(reader)
                    // A null value records an error and parsing goes on, so the other fields are
                    // still checked; if a key repeats, its last value wins.
                    if (access_token == null) {
                        access_token_set = true
                        errors = ClusterCallbackDispatcher.addJsonReadError("access_token", "access_token", reader, errors)
                        continue
                    }
                }
                1 -> {
                    expires_in = intAdapter.fromJson(reader)
                    if (expires_in == null) {
                        expires_in_set = true
                        errors = ClusterCallbackDispatcher.addJsonReadError("expires_in", "expires_in", reader, errors)
                        continue
                    }
                }
                2 -> {
                    token_type = stringAdapter.fromJson(reader)
                    if (token_type == null) {
                        token_type_set = true
                        errors = ClusterCallbackDispatcher.addJsonReadError("token_type", "token_type", reader, errors)
                        continue
                    }
                }
            }
        }
        reader.endObject()
        // This reads as (access_token_set xor true) and (access_token == null), which is true only
        // when the key never appeared; for example, {} adds a parse error for all three fields.
        if (access_token_set xor true and (access_token == null)) {
            errors = ClusterCallbackDispatcher.addJsonParseError("access_token", "access_token", reader, errors)
        }
        if (expires_in_set xor true and (expires_in == null)) {
            errors = ClusterCallbackDispatcher.addJsonParseError("expires_in", "expires_in", reader, errors)
        }
        if (token_type_set xor true and (token_type == null)) {
            errors = ClusterCallbackDispatcher.addJsonParseError("token_type", "token_type", reader, errors)
        }
        // Reaching the constructor with no errors means all three fields were read as non-null,
        // and the !! assertions depend on that.
        if (errors.size != 0) throw com.squareup.moshi.JsonDataException(errors.joinToString("\n"))
        return KeyCloakTokenResponse(
                access_token = access_token!!,
                expires_in = expires_in!!,
                token_type = token_type!!
        )
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter,
                        value: velrato.android.networking.api.response.KeyCloakTokenResponse?) {
        // A null value is rejected here rather than written as JSON null.
        if (value == null) throw KotlinNullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("access_token")
        stringAdapter.toJson(writer, value.access_token)
        writer.name("expires_in")
        intAdapter.toJson(writer, value.expires_in)
        writer.name("token_type")
        stringAdapter.toJson(writer, value.token_type)
        writer.endObject()
    }
}
