/*
 * Converts between JSON objects and GroupJsonModel with Moshi, mapping fifteen snake_case keys to
 * constructor arguments. fromJson reads the object once. It matches each key to its index in
 * options, decodes the value with one of five shared delegate adapters, and clears that index's
 * bit in a mask. Failed non-nullable values are gathered and thrown together at the end. The mask
 * then picks between the plain constructor and Kotlin's default-argument constructor, while toJson
 * writes every property back under the same keys in the same order.
 */
package velrato.android.common.domain.api.group.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

class GroupJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<GroupJsonModel>() {
    /**
     * A key's position here is both its selectName index in fromJson and the bit it clears in
     * mask0. Index i clears bit i, so group_id clears 1, name clears 2, and pinned_message_ids
     * clears 16384.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("group_id", "name", "descr", "language", "joinable", "allowed_to_comment", "allowed_to_post", "nr_members", "pending_invitation", "header_image", "avatar", "club_id", "joined", "hide_memberlist", "pinned_message_ids")
    /**
     * Each delegate is looked up once per adapter instance and reused for every field of that
     * type. The trailing name is passed to Moshi for its error messages only and does not limit
     * the adapter to that field.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet<Annotation>(), "group_id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet<Annotation>(), "name")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet<Annotation>(), "descr")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet<Annotation>(), "joinable")
    /**
     * Elements use the boxed Integer type because a List cannot hold primitive ints.
     */
    private val listOfNullableEAdapter: JsonAdapter<List<Int>> = moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet<Annotation>(), "pinned_message_ids")

    /**
     * If a key appears twice, the later value overwrites the earlier one, because each branch
     * simply reassigns its local.
     */
    public override fun fromJson(reader: JsonReader): GroupJsonModel? {
        // Errors are collected rather than thrown at once, so a single exception can report every
        // bad field; the set returned by addJsonReadError replaces this one each time.
        var errors = emptySet<String>()
        reader.beginObject()
        // All 32 bits start set, and each field that is read clears its own bit; any bit still set
        // at the end marks a key that never appeared.
        var mask0 = -1
        // These starting values only give the primitive slots something to pass to the reflective
        // constructor; wherever a bit is still set, that constructor uses the declared default
        // instead.
        var allowedToPost: Boolean? = false
        var nrMembers: Int? = 0
        var hideMemberlist: Boolean? = false
        var pendingInvitation: Boolean? = false
        var allowedToComment: Int? = 0
        var joined: Boolean? = false
        var joinable: Boolean? = false
        var language: String? = null
        var headerImage: String? = null
        var clubId: String? = null
        var avatar: String? = null
        var descr: String? = null
        var pinnedMessageIds: List<Int>? = null
        var name: String? = null
        var groupId: Int? = 0
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped along with their values, so extra server fields
                    // never cause a failure.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val result = intAdapter.fromJson(reader)
                    // A null here from a non-nullable field records an error instead of storing
                    // the value, so the local keeps its starting value until the throw at the end.
                    if (result == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("group_id", "group_id", reader, errors)
                    } else {
                        groupId = result
                    }
                    // The bit is cleared even when an error was recorded; this is harmless because
                    // any error throws before mask0 is checked.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("name", "name", reader, errors)
                    } else {
                        name = result
                    }
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    // Nullable fields take JSON null as a real value: the bit is still cleared, so
                    // null reaches the constructor instead of the declared default.
                    descr = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("language", "language", reader, errors)
                    } else {
                        language = result
                    }
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    val result = booleanAdapter.fromJson(reader)
                    if (result == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("joinable", "joinable", reader, errors)
                    } else {
                        joinable = result
                    }
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    val result = intAdapter.fromJson(reader)
                    if (result == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("allowed_to_comment", "allowed_to_comment", reader, errors)
                    } else {
                        allowedToComment = result
                    }
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    val result = booleanAdapter.fromJson(reader)
                    if (result == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("allowed_to_post", "allowed_to_post", reader, errors)
                    } else {
                        allowedToPost = result
                    }
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    val result = intAdapter.fromJson(reader)
                    if (result == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("nr_members", "nr_members", reader, errors)
                    } else {
                        nrMembers = result
                    }
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    val result = booleanAdapter.fromJson(reader)
                    if (result == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("pending_invitation", "pending_invitation", reader, errors)
                    } else {
                        pendingInvitation = result
                    }
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("header_image", "header_image", reader, errors)
                    } else {
                        headerImage = result
                    }
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    avatar = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }
                11 -> {
                    clubId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2048.inv()
                }
                12 -> {
                    val result = booleanAdapter.fromJson(reader)
                    if (result == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("joined", "joined", reader, errors)
                    } else {
                        joined = result
                    }
                    mask0 = mask0 and 4096.inv()
                }
                13 -> {
                    val result = booleanAdapter.fromJson(reader)
                    if (result == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("hide_memberlist", "hide_memberlist", reader, errors)
                    } else {
                        hideMemberlist = result
                    }
                    mask0 = mask0 and 8192.inv()
                }
                14 -> {
                    val result = listOfNullableEAdapter.fromJson(reader)
                    if (result == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("pinned_message_ids", "pinned_message_ids", reader, errors)
                    } else {
                        pinnedMessageIds = result
                    }
                    mask0 = mask0 and 16384.inv()
                }
            }
        }
        reader.endObject()

        // Every recorded message goes into one exception, joined by newlines, and no object is
        // built.
        if (errors.size != 0) throw JsonDataException(errors.joinToString(separator = "\n"))

        // After all fifteen low bits are cleared, -1 becomes 0xFFFF8000, which is -32768, so this
        // branch runs only when every key was present.
        return if (mask0 == -32768) {
            // The !! operators cannot fail here. Every key was read, no error was recorded, and so
            // each local that started as null was given a non-null result.
            GroupJsonModel(groupId!!, name!!, descr, language!!, joinable!!, allowedToComment!!, allowedToPost!!, nrMembers!!, pendingInvitation!!, headerImage!!, avatar, clubId, joined!!, hideMemberlist!!, pinnedMessageIds!!)
        } else {
            // The synthetic constructor fills in defaults for every field whose bit in mask0 is still set.
            val constructor = GroupJsonModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
                    String::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, MutableList::class.java, Int::class.javaPrimitiveType, Class.forName("kotlin.jvm.internal.DefaultConstructorMarker"))
            // Example: an object with only group_id and name leaves mask0 at -1 and not 3, which
            // is -4. Bits 2 to 14 stay set, so those thirteen arguments take their defaults. The
            // final null fills the DefaultConstructorMarker slot.
            constructor.newInstance(groupId, name, descr, language, joinable, allowedToComment, allowedToPost, nrMembers, pendingInvitation, headerImage, avatar, clubId, joined, hideMemberlist, pinnedMessageIds,
                    mask0, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value: GroupJsonModel?) {
        // This adapter never writes a JSON null for the whole object; callers that need that must
        // wrap it in nullSafe.
        if (value == null) throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Every property is written on each call, in the same key order as options, so reading the
        // output back finds all fifteen keys and takes the direct-constructor path.
        writer.name("group_id")
        intAdapter.toJson(writer, value.group_id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("descr")
        nullableStringAdapter.toJson(writer, value.descr)
        writer.name("language")
        stringAdapter.toJson(writer, value.language)
        writer.name("joinable")
        booleanAdapter.toJson(writer, value.joinable)
        writer.name("allowed_to_comment")
        intAdapter.toJson(writer, value.allowed_to_comment)
        writer.name("allowed_to_post")
        booleanAdapter.toJson(writer, value.allowed_to_post)
        writer.name("nr_members")
        intAdapter.toJson(writer, value.nr_members)
        writer.name("pending_invitation")
        booleanAdapter.toJson(writer, value.pending_invitation)
        writer.name("header_image")
        stringAdapter.toJson(writer, value.header_image)
        writer.name("avatar")
        nullableStringAdapter.toJson(writer, value.avatar)
        writer.name("club_id")
        nullableStringAdapter.toJson(writer, value.club_id)
        writer.name("joined")
        booleanAdapter.toJson(writer, value.joined)
        writer.name("hide_memberlist")
        booleanAdapter.toJson(writer, value.hide_memberlist)
        writer.name("pinned_message_ids")
        listOfNullableEAdapter.toJson(writer, value.pinned_message_ids)
        writer.endObject()
    }

    /**
     * This label appears only in debugging output, such as Moshi error messages.
     */
    public override fun toString(): String = "GeneratedJsonAdapter(GroupJsonModel)"
}
