/*
 * Converts the size JSON object, with keys width_percentage, height and density, to and from
 * ResamaniaSizeJsonModel. fromJson reads the keys in any order, skips unknown ones, and gathers
 * each null or missing-field problem into one set of messages. If that set is not empty after the
 * object ends, it throws them all at once as one exception. Only width_percentage is required; an
 * absent height or density leaves the constructor's default in place. toJson always writes all
 * three keys in a fixed order.
 */
package velrato.android.qr_code_check_in.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

@Suppress("DEPRECATION", "unused", "UnusedImport", "RedundantVisibilityModifier", "LocalVariableName", "LocalVariableName", "RedundantSemicolon", "RemoveRedundantBackticks", "ReplaceJavaStaticMethodWithKotlinAnalog", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
internal class ResamaniaSizeJsonModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResamaniaSizeJsonModel>() {
    /**
     * The name order fixes the indexes that selectName returns, so 0, 1 and 2 in fromJson must
     * stay in the same order as these names; unlisted names give -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("width_percentage", "height", "density")

    /**
     * One String adapter serves both height and density.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "height")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "width_percentage")

    /**
     * The capacity of 46 only pre-sizes the builder; the text is the same at any capacity.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("ResamaniaSizeJsonModel").append(')')
    }

    override fun fromJson(reader: JsonReader): ResamaniaSizeJsonModel {
        var widthPercentage: Int? = null
        var height: String? = null
        var density: String? = null
        // Set when width_percentage was present but null, so no "missing" error is added for it
        var widthPercentageWasNull = false
        // Error messages gather here so one parse reports every bad field together rather than
        // stopping at the first.
        var errorFor: Set<String> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val result = intAdapter.fromJson(reader)
                    if (result == null) {
                        errorFor = ClusterCallbackDispatcher.addJsonReadError("width_percentage", "width_percentage", reader, errorFor)
                        widthPercentageWasNull = true
                    }
                    widthPercentage = result
                }
                1 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errorFor = ClusterCallbackDispatcher.addJsonReadError("height", "height", reader, errorFor)
                    }
                    height = result
                }
                2 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errorFor = ClusterCallbackDispatcher.addJsonReadError("density", "density", reader, errorFor)
                    }
                    density = result
                }
                -1 -> {
                    // Both the unknown name and its value must be consumed, or the next selectName
                    // would read out of step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // This case covers only a key that never appeared; an explicit null already added its own
        // read error.
        if (widthPercentage == null && !widthPercentageWasNull) {
            errorFor = ClusterCallbackDispatcher.addJsonParseError("width_percentage", "width_percentage", reader, errorFor)
        }

        // Messages are joined one per line, so a body with a null height and no width_percentage
        // gives a two-line message.
        if (errorFor.isNotEmpty()) {
            throw JsonDataException(errorFor.joinToString("\n"))
        }

        // Absent height and density fall back to the model's default values
        val widthValue = widthPercentage!!
        return when {
            // For example, {"width_percentage": 50, "density": "x"} has no height, so it takes the
            // next branch and gets the default height.
            height == null && density == null -> ResamaniaSizeJsonModel(width_percentage = widthValue)
            height == null -> ResamaniaSizeJsonModel(width_percentage = widthValue, density = density!!)
            density == null -> ResamaniaSizeJsonModel(width_percentage = widthValue, height = height!!)
            else -> ResamaniaSizeJsonModel(
                width_percentage = widthValue,
                height = height!!,
                density = density!!
            )
        }
    }

    /**
     * A null value throws here; callers wanting null output must wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: ResamaniaSizeJsonModel?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("width_percentage")
        intAdapter.toJson(writer, value.width_percentage)
        writer.name("height")
        stringAdapter.toJson(writer, value.height)
        writer.name("density")
        stringAdapter.toJson(writer, value.density)
        writer.endObject()
    }
}
