/*
 * Reads and writes the JSON object for FlexibleScheduleFilterJsonModel. The keys activities,
 * categories and staff_members map to three list properties, each through a list adapter obtained
 * from the Moshi instance. fromJson walks the object once and skips unknown keys. It gathers read
 * errors into one set and throws them together, and it tracks which keys appeared in a bit mask
 * that chooses between the plain constructor and the default-filling one. toJson always writes all
 * three keys in the same order.
 */
package velrato.android.common.domain.api.scheduleflexible.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

import kotlin.jvm.internal.DefaultConstructorMarker

class FlexibleScheduleFilterJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<FlexibleScheduleFilterJsonModel>() {
    /**
     * selectName returns the position of a key in this list, so the order here must match the 0, 1
     * and 2 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf<String>("activities", "categories", "staff_members"))

    private val activitiesAdapter: JsonAdapter<List<FlexibleScheduleFilterActivityJsonModel>> = moshi.adapter<List<FlexibleScheduleFilterActivityJsonModel>>(Types.newParameterizedType(List::class.java, FlexibleScheduleFilterActivityJsonModel::class.java), emptySet(), "activities")

    private val categoriesAdapter: JsonAdapter<List<FlexibleScheduleCategoryJsonModel>> = moshi.adapter<List<FlexibleScheduleCategoryJsonModel>>(Types.newParameterizedType(List::class.java, FlexibleScheduleCategoryJsonModel::class.java), emptySet(), "categories")

    private val staffMembersAdapter: JsonAdapter<List<FlexibleScheduleEventInstructorJsonModel>> = moshi.adapter<List<FlexibleScheduleEventInstructorJsonModel>>(Types.newParameterizedType(List::class.java, FlexibleScheduleEventInstructorJsonModel::class.java), emptySet(), "staff_members")

    override fun toString(): String = "GeneratedJsonAdapter(FlexibleScheduleFilterJsonModel)"

    override fun fromJson(reader: JsonReader): FlexibleScheduleFilterJsonModel? {
        // Errors are collected rather than thrown one at a time, so that a single exception can
        // report every bad list at once.
        var errors = setOf<String>()
        reader.beginObject()

        // Each cleared bit marks a property that was present in the JSON.
        var mask0 = -1
        var activities: List<FlexibleScheduleFilterActivityJsonModel>? = null
        var categories: List<FlexibleScheduleCategoryJsonModel>? = null
        var staffMembers: List<FlexibleScheduleEventInstructorJsonModel>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are skipped together with their whole value, so extra
                    // fields in the JSON do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val it = activitiesAdapter.fromJson(reader)
                    if (it != null) {
                        activities = it
                    } else {
                        // A key that is present but holds null is an error; the set returned here
                        // replaces errors and is checked only after the object is closed.
                        errors = ClusterCallbackDispatcher.addJsonReadError("activities", "activities", reader, errors)
                    }
                    // Bit 0 belongs to activities, bit 1 (0x2) to categories and bit 2 (0x4) to
                    // staffMembers, matching the constructor's parameter positions.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    val it = categoriesAdapter.fromJson(reader)
                    if (it != null) {
                        categories = it
                    } else {
                        errors = ClusterCallbackDispatcher.addJsonReadError("categories", "categories", reader, errors)
                    }
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    val it = staffMembersAdapter.fromJson(reader)
                    if (it != null) {
                        staffMembers = it
                    } else {
                        errors = ClusterCallbackDispatcher.addJsonReadError("staff_members", "staff_members", reader, errors)
                    }
                    mask0 = mask0 and 0x4.inv()
                }
            }
        }

        reader.endObject()

        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString(separator = "\n"))
        }

        // -8 is -1 with its three low bits cleared, which means every key was seen. For example,
        // JSON with only activities leaves mask0 at -2, so categories and staffMembers go through
        // the default path.
        return if (mask0 == -8) {
            FlexibleScheduleFilterJsonModel(
                activities as List<FlexibleScheduleFilterActivityJsonModel>,
                categories as List<FlexibleScheduleCategoryJsonModel>,
                staffMembers as List<FlexibleScheduleEventInstructorJsonModel>
            )
        } else {
            // Properties missing from the JSON take the constructor's default values.
            val defaultConstructor = FlexibleScheduleFilterJsonModel::class.java.getDeclaredConstructor(List::class.java, List::class.java, List::class.java, Integer.TYPE, DefaultConstructorMarker::class.java)
            // The set bits of the mask tell this constructor which parameters to replace with
            // their defaults, and the trailing null fills the DefaultConstructorMarker slot.
            defaultConstructor.newInstance(*arrayOf<Any?>(activities, categories, staffMembers, mask0, null))
        }
    }

    override fun toJson(writer: JsonWriter, value_: FlexibleScheduleFilterJsonModel?) {
        if (value_ == null) {
            // This adapter cannot write null; callers that may hold null need the nullSafe wrapper
            // named in the message.
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("activities")
        activitiesAdapter.toJson(writer, value_.activities)
        writer.name("categories")
        categoriesAdapter.toJson(writer, value_.categories)
        writer.name("staff_members")
        staffMembersAdapter.toJson(writer, value_.staff_members)
        writer.endObject()
    }
}
