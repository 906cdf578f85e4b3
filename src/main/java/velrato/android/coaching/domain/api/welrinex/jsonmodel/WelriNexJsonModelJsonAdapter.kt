/*
 * Converts WelriNexJsonModel to and from a JSON object with Moshi. fromJson matches each key
 * against options and hands its value to one of the typed field adapters. Any null or missing
 * required field is stored as a message in jsonReadErrors, and all of them are thrown together
 * once the object is closed. skills and products each clear a bit in mask0, and that mask decides
 * between the plain constructor and a reflective default-argument one. toJson writes all sixteen
 * keys in a fixed order through the same field adapters, and product entries go to whatever
 * adapter Moshi supplies for WelriNexProductJsonModel.
 */
package velrato.android.coaching.domain.api.welrinex.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Reads and writes WelriNexJsonModel. user_id, member_id, first_name, last_name, job_title and
 * gender must be present and non-null, skills and products may be left out or null, and the
 * remaining fields may be null or absent.
 */
class WelriNexJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<WelriNexJsonModel>() {
    /**
     * The order of these keys sets the indices that selectName returns. The when branches in
     * fromJson must be renumbered if a key is added, removed or moved. Indices 14 and 15 also
     * match mask bits 0x4000 and 0x8000.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user_id",
        "member_id",
        "first_name",
        "last_name",
        "job_title",
        "image",
        "gender",
        "bio",
        "phone",
        "email",
        "link",
        "action_link",
        "action_link_label",
        "action_link_enabled",
        "skills",
        "products")

    /**
     * Shared by user_id and member_id for both reading and writing.
     */
    private val userIdAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java,
        emptySet(), "user_id")

    /**
     * Used for all four required strings: first_name, last_name, job_title and gender.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "first_name")

    /**
     * Serves image, bio, phone, email, link, action_link and action_link_label.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "image")

    /**
     * Int::class.javaObjectType asks for the boxed Integer type, so action_link_enabled can be
     * null instead of only a primitive int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
        emptySet(), "action_link_enabled")

    /**
     * Types.newParameterizedType builds the List<String> type at runtime, because a class literal
     * alone cannot carry the element type.
     */
    private val skillsAdapter: JsonAdapter<List<String>> = moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "skills")

    /**
     * Each element is read and written by the adapter Moshi resolves for WelriNexProductJsonModel.
     */
    private val productsAdapter: JsonAdapter<List<WelriNexProductJsonModel>> = moshi.adapter<List<WelriNexProductJsonModel>>(Types.newParameterizedType(List::class.java, WelriNexProductJsonModel::class.java),
        emptySet(), "products")

    /**
     * Keys may arrive in any order. If a key is repeated, each occurrence overwrites the earlier
     * value, so the last one wins.
     */
    override fun fromJson(reader: JsonReader): WelriNexJsonModel? {
        // Errors collect here instead of being thrown at once, so a payload with several bad
        // fields reports all of them in one exception.
        var jsonReadErrors = setOf<String>()
        reader.beginObject()
        var user_id: Long? = null
        var member_id: Long? = null
        var first_name: String? = null
        var last_name: String? = null
        var job_title: String? = null
        var image: String? = null
        var gender: String? = null
        var bio: String? = null
        var phone: String? = null
        var email: String? = null
        var link: String? = null
        var action_link: String? = null
        var action_link_label: String? = null
        var action_link_enabled: Int? = null
        var skills: List<String>? = null
        var products: List<WelriNexProductJsonModel>? = null
        // Starting at -1 sets all 32 bits. Reading skills clears bit 14 and reading products
        // clears bit 15, and every other bit stays set.
        var mask0 = -1
        // A flag is set only after its required key was found holding null. This keeps the
        // missing-key check after the loop from adding a second message for the same key.
        var user_id_isPresent = false
        var member_id_isPresent = false
        var first_name_isPresent = false
        var last_name_isPresent = false
        var job_title_isPresent = false
        var gender_isPresent = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1->{
                // selectName returns -1 for a key not in options. skipName and then skipValue drop
                // the key and its whole value, nested objects or arrays included.
                reader.skipName()
                reader.skipValue()
                }
                0->{
                user_id = userIdAdapter.fromJson(reader)
                // The set returned by ClusterCallbackDispatcher.addJsonReadError replaces
                // jsonReadErrors, and the same pattern repeats for each required key.
                if (user_id == null) {
                    jsonReadErrors = ClusterCallbackDispatcher.addJsonReadError("user_id",
                        "user_id",
                        reader,
                        jsonReadErrors)
                    user_id_isPresent = true
                }
                }
                1->{
                member_id = userIdAdapter.fromJson(reader)
                if (member_id == null) {
                    jsonReadErrors = ClusterCallbackDispatcher.addJsonReadError("member_id",
                        "member_id",
                        reader,
                        jsonReadErrors)
                    member_id_isPresent = true
                }
                }
                2->{
                first_name = stringAdapter.fromJson(reader)
                if (first_name == null) {
                    jsonReadErrors = ClusterCallbackDispatcher.addJsonReadError("first_name",
                        "first_name",
                        reader,
                        jsonReadErrors)
                    first_name_isPresent = true
                }
                }
                3->{
                last_name = stringAdapter.fromJson(reader)
                if (last_name == null) {
                    jsonReadErrors = ClusterCallbackDispatcher.addJsonReadError("last_name",
                        "last_name",
                        reader,
                        jsonReadErrors)
                    last_name_isPresent = true
                }
                }
                4->{
                job_title = stringAdapter.fromJson(reader)
                if (job_title == null) {
                    jsonReadErrors = ClusterCallbackDispatcher.addJsonReadError("job_title",
                        "job_title",
                        reader,
                        jsonReadErrors)
                    job_title_isPresent = true
                }
                }
                5->{
                image = nullableStringAdapter.fromJson(reader)
                }
                6->{
                gender = stringAdapter.fromJson(reader)
                if (gender == null) {
                    jsonReadErrors = ClusterCallbackDispatcher.addJsonReadError("gender",
                        "gender",
                        reader,
                        jsonReadErrors)
                    gender_isPresent = true
                }
                }
                7->{
                bio = nullableStringAdapter.fromJson(reader)
                }
                8->{
                phone = nullableStringAdapter.fromJson(reader)
                }
                9->{
                email = nullableStringAdapter.fromJson(reader)
                }
                10->{
                link = nullableStringAdapter.fromJson(reader)
                }
                11->{
                action_link = nullableStringAdapter.fromJson(reader)
                }
                12->{
                action_link_label = nullableStringAdapter.fromJson(reader)
                }
                13->{
                action_link_enabled = nullableIntAdapter.fromJson(reader)
                }
                14->{
                skills = skillsAdapter.fromJson(reader)
                // The bit is cleared whatever value was read, including null. The model's default
                // for skills is therefore used only when the key is absent. The same holds for
                // products below.
                mask0 = mask0 and 0x4000.inv()
                }
                15->{
                products = productsAdapter.fromJson(reader)
                mask0 = mask0 and 0x8000.inv()
                }
            }
        }
        // After the object closes, any required key that never appeared is still null with its
        // flag false, and it gets a parse error below.
        reader.endObject()
        if (user_id == null && !user_id_isPresent) {
            jsonReadErrors = ClusterCallbackDispatcher.addJsonParseError("user_id", "user_id", reader, jsonReadErrors)
        }
        if (member_id == null && !member_id_isPresent) {
            jsonReadErrors = ClusterCallbackDispatcher.addJsonParseError("member_id", "member_id", reader, jsonReadErrors)
        }
        if (first_name == null && !first_name_isPresent) {
            jsonReadErrors = ClusterCallbackDispatcher.addJsonParseError("first_name", "first_name", reader, jsonReadErrors)
        }
        if (last_name == null && !last_name_isPresent) {
            jsonReadErrors = ClusterCallbackDispatcher.addJsonParseError("last_name", "last_name", reader, jsonReadErrors)
        }
        if (job_title == null && !job_title_isPresent) {
            jsonReadErrors = ClusterCallbackDispatcher.addJsonParseError("job_title", "job_title", reader, jsonReadErrors)
        }
        if (gender == null && !gender_isPresent) {
            jsonReadErrors = ClusterCallbackDispatcher.addJsonParseError("gender", "gender", reader, jsonReadErrors)
        }
        // Messages are joined with newlines. Getting past this throw means every required local is
        // non-null, which is what makes the !! operators below hold.
        if (jsonReadErrors.isNotEmpty()) {
            throw JsonDataException(jsonReadErrors.joinToString("\n"))
        }
        // Both skills and products were read: no default values are needed.
        return if (mask0 == 0xffff3fff.toInt())
        {
            // This branch is reached when mask0 equals 0xffff3fff, which is 0xffffffff with 0x4000
            // and 0x8000 cleared.
            WelriNexJsonModel(
                user_id!!,
                member_id!!,
                first_name!!,
                last_name!!,
                job_title!!,
                image,
                gender!!,
                bio,
                phone,
                email,
                link,
                action_link,
                action_link_label,
                action_link_enabled,
                skills,
                products
            )
        } else {
            // The default-argument constructor fills in the fields whose mask bits are still set.
            @Suppress("UNCHECKED_CAST") val constructor: Constructor<WelriNexJsonModel> =
                WelriNexJsonModel::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Integer::class.java,
                List::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java
            )
            // Example: a payload with skills but no products leaves mask0 at 0xffffbfff. Bit 15
            // stays set, so the constructor supplies the products default and keeps the skills
            // that were read. The looked-up parameter list must match the model's synthetic
            // default constructor: sixteen field types, then the Int mask and
            // DefaultConstructorMarker, with null passed for the marker.
            constructor.newInstance(user_id,
                member_id,
                first_name,
                last_name,
                job_title,
                image,
                gender,
                bio,
                phone,
                email,
                link,
                action_link,
                action_link_label,
                action_link_enabled,
                skills,
                products,
                mask0,
                null)
        }
    }

    /**
     * Every key is written on each call, including nullable ones whose value is null. Whether such
     * a null reaches the output depends on the JsonWriter's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: WelriNexJsonModel?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("user_id")
        userIdAdapter.toJson(writer, value.user_id)
        writer.name("member_id")
        userIdAdapter.toJson(writer, value.member_id)
        writer.name("first_name")
        stringAdapter.toJson(writer, value.first_name)
        writer.name("last_name")
        stringAdapter.toJson(writer, value.last_name)
        writer.name("job_title")
        stringAdapter.toJson(writer, value.job_title)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value.image)
        writer.name("gender")
        stringAdapter.toJson(writer, value.gender)
        writer.name("bio")
        nullableStringAdapter.toJson(writer, value.bio)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value.phone)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("link")
        nullableStringAdapter.toJson(writer, value.link)
        writer.name("action_link")
        nullableStringAdapter.toJson(writer, value.action_link)
        writer.name("action_link_label")
        nullableStringAdapter.toJson(writer, value.action_link_label)
        writer.name("action_link_enabled")
        nullableIntAdapter.toJson(writer, value.action_link_enabled)
        writer.name("skills")
        skillsAdapter.toJson(writer, value.skills)
        writer.name("products")
        productsAdapter.toJson(writer, value.products)
        writer.endObject()
    }

    /**
     * Gives this adapter a fixed label when it is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(WelriNexJsonModel)"
    }
}
