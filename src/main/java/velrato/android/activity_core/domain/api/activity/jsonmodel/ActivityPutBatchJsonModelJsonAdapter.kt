/*
 * Converts ActivityPutBatchJsonModel to and from a JSON object with activities and errors arrays,
 * passing each list to a Moshi list adapter. fromJson reads every key before deciding anything:
 * explicit nulls go into nullErrors and each key seen is recorded in mask0. Only after endObject
 * does it either throw all gathered null errors at once or build the model. A missing key falls
 * back to an empty list, while a key present with a null value is always an error.
 */
package velrato.android.activity_core.domain.api.activity.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

import kotlin.KotlinNullPointerException

/**
 * [com.squareup.moshi.JsonAdapter] for [ActivityPutBatchJsonModel].
 */
class ActivityPutBatchJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<ActivityPutBatchJsonModel>() {
    /**
     * A name's position in this list is the number selectName returns: 0 for activities, 1 for
     * errors, and -1 for anything else, which is skipped.
     */
    val options: JsonReader.Options = JsonReader.Options.of("activities", "errors")

    val activitiesAdapter: JsonAdapter<List<ActivityPutBatchActivityJsonModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, ActivityPutBatchActivityJsonModel::class.java), emptySet(), "activities")

    val errorsAdapter: JsonAdapter<List<ActivityPutBatchErrorJsonModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, ActivityPutBatchErrorJsonModel::class.java), emptySet(), "errors")

    override fun fromJson(reader: JsonReader): ActivityPutBatchJsonModel? {
        // Errors are collected here instead of thrown at once, so one exception lists every null
        // field of the object, joined by newlines.
        var nullErrors: Set<JsonDataException> = emptySet()
        reader.beginObject()
        var mask0 = -1
        var activities: List<ActivityPutBatchActivityJsonModel>? = null
        var errors: List<ActivityPutBatchErrorJsonModel>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = activitiesAdapter.fromJson(reader)
                    if (value == null) {
                        // The mask bit below is still cleared; the object then ends in the throw
                        // after endObject, so the mask value no longer matters.
                        nullErrors = ClusterCallbackDispatcher.addUnexpectedNull("activities", "activities", reader, nullErrors)
                    } else {
                        activities = value
                    }
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    val value = errorsAdapter.fromJson(reader)
                    if (value == null) {
                        nullErrors = ClusterCallbackDispatcher.addUnexpectedNull("errors", "errors", reader, nullErrors)
                    } else {
                        errors = value
                    }
                    mask0 = mask0 and 0x2.inv()
                }
            }
        }
        reader.endObject()
        if (nullErrors.size != 0) {
            throw JsonDataException(nullErrors.joinToString("\n"))
        }
        return if (mask0 == -4) {
            // Both keys were seen and neither was null, since any null would already have thrown
            // above, so the assertions cannot fail. A key sent twice, first as null and then as a
            // list, still throws because its error stays in the set.
            ActivityPutBatchJsonModel(activities!!, errors!!)
        } else {
            ActivityPutBatchJsonModel(
                    activities = activities ?: kotlin.collections.emptyList(),
                    errors = errors ?: kotlin.collections.emptyList()
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ActivityPutBatchJsonModel?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("activities")
        activitiesAdapter.toJson(writer, value.activities)
        writer.name("errors")
        errorsAdapter.toJson(writer, value.errors)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ActivityPutBatchJsonModel)"
    }
}
