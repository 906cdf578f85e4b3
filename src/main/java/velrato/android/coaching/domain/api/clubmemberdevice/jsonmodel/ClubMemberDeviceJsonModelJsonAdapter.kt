/*
 * Converts between the JSON form of a club member device record and ClubMemberDeviceJsonModel
 * using Moshi. fromJson walks the object key by key and matches each name against options by
 * index. It stores each value in a local and records problems in a set of error strings. Only
 * after the whole object has been read does it either throw one JsonDataException listing every
 * error or build the model. toJson writes the same eleven keys in the same order, and the five
 * typed adapters are each shared across every field of their type.
 */
package velrato.android.coaching.domain.api.clubmemberdevice.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

class ClubMemberDeviceJsonModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ClubMemberDeviceJsonModel>() {

    /**
     * selectName returns the position of a matched name in this list, and the when branches in
     * fromJson depend on these positions, so reordering or inserting a name here means renumbering
     * those branches.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "member_id",
        "club_id",
        "superclub_id",
        "user_id",
        "device_id",
        "firstname",
        "lastname",
        "birthday",
        "picture",
        "timestamp_edit",
        "user"
    )

    /**
     * Primitive long adapter, reused for club_id and timestamp_edit as well as member_id; fromJson
     * treats all three as required.
     */
    val memberIdAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "member_id")

    /**
     * Boxed Long adapter, also used for user_id; both superclub_id and user_id may stay null in
     * the model.
     */
    val superclubIdAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "superclub_id")

    /**
     * Also used for firstname; fromJson treats both device_id and firstname as required.
     */
    val deviceIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "device_id")

    /**
     * Shared by lastname, birthday and picture, which fromJson accepts as null or absent.
     */
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "lastname")

    val userAdapter: JsonAdapter<CluMemberDeviceUserJsonModel> =
        moshi.adapter(CluMemberDeviceUserJsonModel::class.java, emptySet(), "user")

    override fun fromJson(reader: JsonReader): ClubMemberDeviceJsonModel? {
        // Errors are gathered instead of being thrown one at a time, so a payload with several bad
        // fields reports all of them; being a Set, an identical message is kept once.
        var allErrors: Set<String> = emptySet()
        reader.beginObject()

        var member_id: Long? = null
        var club_id: Long? = null
        var superclub_id: Long? = null
        var user_id: Long? = null
        var device_id: String? = null
        var firstname: String? = null
        var lastname: String? = null
        var birthday: String? = null
        var picture: String? = null
        var timestamp_edit: Long? = null
        var user: CluMemberDeviceUserJsonModel? = null

        // These flags separate a key that was present with a null value, whose error is recorded
        // inside the loop, from a key that never appeared, whose error is recorded after it, so
        // each required field adds one error rather than two.
        var member_idIsMissingOrNull = false
        var club_idIsMissingOrNull = false
        var device_idIsMissingOrNull = false
        var firstnameIsMissingOrNull = false
        var timestamp_editIsMissingOrNull = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its value must be skipped, or the reader would not be
                    // positioned at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If a key appears twice, the later value overwrites the earlier one, but an
                    // error recorded for an earlier null stays in allErrors.
                    member_id = memberIdAdapter.fromJson(reader)
                    if ((member_id == null)) {
                        allErrors = ClusterCallbackDispatcher.addJsonReadError("member_id", "member_id", reader, allErrors)
                        member_idIsMissingOrNull = true
                    }
                }
                1 -> {
                    club_id = memberIdAdapter.fromJson(reader)
                    if ((club_id == null)) {
                        allErrors = ClusterCallbackDispatcher.addJsonReadError("club_id", "club_id", reader, allErrors)
                        club_idIsMissingOrNull = true
                    }
                }
                2 -> {
                    superclub_id = superclubIdAdapter.fromJson(reader)
                }
                3 -> {
                    user_id = superclubIdAdapter.fromJson(reader)
                }
                4 -> {
                    device_id = deviceIdAdapter.fromJson(reader)
                    if ((device_id == null)) {
                        allErrors = ClusterCallbackDispatcher.addJsonReadError("device_id", "device_id", reader, allErrors)
                        device_idIsMissingOrNull = true
                    }
                }
                5 -> {
                    firstname = deviceIdAdapter.fromJson(reader)
                    if ((firstname == null)) {
                        allErrors = ClusterCallbackDispatcher.addJsonReadError("firstname", "firstname", reader, allErrors)
                        firstnameIsMissingOrNull = true
                    }
                }
                6 -> {
                    lastname = nullableStringAdapter.fromJson(reader)
                }
                7 -> {
                    birthday = nullableStringAdapter.fromJson(reader)
                }
                8 -> {
                    picture = nullableStringAdapter.fromJson(reader)
                }
                9 -> {
                    timestamp_edit = memberIdAdapter.fromJson(reader)
                    if ((timestamp_edit == null)) {
                        allErrors = ClusterCallbackDispatcher.addJsonReadError("timestamp_edit", "timestamp_edit", reader, allErrors)
                        timestamp_editIsMissingOrNull = true
                    }
                }
                10 -> {
                    user = userAdapter.fromJson(reader)
                }
            }
        }
        // Must close the object before returning, so the reader is left positioned after it for an
        // enclosing parser.
        reader.endObject()

        // Reached only when the key was absent: for {"club_id":1}, member_id stays null with its
        // flag false, so a missing-field error is added here.
        if (!member_idIsMissingOrNull && (member_id == null)) {
            allErrors = ClusterCallbackDispatcher.addJsonParseError("member_id", "member_id", reader, allErrors)
        }
        if (!club_idIsMissingOrNull && (club_id == null)) {
            allErrors = ClusterCallbackDispatcher.addJsonParseError("club_id", "club_id", reader, allErrors)
        }
        if (!device_idIsMissingOrNull && (device_id == null)) {
            allErrors = ClusterCallbackDispatcher.addJsonParseError("device_id", "device_id", reader, allErrors)
        }
        if (!firstnameIsMissingOrNull && (firstname == null)) {
            allErrors = ClusterCallbackDispatcher.addJsonParseError("firstname", "firstname", reader, allErrors)
        }
        if (!timestamp_editIsMissingOrNull && (timestamp_edit == null)) {
            allErrors = ClusterCallbackDispatcher.addJsonParseError("timestamp_edit", "timestamp_edit", reader, allErrors)
        }

        // All collected messages go into one exception, one per line.
        if (allErrors.isNotEmpty()) {
            throw JsonDataException(allErrors.joinToString("\n"))
        }

        // The !! operators rely on every null required field having added an entry to allErrors,
        // either in the loop or in the checks above.
        return ClubMemberDeviceJsonModel(
            member_id = member_id!!,
            club_id = club_id!!,
            superclub_id = superclub_id,
            user_id = user_id,
            device_id = device_id!!,
            firstname = firstname!!,
            lastname = lastname,
            birthday = birthday,
            picture = picture,
            timestamp_edit = timestamp_edit!!,
            user = user
        )
    }

    override fun toJson(writer: JsonWriter, value: ClubMemberDeviceJsonModel?) {
        // A null value is rejected; writing an optional model needs the nullSafe wrapper named in
        // the message.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All eleven keys are written on every call, in the same order as options, with null
        // optional values passed to their nullable adapters.
        writer.beginObject()

        writer.name("member_id")
        memberIdAdapter.toJson(writer, value.member_id)

        writer.name("club_id")
        memberIdAdapter.toJson(writer, value.club_id)

        writer.name("superclub_id")
        superclubIdAdapter.toJson(writer, value.superclub_id)

        writer.name("user_id")
        superclubIdAdapter.toJson(writer, value.user_id)

        writer.name("device_id")
        deviceIdAdapter.toJson(writer, value.device_id)

        writer.name("firstname")
        deviceIdAdapter.toJson(writer, value.firstname)

        writer.name("lastname")
        nullableStringAdapter.toJson(writer, value.lastname)

        writer.name("birthday")
        nullableStringAdapter.toJson(writer, value.birthday)

        writer.name("picture")
        nullableStringAdapter.toJson(writer, value.picture)

        writer.name("timestamp_edit")
        memberIdAdapter.toJson(writer, value.timestamp_edit)

        writer.name("user")
        userAdapter.toJson(writer, value.user)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ClubMemberDeviceJsonModel)"
}
