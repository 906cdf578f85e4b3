/*
 * Converts ClubMemberJsonRequestBody to and from a JSON object with 23 known keys. Reading matches
 * each key against options and decodes its value with one of three shared nullable adapters
 * (String, Long or Boolean). It also clears that key's bit in an int mask. After the object
 * closes, the mask decides whether the primary constructor or the synthetic defaults constructor
 * builds the instance. Writing emits the same 23 keys in the same order from the object's
 * properties. The key order in options, the when branches, the mask bits and both constructor
 * argument lists must all stay in step.
 */
package velrato.android.common.domain.api.clubmember.requestbody

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import kotlin.KotlinNullPointerException
import kotlin.collections.emptySet
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Takes a Moshi instance and looks up the three value adapters from it once. Nothing else is kept
 * between calls, so each fromJson or toJson call works only with its own locals.
 */
class ClubMemberJsonRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<ClubMemberJsonRequestBody>() {

    /**
     * The order of these names fixes the index that reader.selectName(options) returns, so each when branch
     * and mask bit below depends on its position here.
     */
    private val options = JsonReader.Options.of("firstname", "lastname", "timestamp_edit",
            "email", "gender", "birthday", "phone", "mobile", "zip", "street", "street_extra", "place", "country",
            "ba_owner", "ba_number", "ba_place", "ba_bic_code", "lang", "picture", "is_pro", "pro_start", "pro_end",
            "club_member_id")
    /**
     * One String? adapter serves all nineteen string properties; the Long adapter serves
     * timestampEdit, proStart and proEnd, and the Boolean adapter serves isPro only.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "firstName")
    private val nullableLongAdapter: JsonAdapter<Long?> =
            moshi.adapter(Long::class.javaObjectType, emptySet(), "timestampEdit")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isPro")

    /**
     * Reads one JSON object and builds the body only after endObject has consumed the closing
     * brace. Input that is not an object fails at beginObject with the reader's exception.
     */
    override fun fromJson(reader: JsonReader): ClubMemberJsonRequestBody? {
        reader.beginObject()
        // Every local starts null, so an absent key and a key whose value is JSON null leave the
        // same value here; only mask0 tells the two apart.
        var firstName: String? = null
        var lastName: String? = null
        var timestampEdit: Long? = null
        var email: String? = null
        var gender: String? = null
        var birthday: String? = null
        var phone: String? = null
        var mobile: String? = null
        var zip: String? = null
        var street: String? = null
        var streetExtra: String? = null
        var place: String? = null
        var country: String? = null
        var baOwner: String? = null
        var baNumber: String? = null
        var baPlace: String? = null
        var baBicCode: String? = null
        var lang: String? = null
        var picture: String? = null
        var isPro: Boolean? = null
        var proStart: Long? = null
        var proEnd: Long? = null
        var ownMemberId: String? = null
        // All 32 bits start set, and a branch clears bit i when it reads the key at index i in
        // options, so a bit still set after the loop marks a key that never appeared. A duplicate
        // key clears the same bit again and overwrites the earlier value.
        var mask0 = -1
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other name.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unrecognized key must be skipped together with its whole value, nested
                    // objects or arrays included, or the next selectName would land on that value
                    // instead of a name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value was JSON null, so an explicit null
                    // reaches the constructor as null instead of being replaced by a default.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    timestampEdit = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    gender = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    birthday = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    phone = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    mobile = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    zip = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    street = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    streetExtra = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }
                11 -> {
                    place = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2048.inv()
                }
                12 -> {
                    country = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4096.inv()
                }
                13 -> {
                    baOwner = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8192.inv()
                }
                14 -> {
                    baNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16384.inv()
                }
                15 -> {
                    baPlace = nullableStringAdapter.fromJson(reader)
                    // From bit 15 on the masks are written in hex, but each is still 1 shl index;
                    // here 0x8000 = 32768 for index 15.
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    baBicCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    lang = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    picture = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000.inv()
                }
                19 -> {
                    isPro = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80000.inv()
                }
                20 -> {
                    proStart = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100000.inv()
                }
                21 -> {
                    proEnd = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200000.inv()
                }
                22 -> {
                    // The "club_member_id" key feeds the ownMemberId property, so the JSON name
                    // and the property name differ here and in toJson.
                    ownMemberId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400000.inv()
                }
            }
        }
        reader.endObject()
        // -8388608 is -1 with the low 23 bits cleared, that is -(1 shl 23). It means every one of
        // the 23 keys was present, so all values come straight from the JSON and the primary
        // constructor is enough.
        if (mask0 == -8388608) {
            return ClubMemberJsonRequestBody(firstName, lastName, timestampEdit, email,
                    gender, birthday, phone, mobile, zip, street, streetExtra, place, country, baOwner, baNumber, baPlace,
                    baBicCode, lang, picture, isPro, proStart, proEnd, ownMemberId)
        }
        // Some properties were absent: the synthetic defaults constructor fills them in from the mask.
        val defaultsConstructor = ClubMemberJsonRequestBody::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Long::class.javaObjectType, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                Boolean::class.javaObjectType, Long::class.javaObjectType, Long::class.javaObjectType,
                String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
        // The 23 values are followed by mask0 and a null DefaultConstructorMarker. For example, a
        // body with only "firstname" and "email" gives mask0 = -1 and 1.inv() and 8.inv() = -10.
        // Bits 1, 2 and 4 through 22 stay set, so those parameters take their declared defaults
        // while firstName and email keep the read values. The constructor is looked up by
        // reflection on every call that reaches this path, and reflection failures propagate to
        // the caller.
        return defaultsConstructor.newInstance(firstName, lastName, timestampEdit, email,
                gender, birthday, phone, mobile, zip, street, streetExtra, place, country, baOwner, baNumber, baPlace,
                baBicCode, lang, picture, isPro, proStart, proEnd, ownMemberId, mask0, null)
    }

    /**
     * Writes all 23 keys in the same order as options. The value itself must be non-null; only its
     * properties may be null.
     */
    override fun toJson(writer: JsonWriter, value: ClubMemberJsonRequestBody?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("firstname")
        // Null properties are still handed to the adapter; whether the name and a null literal
        // appear in the output depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.firstName)
        writer.name("lastname")
        nullableStringAdapter.toJson(writer, value.lastName)
        writer.name("timestamp_edit")
        nullableLongAdapter.toJson(writer, value.timestampEdit)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("gender")
        nullableStringAdapter.toJson(writer, value.gender)
        writer.name("birthday")
        nullableStringAdapter.toJson(writer, value.birthday)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value.phone)
        writer.name("mobile")
        nullableStringAdapter.toJson(writer, value.mobile)
        writer.name("zip")
        nullableStringAdapter.toJson(writer, value.zip)
        writer.name("street")
        nullableStringAdapter.toJson(writer, value.street)
        writer.name("street_extra")
        nullableStringAdapter.toJson(writer, value.streetExtra)
        writer.name("place")
        nullableStringAdapter.toJson(writer, value.place)
        writer.name("country")
        nullableStringAdapter.toJson(writer, value.country)
        writer.name("ba_owner")
        nullableStringAdapter.toJson(writer, value.baOwner)
        writer.name("ba_number")
        nullableStringAdapter.toJson(writer, value.baNumber)
        writer.name("ba_place")
        nullableStringAdapter.toJson(writer, value.baPlace)
        writer.name("ba_bic_code")
        nullableStringAdapter.toJson(writer, value.baBicCode)
        writer.name("lang")
        nullableStringAdapter.toJson(writer, value.lang)
        writer.name("picture")
        nullableStringAdapter.toJson(writer, value.picture)
        writer.name("is_pro")
        nullableBooleanAdapter.toJson(writer, value.isPro)
        writer.name("pro_start")
        nullableLongAdapter.toJson(writer, value.proStart)
        writer.name("pro_end")
        nullableLongAdapter.toJson(writer, value.proEnd)
        writer.name("club_member_id")
        nullableStringAdapter.toJson(writer, value.ownMemberId)
        writer.endObject()
    }

    /**
     * Label returned when the adapter is printed or logged.
     */
    override fun toString() = "GeneratedJsonAdapter(ClubMemberJsonRequestBody)"
}
