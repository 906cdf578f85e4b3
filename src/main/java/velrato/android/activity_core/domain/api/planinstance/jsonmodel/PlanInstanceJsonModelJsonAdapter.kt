/*
 * Converts PlanInstanceJsonModel to and from JSON with Moshi. The five required Long fields share
 * one Long delegate, and the optional deleted flag uses a Boolean delegate. fromJson collects null
 * reads and absent required keys into an error set and throws one JsonDataException listing them
 * after the object closes. Otherwise it builds the model and applies deleted only when that key
 * was present, so the constructor default of false stays in place when it was not. toJson writes
 * all six fields in a fixed order.
 */
package velrato.android.activity_core.domain.api.planinstance.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

class PlanInstanceJsonModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PlanInstanceJsonModel>() {
    /**
     * The positions here match the when branches in fromJson: 0 is plan_instance_id and 5 is
     * deleted.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "plan_instance_id",
            "user_id",
            "plan_id",
            "start_date",
            "end_date",
            "deleted",
        )

    /**
     * This adapter is shared by all five Long fields, even though it is looked up under the
     * plan_instance_id name.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.javaPrimitiveType,
            emptySet(),
            "plan_instance_id",
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType,
            emptySet(),
            "deleted",
        )

    override fun fromJson(reader: JsonReader): PlanInstanceJsonModel {
        var plan_instance_id: Long? = null
        // A missing flag marks a key that was present but read as null, which stops the
        // end-of-object checks from reporting that key twice.
        var missingPlanInstanceId = false
        var user_id: Long? = null
        var missingUserId = false
        var plan_id: Long? = null
        var missingPlanId = false
        var start_date: Long? = null
        var missingStartDate = false
        var end_date: Long? = null
        var missingEndDate = false
        // deleted has a default, so it has no missing flag; deleted_set records instead whether
        // the key appeared at all.
        var deleted: Boolean? = null
        var deleted_set: Boolean = false
        var errors: Set<String> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    plan_instance_id =
                        longAdapter.fromJson(reader) ?: run {
                            missingPlanInstanceId = true
                            errors = ClusterCallbackDispatcher.addJsonReadError("plan_instance_id", "plan_instance_id", reader, errors)
                            continue
                        }
                }
                1 -> {
                    user_id =
                        longAdapter.fromJson(reader) ?: run {
                            missingUserId = true
                            errors = ClusterCallbackDispatcher.addJsonReadError("user_id", "user_id", reader, errors)
                            continue
                        }
                }
                2 -> {
                    plan_id =
                        longAdapter.fromJson(reader) ?: run {
                            missingPlanId = true
                            errors = ClusterCallbackDispatcher.addJsonReadError("plan_id", "plan_id", reader, errors)
                            continue
                        }
                }
                3 -> {
                    start_date =
                        longAdapter.fromJson(reader) ?: run {
                            missingStartDate = true
                            errors = ClusterCallbackDispatcher.addJsonReadError("start_date", "start_date", reader, errors)
                            continue
                        }
                }
                4 -> {
                    end_date =
                        longAdapter.fromJson(reader) ?: run {
                            missingEndDate = true
                            errors = ClusterCallbackDispatcher.addJsonReadError("end_date", "end_date", reader, errors)
                            continue
                        }
                }
                5 -> {
                    // A null deleted value records a read error but still sets deleted_set. The
                    // error set is then non-empty, so fromJson throws before deleted!! below can
                    // run on null.
                    val deletedValue = booleanAdapter.fromJson(reader)
                    if (deletedValue == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("deleted", "deleted", reader, errors)
                    } else {
                        deleted = deletedValue
                    }
                    deleted_set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent required keys are reported here. deleted has no such check because the model
        // supplies a default.
        if (plan_instance_id == null && !missingPlanInstanceId) {
            errors = ClusterCallbackDispatcher.addJsonParseError("plan_instance_id", "plan_instance_id", reader, errors)
        }
        if (user_id == null && !missingUserId) {
            errors = ClusterCallbackDispatcher.addJsonParseError("user_id", "user_id", reader, errors)
        }
        if (plan_id == null && !missingPlanId) {
            errors = ClusterCallbackDispatcher.addJsonParseError("plan_id", "plan_id", reader, errors)
        }
        if (start_date == null && !missingStartDate) {
            errors = ClusterCallbackDispatcher.addJsonParseError("start_date", "start_date", reader, errors)
        }
        if (end_date == null && !missingEndDate) {
            errors = ClusterCallbackDispatcher.addJsonParseError("end_date", "end_date", reader, errors)
        }

        val isExceptionThrown = errors.isNotEmpty()

        return if (isExceptionThrown) {
            // Every message goes into one exception. For example, {"plan_id":1} gives four parse
            // errors, one for each of the other Long keys.
            throw JsonDataException(errors.joinToString("\n"))
        } else {
            // deleted is left out of the constructor call, so the default of false applies first.
            val result =
                PlanInstanceJsonModel(
                    plan_instance_id = plan_instance_id!!,
                    user_id = user_id!!,
                    plan_id = plan_id!!,
                    start_date = start_date!!,
                    end_date = end_date!!,
                )
            // The default is overridden only when the key was seen. For example, "deleted":true
            // yields true, while an absent key keeps false.
            if (deleted_set) {
                result.deleted = deleted!!
            }
            result
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: PlanInstanceJsonModel?,
    ) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("plan_instance_id")
        longAdapter.toJson(writer, value_.plan_instance_id)
        writer.name("user_id")
        longAdapter.toJson(writer, value_.user_id)
        writer.name("plan_id")
        longAdapter.toJson(writer, value_.plan_id)
        writer.name("start_date")
        longAdapter.toJson(writer, value_.start_date)
        writer.name("end_date")
        longAdapter.toJson(writer, value_.end_date)
        writer.name("deleted")
        // deleted is always written, including when it holds the default false.
        booleanAdapter.toJson(writer, value_.deleted)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PlanInstanceJsonModel)"
}
