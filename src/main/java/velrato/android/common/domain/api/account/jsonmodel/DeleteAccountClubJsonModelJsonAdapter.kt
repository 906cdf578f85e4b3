/*
 * Reads and writes DeleteAccountClubJsonModel as a JSON object with club_id and club_name.
 * fromJson matches each key against options, decodes it with intAdapter or stringAdapter, and
 * gathers null and missing-field errors in failure so that all of them are thrown together as one
 * JsonDataException. toJson writes both fields in a fixed order.
 */
package velrato.android.common.domain.api.account.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

/**
 * [JsonAdapter] for [DeleteAccountClubJsonModel].
 */
class DeleteAccountClubJsonModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeleteAccountClubJsonModel>() {

    /**
     * Index order must match the when branches in fromJson: 0 is club_id, 1 is club_name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "club_id",
        "club_name"
    )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "club_id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "club_name")

    override fun fromJson(reader: JsonReader): DeleteAccountClubJsonModel {
        reader.beginObject()

        var club_id: Int? = null
        var club_name: String? = null

        // set0 and set1 mark a field that was present but null, so the missing-property check
        // below adds no second error for it.
        var set0 = false
        var set1 = false
        var failure: Set<String> = emptySet()
        while (reader.hasNext()) {
            // selectName gives -1 for a key not in options, and that key and its value are
            // skipped. A repeated key overwrites the earlier value, so {"club_id":1,"club_id":2}
            // yields 2.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        failure = ClusterCallbackDispatcher.addUnexpectedNullError("club_id", "club_id", reader, failure)
                        set0 = true

                        continue
                    }
                    club_id = value
                }

                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        failure = ClusterCallbackDispatcher.addUnexpectedNullError("club_name", "club_name", reader, failure)
                        set1 = true

                        continue
                    }
                    club_name = value
                }
            }
        }

        reader.endObject()

        // Example: {"club_name":null} gives a null error for club_name and a missing error for
        // club_id, joined by a newline in the thrown message.
        if (club_id == null && !set0) {
            failure = ClusterCallbackDispatcher.addMissingPropertyError("club_id", "club_id", reader, failure)
        }


        if (club_name == null && !set1) {
            failure = ClusterCallbackDispatcher.addMissingPropertyError("club_name", "club_name", reader, failure)
        }

        if (failure.isNotEmpty()) {
            throw JsonDataException(failure.joinToString("\n"))
        }

        // The non-null assertions rely on the checks above having put an entry in failure for any
        // field still null.
        return DeleteAccountClubJsonModel(
            club_id!!,
            club_name!!
        )
    }

    /**
     * A null value throws instead of writing JSON null; wrapping the adapter with nullSafe()
     * handles null before this call.
     */
    override fun toJson(writer: JsonWriter, value: DeleteAccountClubJsonModel?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("club_id")
        intAdapter.toJson(writer, value.club_id)

        writer.name("club_name")
        stringAdapter.toJson(writer, value.club_name)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DeleteAccountClubJsonModel)"
}
