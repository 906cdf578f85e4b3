/*
 * Reads and writes UserCurrentUsedFreeTrialJsonModel by streaming one object with a single known
 * key, "pro", through the Boolean adapter. fromJson collects errors while reading and throws them
 * together after endObject. Otherwise it builds the model, leaving hasUsedFreeTrial false unless
 * the key was read.
 */
package velrato.android.common.domain.api.user.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

/**
 * Moshi adapter for [UserCurrentUsedFreeTrialJsonModel]. Reading uses the no-args constructor
 * and only sets the property when it is present in the Json.
 */
class UserCurrentUsedFreeTrialJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<Any>() {
    /**
     * Single-entry table, so selectName returns 0 for "pro" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pro")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet(),
          "hasUsedFreeTrial")

    override fun fromJson(reader: JsonReader): Any {
        var hasUsedFreeTrial: Boolean? = null
        var errors: Set<String> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    hasUsedFreeTrial = booleanAdapter.fromJson(reader)
                    // A null from the Boolean adapter is recorded through addJsonReadError rather
                    // than thrown straight away.
                    if (hasUsedFreeTrial == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("hasUsedFreeTrial", "pro", reader, errors)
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
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // For example, {} or {"other": 1} yields hasUsedFreeTrial false, and {"pro": true} yields
        // true.
        val result = UserCurrentUsedFreeTrialJsonModel().apply {
            if (hasUsedFreeTrial != null) {
                this.hasUsedFreeTrial = hasUsedFreeTrial
            }
        }
        return result
    }

    /**
     * Always writes exactly one key, "pro"; a null value throws here, and a value of another type
     * fails the cast below.
     */
    override fun toJson(writer: JsonWriter, value: Any?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pro")
        booleanAdapter.toJson(writer, (value as UserCurrentUsedFreeTrialJsonModel).hasUsedFreeTrial)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserCurrentUsedFreeTrialJsonModel)"
}
