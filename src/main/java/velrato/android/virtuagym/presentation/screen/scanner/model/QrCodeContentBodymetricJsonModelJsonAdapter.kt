/*
 * Converts QrCodeContentBodymetricJsonModel to and from JSON with Moshi. Unlike the other adapters
 * here, fromJson treats an explicit null for typ or val as an error. It collects such errors while
 * reading the whole object and then throws one JsonDataException that lists them. Missing keys
 * keep the model defaults, and val_u may be null.
 */
package velrato.android.virtuagym.presentation.screen.scanner.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

class QrCodeContentBodymetricJsonModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<QrCodeContentBodymetricJsonModel>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("typ", "val", "val_u")

    private val typeAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "typ"
    )

    /**
     * Uses the primitive float type because val is a non-null Float in the model.
     */
    private val valueAdapter: JsonAdapter<Float> = moshi.adapter(
        Float::class.javaPrimitiveType, emptySet(), "val"
    )

    private val valueUnitAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "val_u"
    )

    override fun fromJson(reader: JsonReader): QrCodeContentBodymetricJsonModel {

        reader.beginObject()

        // Starts at the model's default so a missing "typ" yields ""
        var type: String? = ""
        // A missing "val" leaves 0f, the model default.
        var value = 0f
        var valueUnit: String? = null

        // Errors are gathered here rather than thrown at once, so reading can finish the object
        // and report every null field together.
        var error: Set<String> = emptySet()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = typeAdapter.fromJson(reader)
                    if (type == null) {
                        // The returned set replaces error; type stays null here, which is why the
                        // throw below must run before the cast.
                        error = ClusterCallbackDispatcher.addUnexpectedNullError("typ", "typ", reader, error)
                    }
                }
                1 -> {
                    val valueNn = valueAdapter.fromJson(reader)
                    if (valueNn == null) {
                        error = ClusterCallbackDispatcher.addUnexpectedNullError("val_", "val", reader, error)
                    } else {
                        value = valueNn
                    }
                }
                2 -> valueUnit = valueUnitAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Thrown only after endObject, with the errors joined one per line.
        if (error.isNotEmpty()) {
            throw JsonDataException(error.joinToString("\n"))
        }

        // type is non-null here because it starts as "" and becomes null only in the branch that
        // also fills error. Example: {"val":1.5} gives typ "", val 1.5 and val_u null, while
        // {"typ":null} throws.
        return QrCodeContentBodymetricJsonModel(
            typ = type as String,
            `val` = value,
            val_u = valueUnit
        )
    }

    override fun toJson(writer: JsonWriter, value: QrCodeContentBodymetricJsonModel?) {
        // A null model is refused; wrap this adapter with nullSafe() to write it as JSON null.
        if (value == null) {
            throw KotlinNullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("typ")
        typeAdapter.toJson(writer, value.typ)
        writer.name("val")
        valueAdapter.toJson(writer, value.`val`)
        writer.name("val_u")
        valueUnitAdapter.toJson(writer, value.val_u)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(QrCodeContentBodymetricJsonModel)"
    }
}
