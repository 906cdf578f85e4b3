/*
 * Reads and writes DeleteAccountJsonModel as a JSON object with a clubs array and a
 * verification_code integer. fromJson matches each key against options, decodes clubs through a
 * list adapter and the code through intAdapter, and gathers null and missing-field errors in
 * failure so that all of them are thrown together as one JsonDataException. toJson writes clubs
 * first, then the code.
 */
package velrato.android.common.domain.api.account.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

/**
 * [JsonAdapter] for [DeleteAccountJsonModel].
 */
class DeleteAccountJsonModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeleteAccountJsonModel>() {

    /**
     * Index order must match the when branches in fromJson: 0 is clubs, 1 is verification_code.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "clubs",
        "verification_code"
    )

    /**
     * Built from the parameterized type List<DeleteAccountClubJsonModel>, so Moshi decodes each
     * element with the adapter it finds for that class. An element error throws out of fromJson at
     * once and does not join failure.
     */
    private val listOfNullableEAdapter: JsonAdapter<List<DeleteAccountClubJsonModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                DeleteAccountClubJsonModel::class.java
            ),
            emptySet(),
            "clubs"
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "verification_code")

    override fun fromJson(reader: JsonReader): DeleteAccountJsonModel {
        reader.beginObject()

        var clubs: List<DeleteAccountClubJsonModel>? = null
        var verification_code: Int? = null

        // set0 and set1 mark a field that was present but null, so the missing-property check
        // below adds no second error for it.
        var set0 = false
        var set1 = false
        var failure: Set<String> = emptySet()
        while (reader.hasNext()) {
            // Unknown keys (-1) are skipped with their values. A repeated key keeps the last
            // value, so a second clubs array replaces the first one whole.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    val value = listOfNullableEAdapter.fromJson(reader)
                    if (value == null) {
                        failure = ClusterCallbackDispatcher.addUnexpectedNullError("clubs", "clubs", reader, failure)
                        set0 = true

                        continue
                    }
                    clubs = value
                }

                1 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        failure = ClusterCallbackDispatcher.addUnexpectedNullError("verification_code", "verification_code", reader, failure)
                        set1 = true

                        continue
                    }
                    verification_code = value
                }
            }
        }

        reader.endObject()

        // Example: {"clubs":[]} passes with an empty list for clubs but adds a missing error for
        // verification_code. An empty array is not null here.
        if (clubs == null && !set0) {
            failure = ClusterCallbackDispatcher.addMissingPropertyError("clubs", "clubs", reader, failure)
        }

        if (verification_code == null && !set1) {
            failure = ClusterCallbackDispatcher.addMissingPropertyError("verification_code", "verification_code", reader, failure)
        }

        if (failure.isNotEmpty()) {
            throw JsonDataException(failure.joinToString("\n"))
        }

        // The non-null assertions rely on the checks above having put an entry in failure for any
        // field still null.
        return DeleteAccountJsonModel(
            clubs!!,
            verification_code!!
        )
    }

    /**
     * A null value throws instead of writing JSON null; wrapping the adapter with nullSafe()
     * handles null before this call.
     */
    override fun toJson(writer: JsonWriter, value: DeleteAccountJsonModel?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("clubs")
        listOfNullableEAdapter.toJson(writer, value.clubs)

        writer.name("verification_code")
        intAdapter.toJson(writer, value.verification_code)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DeleteAccountJsonModel)"
}
