/*
 * Reads and writes ElraLorPutRequestBody as a JSON object with Moshi, keeping one delegate adapter
 * per field type, and some of these are shared by several fields. fromJson walks the object once,
 * matching each name against the options table by index. It then checks the four required fields
 * goal, difficulty, privacy and duration, and throws a single JsonDataException that lists every
 * problem found. toJson writes all eleven keys in a fixed order through the same delegate adapters
 * used for reading.
 */
package velrato.android.activity_core.domain.api.elralor.requestbody

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.elralor.Privacy
import velrato.android.common.domain.model.difficulty.Difficulty
import velrato.android.common.domain.model.goal.Goal
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher
import kotlin.KotlinNullPointerException

class ElraLorPutRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<ElraLorPutRequestBody>() {
    /**
     * The index of each name here is the branch number in fromJson's when. Inserting or reordering
     * a name shifts every later branch, so both places must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "goal", "difficulty",
            "privacy", "duration", "description", "equipmentKeys", "daysWithActivities",
            "thumbnail", "dayNames", "clubId")
    /**
     * Shared by name, description and thumbnail.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")
    private val goalAdapter: JsonAdapter<Goal> = moshi.adapter(Goal::class.java, emptySet(), "goal")
    private val difficultyAdapter: JsonAdapter<Difficulty> = moshi.adapter(Difficulty::class.java, emptySet(), "difficulty")
    private val privacyAdapter: JsonAdapter<Privacy> = moshi.adapter(Privacy::class.java, emptySet(), "privacy")
    private val durationAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "duration")
    /**
     * Shared by equipmentKeys and dayNames. Types.newParameterizedType builds List<String>,
     * because a Class alone carries no element type.
     */
    private val stringListAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "equipmentKeys")
    /**
     * The nested parameterized type matches the List<List<Activity>> field, so each inner list is
     * read with Moshi's Activity adapter.
     */
    private val daysWithActivitiesAdapter: JsonAdapter<List<List<Activity>>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(List::class.java, Activity::class.java)), emptySet(), "daysWithActivities")
    /**
     * javaObjectType requests the boxed Long, so clubId can come back as null; Long::class.java,
     * as used by durationAdapter, is the primitive long type.
     */
    private val clubIdAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "clubId")

    override fun toString(): String = "GeneratedJsonAdapter(ElraLorPutRequestBody)"

    /**
     * Every field starts as null and is filled when its name appears. The input may therefore list
     * keys in any order, and a repeated name keeps its last value.
     */
    override fun fromJson(reader: JsonReader): ElraLorPutRequestBody {
        var _errors: Set<String> = emptySet()
        reader.beginObject()
        var name: String? = null
        var goal: Goal? = null
        var difficulty: Difficulty? = null
        var privacy: Privacy? = null
        var duration: Long? = null
        var description: String? = null
        var equipmentKeys: List<String>? = null
        var daysWithActivities: List<List<Activity>>? = null
        var thumbnail: String? = null
        var dayNames: List<String>? = null
        var clubId: Long? = null
        // These flags separate a required field sent as explicit null, which is reported while
        // reading, from one never sent, which is reported after endObject. This way each field is
        // reported once.
        var goalWasNull = false
        var difficultyWasNull = false
        var privacyWasNull = false
        var durationWasNull = false
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = this.stringAdapter.fromJson(reader)
                }

                1 -> {
                    goal = this.goalAdapter.fromJson(reader)
                    // A null result is recorded, but reading continues, so the later fields are
                    // still checked.
                    if (goal == null) {
                        _errors = ClusterCallbackDispatcher.addJsonReadError("goal", "goal", reader, _errors)
                        goalWasNull = true
                    }
                }

                2 -> {
                    difficulty = this.difficultyAdapter.fromJson(reader)
                    if (difficulty == null) {
                        _errors = ClusterCallbackDispatcher.addJsonReadError("difficulty", "difficulty", reader, _errors)
                        difficultyWasNull = true
                    }
                }

                3 -> {
                    privacy = this.privacyAdapter.fromJson(reader)
                    if (privacy == null) {
                        _errors = ClusterCallbackDispatcher.addJsonReadError("privacy", "privacy", reader, _errors)
                        privacyWasNull = true
                    }
                }

                4 -> {
                    duration = this.durationAdapter.fromJson(reader)
                    if (duration == null) {
                        _errors = ClusterCallbackDispatcher.addJsonReadError("duration", "duration", reader, _errors)
                        durationWasNull = true
                    }
                }

                5 -> {
                    description = this.stringAdapter.fromJson(reader)
                }

                6 -> {
                    equipmentKeys = this.stringListAdapter.fromJson(reader)
                }

                7 -> {
                    daysWithActivities = this.daysWithActivitiesAdapter.fromJson(reader)
                }

                8 -> {
                    thumbnail = this.stringAdapter.fromJson(reader)
                }

                9 -> {
                    dayNames = this.stringListAdapter.fromJson(reader)
                }

                10 -> {
                    clubId = this.clubIdAdapter.fromJson(reader)
                }
            }
        }

        reader.endObject()
        // Only a required field that never appeared gets the parse-error entry, because
        // goalWasNull blocks a second report for an explicit null.
        if (!goalWasNull && goal == null) {
            _errors = ClusterCallbackDispatcher.addJsonParseError("goal", "goal", reader, _errors)
        }

        if (!difficultyWasNull && difficulty == null) {
            _errors = ClusterCallbackDispatcher.addJsonParseError("difficulty", "difficulty", reader, _errors)
        }

        if (!privacyWasNull && privacy == null) {
            _errors = ClusterCallbackDispatcher.addJsonParseError("privacy", "privacy", reader, _errors)
        }

        if (!durationWasNull && duration == null) {
            _errors = ClusterCallbackDispatcher.addJsonParseError("duration", "duration", reader, _errors)
        }

        // All recorded problems are joined with newlines into one exception; an object lacking
        // both goal and privacy reports both. The !! assertions below rely on every null required
        // field having added an entry to _errors.
        if (_errors.isNotEmpty()) {
            throw JsonDataException(_errors.joinToString("\n"))
        } else {
            return ElraLorPutRequestBody(name, goal!!, difficulty!!, privacy!!, duration!!, description, equipmentKeys, daysWithActivities, thumbnail, dayNames, clubId)
        }
    }

    /**
     * A null value is refused instead of being written as JSON null; callers that need null
     * support wrap the adapter with nullSafe(), as the message says.
     */
    override fun toJson(writer: JsonWriter, value: ElraLorPutRequestBody?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Every key is written, nullable ones included, in the same order as options, although
            // reading does not depend on that order.
            writer.beginObject()
            writer.name("name")
            this.stringAdapter.toJson(writer, value.name)
            writer.name("goal")
            this.goalAdapter.toJson(writer, value.goal)
            writer.name("difficulty")
            this.difficultyAdapter.toJson(writer, value.difficulty)
            writer.name("privacy")
            this.privacyAdapter.toJson(writer, value.privacy)
            writer.name("duration")
            this.durationAdapter.toJson(writer, value.duration)
            writer.name("description")
            this.stringAdapter.toJson(writer, value.description)
            writer.name("equipmentKeys")
            this.stringListAdapter.toJson(writer, value.equipmentKeys)
            writer.name("daysWithActivities")
            this.daysWithActivitiesAdapter.toJson(writer, value.daysWithActivities)
            writer.name("thumbnail")
            this.stringAdapter.toJson(writer, value.thumbnail)
            writer.name("dayNames")
            this.stringListAdapter.toJson(writer, value.dayNames)
            writer.name("clubId")
            this.clubIdAdapter.toJson(writer, value.clubId)
            writer.endObject()
        }
    }
}
