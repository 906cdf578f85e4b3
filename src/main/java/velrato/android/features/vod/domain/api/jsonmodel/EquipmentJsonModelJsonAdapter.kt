/*
 * Converts between JSON objects and EquipmentJsonModel with Moshi's streaming reader and writer.
 * fromJson accepts keys in any order, matches them against options and skips unknown ones. Each
 * value goes to an int, string or nullable-int adapter, built once from the Moshi instance in the
 * constructor. Null and absent required fields are collected in errors and thrown together as one
 * JsonDataException after the object closes, so a caller sees every problem at once. toJson writes
 * all four keys in a fixed order and rejects a null model.
 */
package velrato.android.features.vod.domain.api.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

class EquipmentJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<EquipmentJsonModel>() {

    /**
     * Key order fixes the indexes selectName returns (0 ID, 1 Code, 2 Name, 3 Quantity), so
     * reordering it means changing the when branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ID", "Code", "Name", "Quantity")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "ID")

    /**
     * One string adapter serves both Code and Name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "Code")

    /**
     * Int::class.javaObjectType asks for the boxed Integer type, so a JSON null in Quantity comes
     * back as null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "Quantity")

    override fun fromJson(reader: JsonReader): EquipmentJsonModel? {
        var errors: Set<String> = emptySet()
        reader.beginObject()
        var id: Int? = null
        var code: String? = null
        var name: String? = null
        var quantity: Int? = null
        // The WasNull flags stop a field that was explicitly null from also being reported as
        // missing after the loop.
        var idWasNull = false
        var codeWasNull = false
        var nameWasNull = false
        // mask stays -1 unless a Quantity key is read, even one holding null, and then becomes -9;
        // the return step uses it to tell an absent Quantity from a present one.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For an unknown key both the name and the value must be skipped, or the
                    // reader would be out of step at the next hasNext.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier value, but an earlier null stays in
                    // errors and idWasNull stays true, so {"ID":null,"ID":5} still fails.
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
                3 -> {
                    quantity = nullableIntAdapter.fromJson(reader)
                    mask = -9
                }
            }
        }
        reader.endObject()
        // Reached only when the key never appeared, e.g. {"Code":"a","Name":"b"} adds a
        // missing-property entry for ID.
        if (!idWasNull && id == null) {
            errors = ClusterCallbackDispatcher.addMissingProperty("ID", "ID", reader, errors)
        }
        if (!codeWasNull && code == null) {
            errors = ClusterCallbackDispatcher.addMissingProperty("Code", "Code", reader, errors)
        }
        if (!nameWasNull && name == null) {
            errors = ClusterCallbackDispatcher.addMissingProperty("Name", "Name", reader, errors)
        }
        // Throwing here, before the constructor call, guarantees that id, code and name are
        // non-null, which is what makes the !! below hold.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Without a "Quantity" key the model's default value is used.
        return if (mask == -9) {
            EquipmentJsonModel(id!!, code!!, name!!, quantity)
        } else {
            EquipmentJsonModel(id!!, code!!, name!!)
        }
    }

    /**
     * Quantity is written even when null, and the keys go out in the same order that options lists
     * them.
     */
    override fun toJson(writer: JsonWriter, value: EquipmentJsonModel?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ID")
        intAdapter.toJson(writer, value.ID)
        writer.name("Code")
        stringAdapter.toJson(writer, value.code)
        writer.name("Name")
        stringAdapter.toJson(writer, value.name)
        writer.name("Quantity")
        nullableIntAdapter.toJson(writer, value.quantity)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EquipmentJsonModel)"
}
