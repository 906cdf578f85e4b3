/*
 * Converts between ScheduleFilterJsonModel and a JSON object holding four lists, each handled by a
 * Moshi list adapter built once in the constructor. fromJson hands each known key to its adapter,
 * records null results as errors, and clears one mask bit for each key it sees. After the object
 * closes it throws once for all errors, then uses the plain constructor if all four keys appeared
 * and the reflective default-argument constructor otherwise. toJson always writes all four keys in
 * a fixed order.
 */
package velrato.android.common.domain.api.schedule.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

class ScheduleFilterJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<ScheduleFilterJsonModel>() {
    /**
     * selectName returns indexes in this order, so branches 0 to 3 in fromJson must stay aligned
     * with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("locations", "instructors", "activities", "schedules")

    /**
     * Built from a parameterized List type so Moshi resolves the element adapter; the string is
     * the property name given at lookup.
     */
    private val locationsAdapter: JsonAdapter<List<ScheduleFilterLocationJsonModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, ScheduleFilterLocationJsonModel::class.java),
                kotlin.collections.emptySet(), "locations")

    private val instructorsAdapter: JsonAdapter<List<ScheduleFilterInstructorJsonModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, ScheduleFilterInstructorJsonModel::class.java),
                kotlin.collections.emptySet(), "instructors")

    private val activitiesAdapter: JsonAdapter<List<ScheduleFilterActivityJsonModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, ScheduleFilterActivityJsonModel::class.java),
                kotlin.collections.emptySet(), "activities")

    private val schedulesAdapter: JsonAdapter<List<ScheduleFilterScheduleJsonModel>> = moshi.adapter(Types.newParameterizedType(List::class.java,
                ScheduleFilterScheduleJsonModel::class.java), kotlin.collections.emptySet(), "schedules")

    override fun fromJson(reader: JsonReader): ScheduleFilterJsonModel? {
        // Errors accumulate so that one exception can name every failed key, not just the first.
        var errors = kotlin.collections.emptySet<String>()
        reader.beginObject()
        // All bits start set, and each recognised key clears its bit even when its value is null:
        // locations bit 0, instructors bit 1, activities bit 2, schedules bit 3. The values -2,
        // -3, -5 and -9 below are the complements ~1, ~2, ~4 and ~8.
        var mInitBits: Int = -1
        var locations: List<ScheduleFilterLocationJsonModel>? = null
        var instructors: List<ScheduleFilterInstructorJsonModel>? = null
        var activities: List<ScheduleFilterActivityJsonModel>? = null
        var schedules: List<ScheduleFilterScheduleJsonModel>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    locations = locationsAdapter.fromJson(reader)
                    if (locations == null) {
                        // A null list is recorded rather than thrown, so reading continues to the
                        // end of the object; a repeated key simply overwrites the earlier value.
                        errors = ClusterCallbackDispatcher.addJsonReadError("locations", "locations", reader, errors)
                    }

                    mInitBits = mInitBits and -2
                }
                1 -> {
                    instructors = instructorsAdapter.fromJson(reader)
                    if (instructors == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("instructors", "instructors", reader, errors)
                    }

                    mInitBits = mInitBits and -3
                }
                2 -> {
                    activities = activitiesAdapter.fromJson(reader)
                    if (activities == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("activities", "activities", reader, errors)
                    }

                    mInitBits = mInitBits and -5
                }
                3 -> {
                    schedules = schedulesAdapter.fromJson(reader)
                    if (schedules == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("schedules", "schedules", reader, errors)
                    }

                    mInitBits = mInitBits and -9
                }
            }
        }

        reader.endObject()

        // Every null read added an error, so past this point the -16 branch only sees non-null
        // lists. Example: if only locations and schedules are present, -1 and -2 and -9 gives -10,
        // not -16 (which needs all four low bits clear), so the reflective constructor receives
        // the mask -10 with instructors and activities passed as null.
        if (errors.size != 0) throw JsonDataException(errors.joinToString("\n"))

        // A set bit in mInitBits marks a property absent from the JSON, which then takes its default value.
        return when (mInitBits) {
            -16 -> ScheduleFilterJsonModel(
                locations!!,
                instructors!!,
                activities!!,
                schedules!!
            )
            else -> ScheduleFilterJsonModel::class.java.getDeclaredConstructor(
                List::class.java,
                List::class.java,
                List::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).newInstance(
                locations,
                instructors,
                activities,
                schedules,
                mInitBits,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ScheduleFilterJsonModel?) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("locations")
        locationsAdapter.toJson(writer, value_.locations)

        writer.name("instructors")
        instructorsAdapter.toJson(writer, value_.instructors)

        writer.name("activities")
        activitiesAdapter.toJson(writer, value_.activities)

        writer.name("schedules")
        schedulesAdapter.toJson(writer, value_.schedules)

        writer.endObject()
    }

    /**
     * Identifies this adapter when it is printed, for example in logs.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(ScheduleFilterJsonModel)"
    }
}
