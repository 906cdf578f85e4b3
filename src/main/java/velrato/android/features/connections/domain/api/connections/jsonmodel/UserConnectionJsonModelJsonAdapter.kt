/*
 * Converts UserConnectionJsonModel to and from JSON with Moshi. fromJson reads the object once and
 * matches each key by its index in options. It gathers every problem into an error set rather than
 * stopping at the first. After the object ends it also reports keys that never appeared, then
 * throws one JsonDataException that lists them all. toJson writes the three fields in a fixed
 * order.
 */
package velrato.android.features.connections.domain.api.connections.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

class UserConnectionJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<UserConnectionJsonModel>() {
    /**
     * The position of each name is the number selectName returns, so this order must match the
     * when branches below.
     */
    private val options = JsonReader.Options.of(
        "app",
        "is_active",
        "activation_redirect"
    )

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet<Annotation>(), "app")

    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet<Annotation>(), "is_active")

    override fun fromJson(reader: JsonReader): UserConnectionJsonModel? {
        // Each helper call returns the updated set, which is stored back here.
        var errors = emptySet<String>()
        reader.beginObject()

        var app: String? = null
        var is_active: Boolean? = null
        var activation_redirect: String? = null

        // These flags mark keys whose value was null, so the check after the loop does not report
        // them a second time.
        var appMissing: Boolean = false
        var is_activeMissing: Boolean = false
        var activation_redirectMissing: Boolean = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("app", "app", reader, errors)
                        appMissing = true
                    } else {
                        // A repeated key overwrites the earlier value.
                        app = value
                    }
                }

                1 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("is_active", "is_active", reader, errors)
                        is_activeMissing = true
                    } else {
                        is_active = value
                    }
                }

                2 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError(
                            "activation_redirect", "activation_redirect", reader, errors
                        )
                        activation_redirectMissing = true
                    } else {
                        activation_redirect = value
                    }
                }

                -1 -> {
                    // Unknown keys give -1. Both name and value are skipped so the reader moves on
                    // to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: with no app key, app stays null and appMissing stays false, so an error is
        // added here. With "app": null, appMissing is true and this check is skipped.
        if (!appMissing && app == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("app", "app", reader, errors)
        }
        if (!is_activeMissing && is_active == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("is_active", "is_active", reader, errors)
        }
        if (!activation_redirectMissing && activation_redirect == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError(
                "activation_redirect", "activation_redirect", reader, errors
            )
        }

        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        } else {
            // The !! operators hold, because any field left null has already added an error and
            // led to the throw above.
            return UserConnectionJsonModel(
                app = app!!,
                is_active = is_active!!,
                activation_redirect = activation_redirect!!
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: UserConnectionJsonModel?) {
        // Null is refused, so callers that want null output must wrap the adapter with nullSafe().
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("app")
        stringAdapter.toJson(writer, value.app)
        writer.name("is_active")
        booleanAdapter.toJson(writer, value.is_active)
        writer.name("activation_redirect")
        stringAdapter.toJson(writer, value.activation_redirect)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"UserConnectionJsonModel"})"
}
