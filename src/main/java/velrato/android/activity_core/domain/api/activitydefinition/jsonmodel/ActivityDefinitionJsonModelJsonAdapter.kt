/*
 * Converts between JSON objects and ActivityDefinitionJsonModel with Moshi, covering 48 known keys
 * in both directions. fromJson walks the object once. For each key it finds the key's index in
 * options, decodes the value with one of the shared type adapters, and clears that index's bit in
 * one of two masks. Null results for required fields are gathered into a set and thrown together
 * as one JsonDataException after the object ends. If every key was seen, the primary constructor
 * builds the model; otherwise the masks go to the synthetic defaults constructor, so absent fields
 * keep the model's defaults. toJson writes the same keys in the same order, including the renamed
 * order and is_class keys.
 */
package velrato.android.activity_core.domain.api.activitydefinition.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

/**
 * Holds one adapter per value type, built once from the given Moshi instance and reused for every
 * field of that type. All per-parse state lives in fromJson's locals, not in fields of this class.
 */
class ActivityDefinitionJsonModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActivityDefinitionJsonModel>() {
    /**
     * A name's position in this list is the index fromJson switches on and also its mask bit:
     * indices 0 to 31 map to mask0 and 32 to 47 map to mask1. Inserting or reordering a name
     * therefore shifts every later branch and bit. The JSON keys order and is_class are read into
     * the locals day_order and schedule_class.
     */
    val options: JsonReader.Options = JsonReader.Options.of("id", "name",
            "description", "url_id", "addable", "searchfield", "type", "content_type",
            "difficulty", "equipment", "equipment_keys", "primary_muscle_groups",
            "primary_muscle_groups_keys", "secondary_muscle_groups", "secondary_muscle_groups_keys",
            "duration", "video", "video_female", "img", "img_female", "thumb", "thumb_female",
            "order", "gps_trackable", "met", "club_id", "pro", "uses_weights", "instructions",
            "read_only", "is_class", "has_distance", "available_on_kiosk", "kiosk_rotation",
            "avatar_scale", "yoga_exercise", "standing_animation", "reps", "time_reps",
            "rest_sets", "time_based", "rest_period", "rest_after_exercise", "youtube_id",
            "youtube_id_female", "external_content_id", "category", "deleted")

    /**
     * The trailing name argument only labels the lookup. This same instance decodes both id and
     * duration.
     */
    val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "id")

    /**
     * Built from the same String type as nullableStringAdapter; only the declared Kotlin type
     * differs. fromJson treats a null from this adapter as an error for name.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "description")

    /**
     * Primitive int adapter shared by every required integer field, from addable through deleted.
     */
    val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "addable")

    /**
     * Uses the boxed Integer type, so content_type alone among the int fields can hold null.
     */
    val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "content_type")

    /**
     * Parameterized List<String> adapter shared by equipment_keys, both muscle group key lists and
     * instructions. Its results are stored without a null check.
     */
    val stringListAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "equipment_keys")

    /**
     * Shared by met, kiosk_rotation and avatar_scale. All three are required and null-checked in
     * fromJson.
     */
    val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
            emptySet(), "met")

    /**
     * Boxed Long, so club_id can be null, unlike id and duration, which use the primitive
     * longAdapter.
     */
    val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "club_id")

    /**
     * The element type is boxed Integer because a generic List cannot hold primitives. The adapter
     * is shared by reps, time_reps and rest_sets.
     */
    val intListAdapter: JsonAdapter<List<Int>> = moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
            emptySet(), "reps")

    /**
     * time_based is the only Boolean field. It is read through this adapter and null-checked like
     * the other required fields.
     */
    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "time_based")

    /**
     * Expects the reader to be positioned at an object start. It consumes the whole object,
     * including its closing brace, before deciding whether to throw or to build the model.
     */
    override fun fromJson(reader: JsonReader): ActivityDefinitionJsonModel {
        // Holds the errors for every required field that came back null. The set is checked only
        // after the whole object is read, so one payload reports all such keys at once.
        var errorMessages = emptySet<String>()
        reader.beginObject()
        // All 32 bits start set, meaning absent. Seeing any of fields 0 to 31 clears its bit.
        var mask0 = -1
        // Fields 32 to 47 use only the low 16 bits. The high 16 bits are never cleared, so they
        // stay set.
        var mask1 = -1
        // Locals start at zero, empty or null. For a key missing from the JSON, the defaults
        // constructor ignores this starting value and uses the model's default, because that
        // field's mask bit stays set.
        var id: Long = 0
        var name = ""
        var description: String? = null
        var url_id: String? = null
        var addable = 0
        var searchfield: String? = null
        var type = 0
        var content_type: Int? = null
        var difficulty = 0
        var equipment: String? = null
        var equipment_keys: List<String>? = null
        var primary_muscle_groups: String? = null
        var primary_muscle_groups_keys: List<String>? = null
        var secondary_muscle_groups: String? = null
        var secondary_muscle_groups_keys: List<String>? = null
        var duration: Long = 0
        var video: String? = null
        var video_female: String? = null
        var img: String? = null
        var img_female: String? = null
        var thumb: String? = null
        var thumb_female: String? = null
        var day_order = 0
        var gps_trackable = 0
        var met = 0.0f
        var club_id: Long? = null
        var pro = 0
        var uses_weights = 0
        var instructions: List<String>? = null
        var read_only = 0
        var schedule_class = 0
        var has_distance = 0
        var available_on_kiosk = 0
        var kiosk_rotation = 0.0f
        var avatar_scale = 0.0f
        var yoga_exercise = 0
        var standing_animation = 0
        var reps: List<Int>? = null
        var time_reps: List<Int>? = null
        var rest_sets: List<Int>? = null
        var time_based = false
        var rest_period = 0
        var rest_after_exercise = 0
        var youtube_id: String? = null
        var youtube_id_female: String? = null
        var external_content_id: String? = null
        var category: String? = null
        var deleted = 0
        // Keys may arrive in any order. A repeated key is decoded again and its later value wins,
        // while its mask bit simply stays cleared.
        while (reader.hasNext()) {
            // selectName returns the key's position in options, or -1 for a key that is not in the
            // list.
            val index = reader.selectName(options)
            when (index) {
                // Required fields all follow one pattern. A null from the adapter adds an error
                // through ClusterCallbackDispatcher.addJsonReadError, passing the property name
                // and the JSON key; the returned set replaces errorMessages. The local then keeps
                // its initial value.
                0 -> {
                    val _fromJson = longAdapter.fromJson(reader)
                    if (_fromJson == null) {
                        // If both id and name come back null, errorMessages ends with two entries.
                        // Parsing still runs to the end of the object before failing.
                        errorMessages = ClusterCallbackDispatcher.addJsonReadError("id", "id",
                                reader, errorMessages)
                    } else {
                        id = _fromJson
                    }
                }
                1 -> {
                    val _fromJson = stringAdapter.fromJson(reader)
                    if (_fromJson == null) {
                        errorMessages = ClusterCallbackDispatcher.addJsonReadError("name", "name",
                                reader, errorMessages)
                    } else {
                        name = _fromJson
                    }
                }
                // Nullable string fields are assigned straight from the adapter, so a JSON null is
                // stored as null with no error recorded.
                2 -> description = nullableStringAdapter.fromJson(reader)
                3 -> url_id = nullableStringAdapter.fromJson(reader)
                4 -> {
                    val _fromJson = intAdapter.fromJson(reader)
                    if (_fromJson == null) {
                        errorMessages = ClusterCallbackDispatcher.addJsonReadError("addable", "addable",
                                reader, errorMessages)
                    } else {
                        addable = _fromJson
                    }
                }
                5 -> searchfield = nullableStringAdapter.fromJson(reader)
                6 -> {
                    val _fromJson = intAdapter.fromJson(reader)
                    if (_fromJson == null) {
                        errorMessages = ClusterCallbackDispatcher.addJsonReadError("type", "type",
                                reader, errorMessages)
                    } else {
                        type = _fromJson
                    }
                }
                7 -> content_type = nullableIntAdapter.fromJson(reader)
                8 -> {
                    val _fromJson = intAdapter.fromJson(reader)
                    if (_fromJson == null) {
                        errorMessages = ClusterCallbackDispatcher.addJsonReadError("difficulty", "difficulty",
                                reader, errorMessages)
                    } else {
                        difficulty = _fromJson
                    }
                }
                9 -> equipment = nullableStringAdapter.fromJson(reader)
                // List fields are also assigned without a null check, which is why their locals
                // are declared nullable.
                10 -> equipment_keys = stringListAdapter.fromJson(reader)
                11 -> primary_muscle_groups = nullableStringAdapter.fromJson(reader)
                12 -> primary_muscle_groups_keys = stringListAdapter.fromJson(reader)
                13 -> secondary_muscle_groups = nullableStringAdapter.fromJson(reader)
                14 -> secondary_muscle_groups_keys = stringListAdapter.fromJson(reader)
                15 -> {
                    val _fromJson = longAdapter.fromJson(reader)
                    if (_fromJson == null) {
                        errorMessages = ClusterCallbackDispatcher.addJsonReadError("duration", "duration",
                                reader, errorMessages)
                    } else {
                        duration = _fromJson
                    }
                }
                16 -> video = nullableStringAdapter.fromJson(reader)
                17 -> video_female = nullableStringAdapter.fromJson(reader)
                18 -> img = nullableStringAdapter.fromJson(reader)
                19 -> img_female = nullableStringAdapter.fromJson(reader)
                20 -> thumb = nullableStringAdapter.fromJson(reader)
                21 -> thumb_female = nullableStringAdapter.fromJson(reader)
                22 -> {
                    val _fromJson = intAdapter.fromJson(reader)
                    if (_fromJson == null) {
                        // The property name day_order and the JSON key order differ, and the error
                        // message passes both.
                        errorMessages = ClusterCallbackDispatcher.addJsonReadError("day_order", "order",
                                reader, errorMessages)
                    } else {
                        day_order = _fromJson
                    }
                }
                23 -> {
                    val _fromJson = intAdapter.fromJson(reader)
                    if (_fromJson == null) {
                        errorMessages = ClusterCallbackDispatcher.addJsonReadError("gps_trackable",
                                "gps_trackable", reader, errorMessages)
                    } else {
                        gps_trackable = _fromJson
                    }
                }
                24 -> {
                    val _fromJson = floatAdapter.fromJson(reader)
                    if (_fromJson == null) {
                        errorMessages = ClusterCallbackDispatcher.addJsonReadError("met", "met",
                                reader, errorMessages)
                    } else {
                        met = _fromJson
                    }
                }
                // club_id is the only nullable Long. A JSON null here leaves it null and clears
                // its mask bit like any present key.
                25 -> club_id = nullableLongAdapter.fromJson(reader)
                26 -> {
                    val _fromJson = intAdapter.fromJson(reader)
                    if (_fromJson == null) {
                        errorMessages = ClusterCallbackDispatcher.addJsonReadError("pro", "pro",
                                reader, errorMessages)
                    } else {
                        pro = _fromJson
                    }
                }
                27 -> {
                    val _fromJson = intAdapter.fromJson(reader)
                    if (_fromJson == null) {
                        errorMessages = ClusterCallbackDispatcher.addJsonReadError("uses_weights",
                                "uses_weights", reader, errorMessages)
                    } else {
                        uses_weights = _fromJson
                    }
                }
                28 -> instructions = stringListAdapter.fromJson(reader)
                29 -> {
                    val _fromJson = intAdapter.fromJson(reader)
                    if (_fromJson == null) {
                        errorMessages = ClusterCallbackDispatcher.addJsonReadError("read_only", "read_only",
                                reader, errorMessages)
                    } else {
                        read_only = _fromJson
                    }
                }
                30 -> {
                    val _fromJson = intAdapter.fromJson(reader)
                    if (_fromJson == null) {
                        // is_class is read into schedule_class, and toJson writes it back under
                        // is_class.
                        errorMessages = ClusterCallbackDispatcher.addJsonReadError("schedule_class", "is_class",
                                reader, errorMessages)
                    } else {
                        schedule_class = _fromJson
                    }
                }
                31 -> {
                    val _fromJson = intAdapter.fromJson(reader)
                    if (_fromJson == null) {
                        errorMessages = ClusterCallbackDispatcher.addJsonReadError("has_distance",
                                "has_distance", reader, errorMessages)
                    } else {
                        has_distance = _fromJson
                    }
                }
                32 -> {
                    val _fromJson = intAdapter.fromJson(reader)
                    if (_fromJson == null) {
                        errorMessages = ClusterCallbackDispatcher.addJsonReadError("available_on_kiosk",
                                "available_on_kiosk", reader, errorMessages)
                    } else {
                        available_on_kiosk = _fromJson
                    }
                }
                33 -> {
                    val _fromJson = floatAdapter.fromJson(reader)
                    if (_fromJson == null) {
                        errorMessages = ClusterCallbackDispatcher.addJsonReadError("kiosk_rotation",
                                "kiosk_rotation", reader, errorMessages)
                    } else {
                        kiosk_rotation = _fromJson
                    }
                }
                34 -> {
                    val _fromJson = floatAdapter.fromJson(reader)
                    if (_fromJson == null) {
                        errorMessages = ClusterCallbackDispatcher.addJsonReadError("avatar_scale",
                                "avatar_scale", reader, errorMessages)
                    } else {
                        avatar_scale = _fromJson
                    }
                }
                35 -> {
                    val _fromJson = intAdapter.fromJson(reader)
                    if (_fromJson == null) {
                        errorMessages = ClusterCallbackDispatcher.addJsonReadError("yoga_exercise",
                                "yoga_exercise", reader, errorMessages)
                    } else {
                        yoga_exercise = _fromJson
                    }
                }
                36 -> {
                    val _fromJson = intAdapter.fromJson(reader)
                    if (_fromJson == null) {
                        errorMessages = ClusterCallbackDispatcher.addJsonReadError("standing_animation",
                                "standing_animation", reader, errorMessages)
                    } else {
                        standing_animation = _fromJson
                    }
                }
                37 -> reps = intListAdapter.fromJson(reader)
                38 -> time_reps = intListAdapter.fromJson(reader)
                39 -> rest_sets = intListAdapter.fromJson(reader)
                40 -> {
                    // Unlike the int fields, time_based starts as false. When the key is absent,
                    // the defaults path uses the model's own default instead of this false.
                    val _fromJson = booleanAdapter.fromJson(reader)
                    if (_fromJson == null) {
                        errorMessages = ClusterCallbackDispatcher.addJsonReadError("time_based", "time_based",
                                reader, errorMessages)
                    } else {
                        time_based = _fromJson
                    }
                }
                41 -> {
                    val _fromJson = intAdapter.fromJson(reader)
                    if (_fromJson == null) {
                        errorMessages = ClusterCallbackDispatcher.addJsonReadError("rest_period",
                                "rest_period", reader, errorMessages)
                    } else {
                        rest_period = _fromJson
                    }
                }
                42 -> {
                    val _fromJson = intAdapter.fromJson(reader)
                    if (_fromJson == null) {
                        errorMessages = ClusterCallbackDispatcher.addJsonReadError("rest_after_exercise",
                                "rest_after_exercise", reader, errorMessages)
                    } else {
                        rest_after_exercise = _fromJson
                    }
                }
                43 -> youtube_id = nullableStringAdapter.fromJson(reader)
                44 -> youtube_id_female = nullableStringAdapter.fromJson(reader)
                45 -> external_content_id = nullableStringAdapter.fromJson(reader)
                46 -> category = nullableStringAdapter.fromJson(reader)
                47 -> {
                    val _fromJson = intAdapter.fromJson(reader)
                    if (_fromJson == null) {
                        errorMessages = ClusterCallbackDispatcher.addJsonReadError("deleted", "deleted",
                                reader, errorMessages)
                    } else {
                        deleted = _fromJson
                    }
                }
                -1 -> {
                    // Unknown keys are skipped together with their whole value, however deeply
                    // nested, so extra keys do not break parsing. The masks stay untouched because
                    // -1 falls in neither range.
                    reader.skipName()
                    reader.skipValue()
                }
            }
            // A cleared bit marks a field that was present in the JSON
            if (index in 0..31) {
                // Example: seeing difficulty, index 8, clears bit 8, turning mask0 from -1
                // (0xffffffff) into 0xfffffeff.
                mask0 = mask0 and (1 shl index).inv()
            } else if (index in 32..47) {
                // Example: seeing time_based, index 40, clears bit 40 - 32 = 8 of mask1.
                mask1 = mask1 and (1 shl (index - 32)).inv()
            }
        }
        // endObject runs before the error check, so the reader has passed this object even when an
        // exception follows.
        reader.endObject()
        if (errorMessages.isNotEmpty()) {
            // All collected messages are joined with newlines into a single exception, and no
            // model is built.
            throw JsonDataException(errorMessages.joinToString("\n"))
        }
        // Fast path when all 48 keys were seen. The 32 cleared bits make mask0 zero, and the 16
        // cleared low bits leave mask1 at exactly its untouched high half, 0xffff0000. If only
        // deleted (index 47) is missing, mask1 stays 0xffff8000 and the defaults constructor runs
        // instead.
        if (mask0 == 0 && mask1 == 0xffff0000.toInt()) {
            // Every field is passed explicitly, so the model's default values play no part on this
            // path.
            return ActivityDefinitionJsonModel(
                id = id,
                name = name,
                description = description,
                url_id = url_id,
                addable = addable,
                searchfield = searchfield,
                type = type,
                content_type = content_type,
                difficulty = difficulty,
                equipment = equipment,
                equipment_keys = equipment_keys,
                primary_muscle_groups = primary_muscle_groups,
                primary_muscle_groups_keys = primary_muscle_groups_keys,
                secondary_muscle_groups = secondary_muscle_groups,
                secondary_muscle_groups_keys = secondary_muscle_groups_keys,
                duration = duration,
                video = video,
                video_female = video_female,
                img = img,
                img_female = img_female,
                thumb = thumb,
                thumb_female = thumb_female,
                day_order = day_order,
                gps_trackable = gps_trackable,
                met = met,
                club_id = club_id,
                pro = pro,
                uses_weights = uses_weights,
                instructions = instructions,
                read_only = read_only,
                schedule_class = schedule_class,
                has_distance = has_distance,
                available_on_kiosk = available_on_kiosk,
                kiosk_rotation = kiosk_rotation,
                avatar_scale = avatar_scale,
                yoga_exercise = yoga_exercise,
                standing_animation = standing_animation,
                reps = reps,
                time_reps = time_reps,
                rest_sets = rest_sets,
                time_based = time_based,
                rest_period = rest_period,
                rest_after_exercise = rest_after_exercise,
                youtube_id = youtube_id,
                youtube_id_female = youtube_id_female,
                external_content_id = external_content_id,
                category = category,
                deleted = deleted
            )
        }
        // Fields missing from the JSON take the model's default values via its defaults constructor
        val defaultsConstructor = ActivityDefinitionJsonModel::class.java.getDeclaredConstructor(
            Long::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
            Int::class.javaObjectType, Int::class.javaPrimitiveType, String::class.java, List::class.java,
            String::class.java, List::class.java, String::class.java, List::class.java,
            Long::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Float::class.javaPrimitiveType, Long::class.javaObjectType,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, List::class.java,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Float::class.javaPrimitiveType, Float::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, List::class.java, List::class.java,
            List::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
            String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        )
        // The parameter types looked up above must match the model's synthetic constructor
        // exactly: the 48 fields in declaration order, then two Int masks, then the marker. mask0
        // and mask1 are passed unchanged, so each bit still set makes the constructor use that
        // field's default. The final null fills the marker slot. The constructor is looked up by
        // reflection on every call that reaches this path.
        return defaultsConstructor.newInstance(
            id, name, description, url_id, addable, searchfield, type, content_type, difficulty,
            equipment, equipment_keys, primary_muscle_groups, primary_muscle_groups_keys,
            secondary_muscle_groups, secondary_muscle_groups_keys, duration, video, video_female,
            img, img_female, thumb, thumb_female, day_order, gps_trackable, met, club_id, pro,
            uses_weights, instructions, read_only, schedule_class, has_distance, available_on_kiosk,
            kiosk_rotation, avatar_scale, yoga_exercise, standing_animation, reps, time_reps,
            rest_sets, time_based, rest_period, rest_after_exercise, youtube_id, youtube_id_female,
            external_content_id, category, deleted, mask0, mask1, null
        )
    }

    /**
     * Writes a non-null model as one JSON object, using the same adapters and key names that
     * fromJson reads, so the output can be parsed back by fromJson. A null value throws instead of
     * writing anything.
     */
    override fun toJson(writer: JsonWriter, value: ActivityDefinitionJsonModel?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys follow the options order, and each name is immediately followed by its value, as
        // JsonWriter requires.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("description")
        // Null values are handed to the nullable adapters as they are. Whether the key then
        // appears depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("url_id")
        nullableStringAdapter.toJson(writer, value.url_id)
        writer.name("addable")
        intAdapter.toJson(writer, value.addable)
        writer.name("searchfield")
        nullableStringAdapter.toJson(writer, value.searchfield)
        writer.name("type")
        intAdapter.toJson(writer, value.type)
        writer.name("content_type")
        nullableIntAdapter.toJson(writer, value.content_type)
        writer.name("difficulty")
        intAdapter.toJson(writer, value.difficulty)
        writer.name("equipment")
        nullableStringAdapter.toJson(writer, value.equipment)
        writer.name("equipment_keys")
        // Nullable list properties go through the same list adapter used for reading.
        stringListAdapter.toJson(writer, value.equipment_keys)
        writer.name("primary_muscle_groups")
        nullableStringAdapter.toJson(writer, value.primary_muscle_groups)
        writer.name("primary_muscle_groups_keys")
        stringListAdapter.toJson(writer, value.primary_muscle_groups_keys)
        writer.name("secondary_muscle_groups")
        nullableStringAdapter.toJson(writer, value.secondary_muscle_groups)
        writer.name("secondary_muscle_groups_keys")
        stringListAdapter.toJson(writer, value.secondary_muscle_groups_keys)
        writer.name("duration")
        longAdapter.toJson(writer, value.duration)
        writer.name("video")
        nullableStringAdapter.toJson(writer, value.video)
        writer.name("video_female")
        nullableStringAdapter.toJson(writer, value.video_female)
        writer.name("img")
        nullableStringAdapter.toJson(writer, value.img)
        writer.name("img_female")
        nullableStringAdapter.toJson(writer, value.img_female)
        writer.name("thumb")
        nullableStringAdapter.toJson(writer, value.thumb)
        writer.name("thumb_female")
        nullableStringAdapter.toJson(writer, value.thumb_female)
        // day_order is written under the key order, mirroring index 22 in fromJson.
        writer.name("order")
        intAdapter.toJson(writer, value.day_order)
        writer.name("gps_trackable")
        intAdapter.toJson(writer, value.gps_trackable)
        writer.name("met")
        floatAdapter.toJson(writer, value.met)
        writer.name("club_id")
        nullableLongAdapter.toJson(writer, value.club_id)
        writer.name("pro")
        intAdapter.toJson(writer, value.pro)
        writer.name("uses_weights")
        intAdapter.toJson(writer, value.uses_weights)
        writer.name("instructions")
        stringListAdapter.toJson(writer, value.instructions)
        writer.name("read_only")
        intAdapter.toJson(writer, value.read_only)
        // schedule_class is written under is_class, mirroring index 30 in fromJson.
        writer.name("is_class")
        intAdapter.toJson(writer, value.schedule_class)
        writer.name("has_distance")
        intAdapter.toJson(writer, value.has_distance)
        writer.name("available_on_kiosk")
        intAdapter.toJson(writer, value.available_on_kiosk)
        writer.name("kiosk_rotation")
        floatAdapter.toJson(writer, value.kiosk_rotation)
        writer.name("avatar_scale")
        floatAdapter.toJson(writer, value.avatar_scale)
        writer.name("yoga_exercise")
        intAdapter.toJson(writer, value.yoga_exercise)
        writer.name("standing_animation")
        intAdapter.toJson(writer, value.standing_animation)
        writer.name("reps")
        // reps, time_reps and rest_sets share the boxed-int list adapter, as they do when read.
        intListAdapter.toJson(writer, value.reps)
        writer.name("time_reps")
        intListAdapter.toJson(writer, value.time_reps)
        writer.name("rest_sets")
        intListAdapter.toJson(writer, value.rest_sets)
        writer.name("time_based")
        booleanAdapter.toJson(writer, value.time_based)
        writer.name("rest_period")
        intAdapter.toJson(writer, value.rest_period)
        writer.name("rest_after_exercise")
        intAdapter.toJson(writer, value.rest_after_exercise)
        writer.name("youtube_id")
        nullableStringAdapter.toJson(writer, value.youtube_id)
        writer.name("youtube_id_female")
        nullableStringAdapter.toJson(writer, value.youtube_id_female)
        writer.name("external_content_id")
        nullableStringAdapter.toJson(writer, value.external_content_id)
        writer.name("category")
        nullableStringAdapter.toJson(writer, value.category)
        writer.name("deleted")
        intAdapter.toJson(writer, value.deleted)
        // Closes the object, so the writer can continue with whatever structure encloses it.
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the model type. It carries no field data.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(ActivityDefinitionJsonModel)"
    }
}
