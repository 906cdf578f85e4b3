/*
 * Converts JSON objects to FocusJsonModel and back with Moshi's streaming reader and writer. Keys
 * may arrive in any order, unknown ones are skipped, and values go through int and string adapters
 * made once from the Moshi instance. Every null or missing field is collected first and reported
 * together in one JsonDataException once the object is closed.
 */
package velrato.android.features.vod.domain.api.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

class FocusJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<FocusJsonModel>() {

    /**
     * Indexes from selectName follow this order: 0 ID, 1 Code, 2 Name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ID", "Code", "Name")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "ID")

    /**
     * One string adapter serves both Code and Name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "Code")

    override fun fromJson(reader: JsonReader): FocusJsonModel? {
        var errors: Set<String> = emptySet()
        reader.beginObject()
        var id: Int? = null
        var code: String? = null
        var name: String? = null
        // Set when a key carried null, so the same field is not also reported as missing after the
        // loop.
        var idWasNull = false
        var codeWasNull = false
        var nameWasNull = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping both the name and the value keeps the reader in step for the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A later duplicate key overwrites id, but a recorded null is not removed, so
                    // {"ID":null,"ID":3} still throws.
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        errors = ClusterCallbackDispatcher.addUnexpectedNull("ID", "ID", reader, errors)
                        idWasNull = true
                    }
                }
                1 -> {
                    code = stringAdapter.fromJson(reader)
                    if (code == null) {
                        errors = ClusterCallbackDispatcher.addUnexpectedNull("Code", "Code", reader, errors)
                        codeWasNull = true
                    }
                }
                2 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        errors = ClusterCallbackDispatcher.addUnexpectedNull("Name", "Name", reader, errors)
                        nameWasNull = true
                    }
                }
            }
        }
        reader.endObject()
        // True only when ID never appeared, for example in {"Code":"c","Name":"n"}.
        if (!idWasNull && id == null) {
            errors = ClusterCallbackDispatcher.addMissingProperty("ID", "ID", reader, errors)
        }
        if (!codeWasNull && code == null) {
            errors = ClusterCallbackDispatcher.addMissingProperty("Code", "Code", reader, errors)
        }
        if (!nameWasNull && name == null) {
            errors = ClusterCallbackDispatcher.addMissingProperty("Name", "Name", reader, errors)
        }
        // Any entry aborts the read here, so the !! calls below only run with all three fields
        // set.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return FocusJsonModel(id!!, code!!, name!!)
    }

    override fun toJson(writer: JsonWriter, value: FocusJsonModel?) {
        // A null model is not written by this adapter and must go through a nullSafe wrapper
        // instead.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes the three keys in a fixed order, whatever order they were read in.
        writer.beginObject()
        writer.name("ID")
        intAdapter.toJson(writer, value.ID)
        writer.name("Code")
        stringAdapter.toJson(writer, value.code)
        writer.name("Name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FocusJsonModel)"
}
