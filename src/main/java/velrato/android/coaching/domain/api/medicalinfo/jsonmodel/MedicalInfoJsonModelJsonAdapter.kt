/*
 * Converts MedicalInfoJsonModel to and from a JSON object with eight keys. Reading loops over the
 * keys and decodes each value with one of four shared adapters. It collects every problem into an
 * error set instead of stopping at the first one, and it throws a single JsonDataException only
 * after the whole object has been read. Writing emits all eight keys in a fixed order.
 * ClusterCallbackDispatcher builds each error entry, and each call returns the set that is kept
 * from then on.
 */
package velrato.android.coaching.domain.api.medicalinfo.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher
import kotlin.KotlinNullPointerException

class MedicalInfoJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<MedicalInfoJsonModel>() {

    /**
     * The position of each name sets the index that selectName returns, so the when branches below
     * must keep the same order: 0 is guid and 7 is deleted.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("guid", "type", "value",
            "club_id", "timestamp_created", "timestamp_end_date", "member_id", "deleted")

    /**
     * Reused for the three String fields guid, type and value.
     */
    private val guidAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "guid")

    /**
     * Uses the primitive long type and is reused for club_id and member_id.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
            "club_id")

    /**
     * Uses the boxed Long type so that timestamp_created and timestamp_end_date can hold null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "timestamp_created")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "deleted")

    override fun fromJson(reader: JsonReader): MedicalInfoJsonModel {
        // Error entries gathered across all keys; if the set is non-empty after endObject, its
        // entries are joined into a single exception message.
        var errors= emptySet<String>()
        reader.beginObject()
        var guid: String? = null
        // Each ReadError flag records that the key was present but decoded to null, so the
        // missing-key check after the loop does not report the same field a second time.
        var guidReadError: Boolean = false
        var type: String? = null
        var typeReadError: Boolean = false
        var value: String? = null
        var valueReadError: Boolean = false
        var club_id: Long? = null
        var club_idReadError: Boolean = false
        var timestamp_created: Long? = null
        var timestamp_end_date: Long? = null
        var member_id: Long? = null
        var member_idReadError: Boolean = false
        var deleted: Boolean? = null
        var deletedReadError: Boolean = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                     // A duplicate key overwrites the earlier value, but a read-error flag set by
                     // an earlier null stays true, so {"guid":null,"guid":"a"} still fails.
                     guid = guidAdapter.fromJson(reader)
                     if (guid == null) {
                         errors = ClusterCallbackDispatcher.addJsonReadError("guid", "guid", reader, errors)
                         guidReadError = true
                     }
                }
                1 -> {
                     type = guidAdapter.fromJson(reader)
                     if (type == null) {
                         errors = ClusterCallbackDispatcher.addJsonReadError("type", "type", reader, errors)
                         typeReadError = true
                     }
                }
                2 -> {
                     value = guidAdapter.fromJson(reader)
                     if (value == null) {
                         // The property name passed here is value_ while the JSON name is value;
                         // this is the only field whose two names differ.
                         errors = ClusterCallbackDispatcher.addJsonReadError("value_", "value", reader, errors)
                         valueReadError = true
                     }
                }
                3 -> {
                     club_id = longAdapter.fromJson(reader)
                     if (club_id == null) {
                         errors = ClusterCallbackDispatcher.addJsonReadError("club_id", "club_id", reader, errors)
                         club_idReadError = true
                     }
                }
                // The timestamps have no null check: a missing key or a null decode just leaves
                // them null.
                4 -> timestamp_created = nullableLongAdapter.fromJson(reader)
                5 -> timestamp_end_date = nullableLongAdapter.fromJson(reader)
                6 -> {
                     member_id = longAdapter.fromJson(reader)
                     if (member_id == null) {
                         errors = ClusterCallbackDispatcher.addJsonReadError("member_id", "member_id", reader, errors)
                         member_idReadError = true
                     }
                }
                7 -> {
                     deleted = booleanAdapter.fromJson(reader)
                     if (deleted == null) {
                         errors = ClusterCallbackDispatcher.addJsonReadError("deleted", "deleted", reader, errors)
                         deletedReadError = true
                     }
                }
                -1 -> {
                    // selectName leaves an unknown name unconsumed, so the name and then its value
                    // are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks run only after endObject, so a key that never appeared is caught no matter
        // where the other keys were in the object.
        if (!guidReadError && guid == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("guid", "guid", reader, errors)
        }
        if (!typeReadError && type == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("type", "type", reader, errors)
        }
        if (!valueReadError && value == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("value_", "value", reader, errors)
        }
        if (!club_idReadError && club_id == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("club_id", "club_id", reader, errors)
        }
        if (!member_idReadError && member_id == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("member_id", "member_id", reader, errors)
        }
        if (!deletedReadError && deleted == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("deleted", "deleted", reader, errors)
        }
        // All the errors are reported together. For example, an object without guid and without
        // deleted gives one exception whose message has two lines.
        if(!errors.isEmpty()) throw JsonDataException(errors.joinToString(separator = "\n"))
        // The !! assertions depend on the checks above having added an error for every required
        // local that is still null.
        return MedicalInfoJsonModel(guid!!, type!!, value!!, club_id!!, timestamp_created,
                timestamp_end_date, member_id!!, deleted!!)
    }

    override fun toJson(writer: JsonWriter, value: MedicalInfoJsonModel?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        // Keys are written in the same order as options, and the timestamps go through the
        // nullable adapter.
        writer.beginObject()
        writer.name("guid")
        guidAdapter.toJson(writer, value.guid)
        writer.name("type")
        guidAdapter.toJson(writer, value.type)
        writer.name("value")
        guidAdapter.toJson(writer, value.value)
        writer.name("club_id")
        longAdapter.toJson(writer, value.club_id)
        writer.name("timestamp_created")
        nullableLongAdapter.toJson(writer, value.timestamp_created)
        writer.name("timestamp_end_date")
        nullableLongAdapter.toJson(writer, value.timestamp_end_date)
        writer.name("member_id")
        longAdapter.toJson(writer, value.member_id)
        writer.name("deleted")
        booleanAdapter.toJson(writer, value.deleted)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(MedicalInfoJsonModel)"
    }

}
