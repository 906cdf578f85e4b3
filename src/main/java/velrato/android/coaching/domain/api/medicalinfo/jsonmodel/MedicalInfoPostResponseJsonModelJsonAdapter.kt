/*
 * Converts MedicalInfoPostResponseJsonModel to and from a JSON object whose only field is guid.
 * Reading skips any other keys and records a problem in one of two ways: guid present but decoded
 * to null, or guid absent. Either way it throws JsonDataException after the object has been fully
 * read. Writing emits just the guid key.
 */
package velrato.android.coaching.domain.api.medicalinfo.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher
import kotlin.KotlinNullPointerException

class MedicalInfoPostResponseJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<MedicalInfoPostResponseJsonModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("guid")

    private val guidAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "guid")

    override fun fromJson(reader: JsonReader): MedicalInfoPostResponseJsonModel {
        // Error entries are collected here, and each ClusterCallbackDispatcher call returns the
        // set that replaces it.
        var errors= emptySet<String>()
        reader.beginObject()
        var guid: String? = null
        var guidReadError: Boolean = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                     guid = guidAdapter.fromJson(reader)
                     // A null decode counts as a read error, and the flag stops the missing-key
                     // check from adding a second entry for guid.
                     if (guid == null) {
                         errors = ClusterCallbackDispatcher.addJsonReadError("guid", "guid", reader, errors)
                         guidReadError = true
                     }
                }
                -1 -> {
                    reader.skipName()
                    // An unknown name is left pending by selectName, so skipName must come before
                    // skipValue.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Runs after endObject, so an object like {"id":5} with no guid key ends up here.
        if (!guidReadError && guid == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("guid", "guid", reader, errors)
        }
        // Throws before the constructor call, so the !! below is reached only when no error was
        // recorded.
        if(!errors.isEmpty()) throw JsonDataException(errors.joinToString(separator = "\n"))
        return MedicalInfoPostResponseJsonModel(guid!!)
    }

    override fun toJson(writer: JsonWriter, value: MedicalInfoPostResponseJsonModel?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("guid")
        guidAdapter.toJson(writer, value.guid)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(MedicalInfoPostResponseJsonModel)"
    }

}
