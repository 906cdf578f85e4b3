/*
 * Reads and writes the video list reply as JSON through Moshi's streaming reader and writer.
 * fromJson walks one object and decodes the "Results" array with a list adapter built once from
 * the shared Moshi instance. It skips every other key, collects messages for a null or absent
 * "Results" in a set, and throws them together in one JsonDataException. toJson writes that single
 * key back and rejects a null value.
 */
package velrato.android.features.vod.domain.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import velrato.android.features.vod.domain.api.jsonmodel.VideoOnDemandVideoJsonModel
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

internal class VideoOnDemandVideoResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<VideoOnDemandVideoResponse>() {
        
    /**
     * selectName returns index 0 for "Results" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Results")
  
    private val resultsAdapter: JsonAdapter<List<VideoOnDemandVideoJsonModel>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, VideoOnDemandVideoJsonModel::class.java), emptySet(), "Results")
    
    override fun toString(): String = "GeneratedJsonAdapter(VideoOnDemandVideoResponse)"
    
    override fun fromJson(reader: JsonReader): VideoOnDemandVideoResponse? {
        var resultsValue: List<VideoOnDemandVideoJsonModel>? = null
        // Set only when "Results" was present but decoded to null, so the absence check below does
        // not add a second message for the same key.
        var resultsIsSet = false
        var jsonParseErrorFields: Set<String> = emptySet()

        reader.beginObject()
        // Keys may come in any order; a repeated "Results" key overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    resultsValue = resultsAdapter.fromJson(reader)
                    if (resultsValue == null) {
                        jsonParseErrorFields = ClusterCallbackDispatcher.addJsonReadError("Results", "Results", reader, jsonParseErrorFields)
                        resultsIsSet = true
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

        // An absent key leaves both the value and the flag unset; for example the body {} reaches
        // here and records a missing-field message.
        if (resultsValue == null && !resultsIsSet) {
            jsonParseErrorFields = ClusterCallbackDispatcher.addJsonParseError("Results", "Results", reader, jsonParseErrorFields)
        }

        // Messages are joined with newlines, so a caller sees every recorded problem at once.
        if (jsonParseErrorFields.size != 0) {
            throw JsonDataException(jsonParseErrorFields.joinToString(separator = "\n"))
        }

        // The !! relies on a null value having recorded a message above, which throws before this
        // line.
        return VideoOnDemandVideoResponse(
                resultsValue!!
                )
    }

    override fun toJson(writer: JsonWriter, value: VideoOnDemandVideoResponse?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("Results")
        resultsAdapter.toJson(writer, value.results)
        writer.endObject()
    }
}
