/*
 * Converts QrCodeContentActivityJsonModel to and from JSON by hand with Moshi. It matches each key
 * against a fixed options table by index and hands each value to an adapter for its type. Five
 * adapters cover nine fields, so fields of the same type share one adapter. Reading never rejects
 * a null or missing field, and any key left out stays null in the built model.
 */
package velrato.android.virtuagym.presentation.screen.scanner.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class QrCodeContentActivityJsonModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<QrCodeContentActivityJsonModel>() {

    /**
     * These indices must match the when branches in fromJson, where 0 is id and 8 is wei_u;
     * reordering this list without the branches would store values in the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "cal", "dur", "dis", "dis_u", "sts", "sts_t", "wei", "wei_u")

    /**
     * Shared by id and dur, both nullable Long.
     */
    private val idAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType, emptySet(), "id"
    )

    /**
     * Shared by cal and sts_t.
     */
    private val calAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "cal"
    )

    private val disAdapter: JsonAdapter<Float?> = moshi.adapter(
        Float::class.javaObjectType, emptySet(), "dis"
    )

    private val disUnitAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "dis_u"
    )

    /**
     * One List<Int> adapter serves both sts and wei.
     */
    private val listAdapter: JsonAdapter<List<Int>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Int::class.javaObjectType
            ),
            emptySet(),
            "sts"
        )

    override fun fromJson(reader: JsonReader): QrCodeContentActivityJsonModel {

        reader.beginObject()

        var id: Long? = null
        var cal: Int? = null
        var dur: Long? = null
        var dis: Float? = null
        var disUnit: String? = null
        var sts: List<Int>? = null
        var stsT: Int? = null
        var wei: List<Int>? = null
        var weiUnit: String? = null

        while (reader.hasNext()) {
            // selectName returns -1 for a key not in options, and both the name and its whole
            // value are skipped, so unknown keys are ignored even when they hold nested objects.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = idAdapter.fromJson(reader)
                1 -> cal = calAdapter.fromJson(reader)
                // dur reuses the Long adapter, so it must stay the same type as id.
                2 -> dur = idAdapter.fromJson(reader)
                3 -> dis = disAdapter.fromJson(reader)
                4 -> disUnit = disUnitAdapter.fromJson(reader)
                5 -> sts = listAdapter.fromJson(reader)
                6 -> stsT = calAdapter.fromJson(reader)
                7 -> wei = listAdapter.fromJson(reader)
                8 -> weiUnit = disUnitAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // For example, {"id":5,"x":[1],"dur":30} gives id 5 and dur 30, skips x, and leaves the
        // other seven fields null; a repeated key keeps its last value.
        return QrCodeContentActivityJsonModel(
            id = id,
            cal = cal,
            dur = dur,
            dis = dis,
            dis_u = disUnit,
            sts = sts,
            sts_t = stsT,
            wei = wei,
            wei_u = weiUnit
        )
    }

    override fun toJson(writer: JsonWriter, value: QrCodeContentActivityJsonModel?) {
        // A null model is refused rather than written as JSON null; callers that need that must
        // wrap this adapter with nullSafe().
        if (value == null) {
            throw KotlinNullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Each of the nine names is passed to the writer in fixed order, even for null values,
        // through the same shared adapters used for reading.
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("cal")
        calAdapter.toJson(writer, value.cal)
        writer.name("dur")
        idAdapter.toJson(writer, value.dur)
        writer.name("dis")
        disAdapter.toJson(writer, value.dis)
        writer.name("dis_u")
        disUnitAdapter.toJson(writer, value.dis_u)
        writer.name("sts")
        listAdapter.toJson(writer, value.sts)
        writer.name("sts_t")
        calAdapter.toJson(writer, value.sts_t)
        writer.name("wei")
        listAdapter.toJson(writer, value.wei)
        writer.name("wei_u")
        disUnitAdapter.toJson(writer, value.wei_u)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(QrCodeContentActivityJsonModel)"
    }
}
