/*
 * Converts the top-level QrContentJsonModel to and from JSON with Moshi. The a and b arrays go to
 * list adapters that Moshi builds from the element classes, so each element is read by the adapter
 * for its class. Unknown keys are skipped, missing keys keep the model defaults, and no field is
 * required.
 */
package velrato.android.virtuagym.presentation.screen.scanner.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class QrContentJsonModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<QrContentJsonModel>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("a", "b", "p")

    private val activitiesAdapter: JsonAdapter<List<QrCodeContentActivityJsonModel>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                QrCodeContentActivityJsonModel::class.java
            ),
            emptySet(),
            "a"
        )

    /**
     * Body-metric elements are read through their own adapter, so a null typ or val inside any
     * element aborts the whole read with JsonDataException.
     */
    private val bodyMetricsAdapter: JsonAdapter<List<QrCodeContentBodymetricJsonModel>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                QrCodeContentBodymetricJsonModel::class.java
            ),
            emptySet(),
            "b"
        )

    private val pageCountAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "p"
    )

    override fun fromJson(reader: JsonReader): QrContentJsonModel {

        reader.beginObject()

        var activities: List<QrCodeContentActivityJsonModel>? = null
        var bodyMetrics: List<QrCodeContentBodymetricJsonModel>? = null
        // Starts at the model's default so a missing "p" yields 0
        var pageCount: Int? = 0

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are skipped entirely.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> activities = activitiesAdapter.fromJson(reader)
                1 -> bodyMetrics = bodyMetricsAdapter.fromJson(reader)
                // An explicit "p":null overrides the 0 default and yields null, because this
                // adapter accepts null.
                2 -> pageCount = pageCountAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // Example: {"a":[],"q":1} gives an empty a, a null b and p 0.
        return QrContentJsonModel(
            a = activities,
            b = bodyMetrics,
            p = pageCount
        )
    }

    override fun toJson(writer: JsonWriter, value: QrContentJsonModel?) {
        // A null model is refused; wrap this adapter with nullSafe() to write it as JSON null.
        if (value == null) {
            throw KotlinNullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("a")
        activitiesAdapter.toJson(writer, value.a)
        writer.name("b")
        bodyMetricsAdapter.toJson(writer, value.b)
        writer.name("p")
        pageCountAdapter.toJson(writer, value.p)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(QrContentJsonModel)"
    }
}
