/*
 * Converts between a JSON object with 24 known keys and ChallengeJsonModel, using Moshi adapters
 * for each value type. fromJson walks the object key by key and matches each name against the
 * options table. It stores each decoded value in a local variable and clears that key's bit in an
 * int mask; a value that reads as null is recorded as an error instead of stored. After the object
 * is closed, it either throws all collected errors at once or builds the model: through the plain
 * constructor when every key was seen, or through the reflective default-argument constructor when
 * some were missing. toJson writes the same 24 keys back in the same order.
 */
package velrato.android.virtuagym.domain.model.challenge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher
import java.lang.reflect.Constructor
import kotlin.KotlinNullPointerException

/**
 * Keeps all per-call state in local variables of fromJson; the fields are set once at
 * construction, apart from the lazily resolved constructor.
 */
class ChallengeJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<ChallengeJsonModel>() {
    /**
     * Index order here is the contract for the when branches in fromJson and for the mask bits:
     * the key at index i is handled by branch i and clears bit 1 shl i, so inserting or reordering
     * a name shifts every later branch and bit.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of(*arrayOf<String>("challenge_id", "name", "goal_value", "descr", "summary", "unit", "unit_type", "reward_image", "reward_name", "thumb", "is_private", "type", "start_timestamp", "is_combined_progress", "progress_value", "progress_perc", "joined", "end_timestamp", "recurring_time", "clubId", "number_of_participants", "is_personal", "is_pro_only", "activity_ids"))
    /**
     * Each value adapter is shared by every key of its type, and the name given in the lookup is
     * just the first key that uses it; for example, stringAdapter also serves descr, unit and
     * thumb.
     */
    val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "challenge_id")
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "goal_value")
    /**
     * Shared by the seven integer keys from is_private to is_pro_only, including the timestamps
     * and the 0/1 flags, which stay raw integers at this layer.
     */
    val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "is_private")
    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "is_combined_progress")
    /**
     * Looked up with the boxed Integer type so that a JSON null reads as null;
     * number_of_participants is the only key read without a null check.
     */
    val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "number_of_participants")
    /**
     * Reads activity_ids as a list of boxed integers; a null result for the list is recorded as an
     * error rather than stored.
     */
    val listIntAdapter: JsonAdapter<List<Int>> = moshi.adapter(
        Types.newParameterizedType(MutableList::class.java, Int::class.javaObjectType), emptySet(), "activity_ids")

    // Synthetic constructor that applies the default value for every parameter whose mask bit is still set
    private val constructorRef: Constructor<ChallengeJsonModel> by lazy {
        // Parameter types must match ChallengeJsonModel's declared parameters in order, followed
        // by the Int mask and the DefaultConstructorMarker that Kotlin adds to its
        // default-argument constructor; only the nullable participant count uses the boxed Integer
        // type. The lookup is resolved on first use, so reflection runs only once some object
        // lacks a key.
        ChallengeJsonModel::class.java.getDeclaredConstructor(
            Long::class.java, String::class.java, Double::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
            Int::class.java, String::class.java, Int::class.java, Boolean::class.java, Double::class.java,
            Int::class.java, Boolean::class.java, Int::class.java, Int::class.java, Int::class.java,
            Int::class.javaObjectType, Boolean::class.java, Int::class.java, List::class.java, Int::class.java,
            Class.forName("kotlin.jvm.internal.DefaultConstructorMarker"))
    }

    /**
     * Consumes exactly one JSON object from the reader, including any unknown keys, before
     * deciding whether to throw or to build the model.
     */
    override fun fromJson(reader: JsonReader): ChallengeJsonModel? {
        // The set returned by each addJsonReadError call replaces this one, and it is inspected
        // only after the whole object has been read.
        var __errors: Set<Any?> = emptySet()
        reader.beginObject()
        // Placeholders for keys not yet seen: primitives start at zero or false, and reference
        // fields start at null. For an absent key, the placeholder is still passed to the
        // reflective constructor, together with a mask bit that stays set.
        var challenge_id: Long = 0L
        var name: String? = null
        var goal_value: Double = 0.0
        var descr: String? = null
        var summary: String? = null
        var unit: String? = null
        var unit_type: String? = null
        var reward_image: String? = null
        var reward_name: String? = null
        var thumb: String? = null
        var is_private: Int = 0
        var type: String? = null
        var start_timestamp: Int = 0
        var is_combined_progress: Boolean = false
        var progress_value: Double = 0.0
        var progress_perc: Int = 0
        var joined: Boolean = false
        var end_timestamp: Int = 0
        var recurring_time: Int = 0
        var clubId: Int = 0
        var number_of_participants: Int? = null
        var is_personal: Boolean = false
        var is_pro_only: Int = 0
        var activity_ids: List<Int>? = null
        // Starts with all 32 bits set (-1), and each recognised key clears its own bit. After the
        // loop, any still-set bit among the low 24 marks a key that never appeared; the top 8 bits
        // are never cleared.
        var `$mask0`: Int = 0.inv()
        while (reader.hasNext()) {
            // selectName returns the option index. For a name not in the table it returns -1
            // without consuming the name, which is why the -1 branch skips the name before the
            // value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Skips the whole value, nested arrays or objects included, so an unknown key
                    // never disturbs the parsing of later ones.
                    reader.skipValue()
                }
                0 -> {
                    val _result: Long? = longAdapter.fromJson(reader)
                    if (_result == null) {
                        __errors = ClusterCallbackDispatcher.addJsonReadError("challenge_id", "challenge_id", reader, __errors)
                    } else {
                        challenge_id = _result
                    }
                    // The bit is cleared even when the value was null and recorded as an error, so
                    // the mask tracks presence rather than success. A repeated key overwrites the
                    // earlier value and clears the same bit again.
                    `$mask0` = `$mask0` and 1.inv()
                }
                1 -> {
                    val _result: String? = stringAdapter.fromJson(reader)
                    if (_result == null) {
                        __errors = ClusterCallbackDispatcher.addJsonReadError("name", "name", reader, __errors)
                    } else {
                        name = _result
                    }
                    `$mask0` = `$mask0` and 2.inv()
                }
                2 -> {
                    val _result: Double? = doubleAdapter.fromJson(reader)
                    if (_result == null) {
                        __errors = ClusterCallbackDispatcher.addJsonReadError("goal_value", "goal_value", reader, __errors)
                    } else {
                        goal_value = _result
                    }
                    `$mask0` = `$mask0` and 4.inv()
                }
                3 -> {
                    val _result: String? = stringAdapter.fromJson(reader)
                    if (_result == null) {
                        __errors = ClusterCallbackDispatcher.addJsonReadError("descr", "descr", reader, __errors)
                    } else {
                        descr = _result
                    }
                    `$mask0` = `$mask0` and 8.inv()
                }
                4 -> {
                    val _result: String? = stringAdapter.fromJson(reader)
                    if (_result == null) {
                        __errors = ClusterCallbackDispatcher.addJsonReadError("summary", "summary", reader, __errors)
                    } else {
                        summary = _result
                    }
                    `$mask0` = `$mask0` and 16.inv()
                }
                5 -> {
                    val _result: String? = stringAdapter.fromJson(reader)
                    if (_result == null) {
                        __errors = ClusterCallbackDispatcher.addJsonReadError("unit", "unit", reader, __errors)
                    } else {
                        unit = _result
                    }
                    `$mask0` = `$mask0` and 32.inv()
                }
                6 -> {
                    val _result: String? = stringAdapter.fromJson(reader)
                    if (_result == null) {
                        __errors = ClusterCallbackDispatcher.addJsonReadError("unit_type", "unit_type", reader, __errors)
                    } else {
                        unit_type = _result
                    }
                    `$mask0` = `$mask0` and 64.inv()
                }
                7 -> {
                    val _result: String? = stringAdapter.fromJson(reader)
                    if (_result == null) {
                        __errors = ClusterCallbackDispatcher.addJsonReadError("reward_image", "reward_image", reader, __errors)
                    } else {
                        reward_image = _result
                    }
                    `$mask0` = `$mask0` and 128.inv()
                }
                8 -> {
                    val _result: String? = stringAdapter.fromJson(reader)
                    if (_result == null) {
                        __errors = ClusterCallbackDispatcher.addJsonReadError("reward_name", "reward_name", reader, __errors)
                    } else {
                        reward_name = _result
                    }
                    `$mask0` = `$mask0` and 256.inv()
                }
                9 -> {
                    val _result: String? = stringAdapter.fromJson(reader)
                    if (_result == null) {
                        __errors = ClusterCallbackDispatcher.addJsonReadError("thumb", "thumb", reader, __errors)
                    } else {
                        thumb = _result
                    }
                    `$mask0` = `$mask0` and 512.inv()
                }
                10 -> {
                    val _result: Int? = intAdapter.fromJson(reader)
                    if (_result == null) {
                        __errors = ClusterCallbackDispatcher.addJsonReadError("is_private", "is_private", reader, __errors)
                    } else {
                        is_private = _result
                    }
                    `$mask0` = `$mask0` and 1024.inv()
                }
                11 -> {
                    val _result: String? = stringAdapter.fromJson(reader)
                    if (_result == null) {
                        __errors = ClusterCallbackDispatcher.addJsonReadError("type", "type", reader, __errors)
                    } else {
                        type = _result
                    }
                    `$mask0` = `$mask0` and 2048.inv()
                }
                12 -> {
                    val _result: Int? = intAdapter.fromJson(reader)
                    if (_result == null) {
                        __errors = ClusterCallbackDispatcher.addJsonReadError("start_timestamp", "start_timestamp", reader, __errors)
                    } else {
                        start_timestamp = _result
                    }
                    `$mask0` = `$mask0` and 4096.inv()
                }
                13 -> {
                    val _result: Boolean? = booleanAdapter.fromJson(reader)
                    if (_result == null) {
                        __errors = ClusterCallbackDispatcher.addJsonReadError("is_combined_progress", "is_combined_progress", reader,
                            __errors)
                    } else {
                        is_combined_progress = _result
                    }
                    `$mask0` = `$mask0` and 8192.inv()
                }
                14 -> {
                    val _result: Double? = doubleAdapter.fromJson(reader)
                    if (_result == null) {
                        __errors = ClusterCallbackDispatcher.addJsonReadError("progress_value", "progress_value", reader, __errors)
                    } else {
                        progress_value = _result
                    }
                    `$mask0` = `$mask0` and 16384.inv()
                }
                15 -> {
                    val _result: Int? = intAdapter.fromJson(reader)
                    if (_result == null) {
                        __errors = ClusterCallbackDispatcher.addJsonReadError("progress_perc", "progress_perc", reader, __errors)
                    } else {
                        progress_perc = _result
                    }
                    // 0x8000 equals 1 shl 15, matching option index 15. From here on the constants
                    // are written in hex but follow the same pattern, up to 0x800000 for index 23.
                    `$mask0` = `$mask0` and 0x8000.inv()
                }
                16 -> {
                    val _result: Boolean? = booleanAdapter.fromJson(reader)
                    if (_result == null) {
                        __errors = ClusterCallbackDispatcher.addJsonReadError("joined", "joined", reader, __errors)
                    } else {
                        joined = _result
                    }
                    `$mask0` = `$mask0` and 0x10000.inv()
                }
                17 -> {
                    val _result: Int? = intAdapter.fromJson(reader)
                    if (_result == null) {
                        __errors = ClusterCallbackDispatcher.addJsonReadError("end_timestamp", "end_timestamp", reader, __errors)
                    } else {
                        end_timestamp = _result
                    }
                    `$mask0` = `$mask0` and 0x20000.inv()
                }
                18 -> {
                    val _result: Int? = intAdapter.fromJson(reader)
                    if (_result == null) {
                        __errors = ClusterCallbackDispatcher.addJsonReadError("recurring_time", "recurring_time", reader, __errors)
                    } else {
                        recurring_time = _result
                    }
                    `$mask0` = `$mask0` and 0x40000.inv()
                }
                19 -> {
                    val _result: Int? = intAdapter.fromJson(reader)
                    if (_result == null) {
                        __errors = ClusterCallbackDispatcher.addJsonReadError("clubId", "clubId", reader, __errors)
                    } else {
                        clubId = _result
                    }
                    `$mask0` = `$mask0` and 0x80000.inv()
                }
                20 -> {
                    // No null check here: a JSON null simply leaves number_of_participants null,
                    // and the bit is cleared as for any other key.
                    number_of_participants = nullableIntAdapter.fromJson(reader)
                    `$mask0` = `$mask0` and 0x100000.inv()
                }
                21 -> {
                    val _result: Boolean? = booleanAdapter.fromJson(reader)
                    if (_result == null) {
                        __errors = ClusterCallbackDispatcher.addJsonReadError("is_personal", "is_personal", reader, __errors)
                    } else {
                        is_personal = _result
                    }
                    `$mask0` = `$mask0` and 0x200000.inv()
                }
                22 -> {
                    val _result: Int? = intAdapter.fromJson(reader)
                    if (_result == null) {
                        __errors = ClusterCallbackDispatcher.addJsonReadError("is_pro_only", "is_pro_only", reader, __errors)
                    } else {
                        is_pro_only = _result
                    }
                    `$mask0` = `$mask0` and 0x400000.inv()
                }
                23 -> {
                    val _result: List<Int>? = listIntAdapter.fromJson(reader)
                    if (_result == null) {
                        __errors = ClusterCallbackDispatcher.addJsonReadError("activity_ids", "activity_ids", reader, __errors)
                    } else {
                        activity_ids = _result
                    }
                    `$mask0` = `$mask0` and 0x800000.inv()
                }
            }
        }
        // The object is closed before any throw, so the reader is left positioned after it
        // whichever path follows.
        reader.endObject()
        // All read errors of this object are reported together in a single JsonDataException, one
        // error per line.
        if (__errors.size != 0) {
            throw JsonDataException(__errors.joinToString("\n"))
        } else {
            var `result`: ChallengeJsonModel? = null
            // All 24 keys were present, so no default values are needed
            if (`$mask0` == -16777216) {
                // The !! operators cannot fail on this path. Every key was seen, and any key whose
                // adapter returned null would have added an error and thrown above, so each string
                // and the list hold real values.
                `result` = ChallengeJsonModel(
                    challenge_id = challenge_id,
                    name = name!!,
                    goal_value = goal_value,
                    descr = descr!!,
                    summary = summary!!,
                    unit = unit!!,
                    unit_type = unit_type!!,
                    reward_image = reward_image!!,
                    reward_name = reward_name!!,
                    thumb = thumb!!,
                    is_private = is_private,
                    type = type!!,
                    start_timestamp = start_timestamp,
                    is_combined_progress = is_combined_progress,
                    progress_value = progress_value,
                    progress_perc = progress_perc,
                    joined = joined,
                    end_timestamp = end_timestamp,
                    recurring_time = recurring_time,
                    clubId = clubId,
                    number_of_participants = number_of_participants,
                    is_personal = is_personal,
                    is_pro_only = is_pro_only,
                    activity_ids = activity_ids!!
                )
            } else {
                // Example: if only unit_type (index 6) was missing, the mask is -16777216 + 64 =
                // -16777152, so this path runs with unit_type still null and its bit set. Values
                // are boxed through the vararg array, and the trailing null fills the
                // DefaultConstructorMarker slot.
                `result` = this.constructorRef.newInstance(
                    challenge_id,
                    name,
                    goal_value,
                    descr,
                    summary,
                    unit,
                    unit_type,
                    reward_image,
                    reward_name,
                    thumb,
                    is_private,
                    type,
                    start_timestamp,
                    is_combined_progress,
                    progress_value,
                    progress_perc,
                    joined,
                    end_timestamp,
                    recurring_time,
                    clubId,
                    number_of_participants,
                    is_personal,
                    is_pro_only,
                    activity_ids,
                    `$mask0`,
                    null)
            }
            return `result`
        }
    }

    /**
     * Writes every key in the options order, each through the same adapter that fromJson uses for
     * it.
     */
    override fun toJson(writer: JsonWriter, value: ChallengeJsonModel?) {
        // Throws before anything is written, so the writer is left untouched.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("challenge_id")
            longAdapter.toJson(writer, value.challenge_id)
            writer.name("name")
            stringAdapter.toJson(writer, value.name)
            writer.name("goal_value")
            doubleAdapter.toJson(writer, value.goal_value)
            writer.name("descr")
            stringAdapter.toJson(writer, value.descr)
            writer.name("summary")
            stringAdapter.toJson(writer, value.summary)
            writer.name("unit")
            stringAdapter.toJson(writer, value.unit)
            writer.name("unit_type")
            stringAdapter.toJson(writer, value.unit_type)
            writer.name("reward_image")
            stringAdapter.toJson(writer, value.reward_image)
            writer.name("reward_name")
            stringAdapter.toJson(writer, value.reward_name)
            writer.name("thumb")
            stringAdapter.toJson(writer, value.thumb)
            writer.name("is_private")
            intAdapter.toJson(writer, value.is_private)
            writer.name("type")
            stringAdapter.toJson(writer, value.type)
            writer.name("start_timestamp")
            intAdapter.toJson(writer, value.start_timestamp)
            writer.name("is_combined_progress")
            booleanAdapter.toJson(writer, value.is_combined_progress)
            writer.name("progress_value")
            doubleAdapter.toJson(writer, value.progress_value)
            writer.name("progress_perc")
            intAdapter.toJson(writer, value.progress_perc)
            writer.name("joined")
            booleanAdapter.toJson(writer, value.joined)
            writer.name("end_timestamp")
            intAdapter.toJson(writer, value.end_timestamp)
            writer.name("recurring_time")
            intAdapter.toJson(writer, value.recurring_time)
            writer.name("clubId")
            intAdapter.toJson(writer, value.clubId)
            writer.name("number_of_participants")
            // A null count is passed on to the nullable adapter as null. Unless the writer is set
            // to serialize nulls, Moshi then leaves this name and value out of the object.
            nullableIntAdapter.toJson(writer, value.number_of_participants)
            writer.name("is_personal")
            booleanAdapter.toJson(writer, value.is_personal)
            writer.name("is_pro_only")
            intAdapter.toJson(writer, value.is_pro_only)
            writer.name("activity_ids")
            listIntAdapter.toJson(writer, value.activity_ids)
            writer.endObject()
        }
    }

    /**
     * The capacity hint evaluates as (35 + 1) shr 1 = 18, since shr binds more loosely than +; the
     * builder grows past it as the text is appended.
     */
    override fun toString(): String = buildString(35 + 1 shr 1) {
        append("GeneratedJsonAdapter(").append("ChallengeJsonModel")
        append(')')
    }
}
