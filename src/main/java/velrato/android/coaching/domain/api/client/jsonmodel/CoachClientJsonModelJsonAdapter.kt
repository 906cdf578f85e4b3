/*
 * Reads and writes the JSON form of CoachClientJsonModel with Moshi, one JSON object per model
 * with thirty known keys. fromJson matches each key by its position in options and reads it
 * through a delegate adapter built once in the constructor. It gathers every problem into one
 * error set, so a bad payload fails with a single JsonDataException that lists them all. A bit
 * mask records which of five defaultable parameters arrived, and that decides between the primary
 * constructor and the synthetic defaults constructor. toJson writes the same keys in the same
 * order from the model's properties.
 */
package velrato.android.coaching.domain.api.client.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

/**
 * Only options and the delegate adapters outlive a call; every parse works on fresh local
 * variables.
 */
class CoachClientJsonModelJsonAdapter
/**
 * A [JsonAdapter] for [CoachClientJsonModel].
 */
(moshi: Moshi) : JsonAdapter<CoachClientJsonModel>() {
    // Keys are matched by index, so a key's position here is its case number in fromJson's when.
    // Adding or moving a key means renumbering the cases and the mask bits with it. Any name not
    // listed yields -1.
    val options: JsonReader.Options = JsonReader.Options.of(
            "member_id", "firstname", "lastname", "length", "weight",
            "user_id", "club_id", "email", "birthday", "lang", "phone_landline", "phone_mobile", "picture", "gender",
            "is_pro", "street", "street_extra", "place", "country", "zip", "ba_number", "ba_owner", "ba_place",
            "ba_bic_code", "pro_start", "pro_end", "last_invite_sent", "user_activation_pending", "club_member_id",
            "last_online"
    )

    // Non-null Long adapter, also reused for club_id; the third argument only names the property
    // in Moshi's error messages.
    val memberIdAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "member_id")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "firstname")

    // Built for the boxed Float type, so length and weight can read a JSON null as null.
    val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaObjectType, emptySet(), "length")

    // Boxed Long adapter for user_id, last_invite_sent and last_online; a JSON null is stored as
    // null with no error.
    val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "user_id")

    // Same type as stringAdapter but serves every optional text field; whatever it returns is
    // stored without being checked.
    val stringAdapter1: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")

    // Serves is_pro and user_activation_pending, which go into primitive constructor slots; a JSON
    // null for either is reported as an error.
    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "is_pro")

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "CoachClientJsonModel" + ")"
    }

    // Keys may arrive in any order. Throws when member_id, firstname or lastname is missing or
    // null, or when club_id, is_pro or user_activation_pending is present but null.
    override fun fromJson(reader: JsonReader): CoachClientJsonModel {
        // Errors accumulate across the whole object so that every bad field is reported together
        // rather than stopping at the first; each helper call returns the set that replaces this
        // one.
        var errors: Set<String> = emptySet()
        // Required values start as null so that, after the loop, a key that never appeared can be
        // told apart from one that was read.
        var memberId = null as Long?
        var firstname = null as String?
        var lastname = null as String?
        var length = null as Float?
        var weight = null as Float?
        var userId = null as Long?
        var clubId = 0L
        var email = null as String?
        var birthday = null as String?
        var lang = null as String?
        var phoneLandline = null as String?
        var phoneMobile = null as String?
        var picture = null as String?
        var gender = null as String?
        var isPro = false
        var street = null as String?
        var streetExtra = null as String?
        var place = null as String?
        var country = null as String?
        var zip = null as String?
        var baNumber = null as String?
        var baOwner = null as String?
        var baPlace = null as String?
        var baBicCode = null as String?
        var proStart = null as String?
        var proEnd = null as String?
        var lastInviteSent = null as Long?
        var userActivationPending = false
        var clubMemberId = null as String?
        var lastOnline = null as Long?
        // Every bit that is still set marks a parameter that takes the model's default value.
        var mask = -1
        // These flags mark a required key that came with an explicit null. Such a key was already
        // reported inside the loop, so the check after the loop must not report it a second time
        // as missing.
        var memberIdWasNull = false
        var firstnameWasNull = false
        var lastnameWasNull = false
        reader.beginObject()
        loop@ while (true) {
            if (!reader.hasNext()) {
                break
            }
            // selectName returns the key's index in options, or -1 for any other name.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Both the name and its value must be consumed so the reader lands on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    val memberIdValue = this.memberIdAdapter.fromJson(reader)
                    if (memberIdValue == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError(
                                "member_id",
                                "member_id",
                                reader,
                                errors
                        )
                        memberIdWasNull = true
                        // Skipping the assignment leaves memberId null, but the recorded error
                        // guarantees a throw later, so that null never reaches a constructor.
                        continue@loop
                    }
                    memberId = memberIdValue
                }

                1 -> {
                    val firstnameValue = this.stringAdapter.fromJson(reader)
                    if (firstnameValue == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError(
                                "firstname",
                                "firstname",
                                reader,
                                errors
                        )
                        firstnameWasNull = true
                        continue@loop
                    }
                    firstname = firstnameValue
                }

                2 -> {
                    val lastnameValue = this.stringAdapter.fromJson(reader)
                    if (lastnameValue == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError(
                                "lastname",
                                "lastname",
                                reader,
                                errors
                        )
                        lastnameWasNull = true
                        continue@loop
                    }
                    lastname = lastnameValue
                }

                3 -> {
                    length = this.floatAdapter.fromJson(reader)
                    // Bit 3 matches parameter index 3. It is cleared even when the value was a
                    // JSON null, so an explicit null is passed to the constructor instead of the
                    // model default.
                    mask = mask and 0x8.inv()
                }

                4 -> {
                    weight = this.floatAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }

                // No mask bit is cleared here; an absent or null user_id leaves the local variable
                // null.
                5 -> userId = this.longAdapter.fromJson(reader)
                6 -> {
                    val clubIdValue = this.memberIdAdapter.fromJson(reader)
                    if (clubIdValue == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError(
                                "club_id",
                                "club_id",
                                reader,
                                errors
                        )
                    } else {
                        clubId = clubIdValue
                    }
                    // The bit is cleared even after a null was reported, but the error already
                    // forces the throw before any construction.
                    mask = mask and 0x40.inv()
                }

                // Optional text fields take null silently; if a key repeats, the last occurrence
                // wins.
                7 -> email = this.stringAdapter1.fromJson(reader)
                8 -> birthday = this.stringAdapter1.fromJson(reader)
                9 -> lang = this.stringAdapter1.fromJson(reader)
                10 -> phoneLandline = this.stringAdapter1.fromJson(reader)
                11 -> phoneMobile = this.stringAdapter1.fromJson(reader)
                12 -> picture = this.stringAdapter1.fromJson(reader)
                13 -> gender = this.stringAdapter1.fromJson(reader)
                14 -> {
                    val isProValue = this.booleanAdapter.fromJson(reader)
                    if (isProValue == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError(
                                "is_pro",
                                "is_pro",
                                reader,
                                errors
                        )
                    } else {
                        isPro = isProValue
                    }
                    mask = mask and 0x4000.inv()
                }

                15 -> street = this.stringAdapter1.fromJson(reader)
                16 -> streetExtra = this.stringAdapter1.fromJson(reader)
                17 -> place = this.stringAdapter1.fromJson(reader)
                18 -> country = this.stringAdapter1.fromJson(reader)
                19 -> zip = this.stringAdapter1.fromJson(reader)
                20 -> baNumber = this.stringAdapter1.fromJson(reader)
                21 -> baOwner = this.stringAdapter1.fromJson(reader)
                22 -> baPlace = this.stringAdapter1.fromJson(reader)
                23 -> baBicCode = this.stringAdapter1.fromJson(reader)
                24 -> proStart = this.stringAdapter1.fromJson(reader)
                25 -> proEnd = this.stringAdapter1.fromJson(reader)
                26 -> lastInviteSent = this.longAdapter.fromJson(reader)
                27 -> {
                    val userActivationPendingValue = this.booleanAdapter.fromJson(reader)
                    if (userActivationPendingValue == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError(
                                "user_activation_pending",
                                "user_activation_pending",
                                reader,
                                errors
                        )
                    } else {
                        userActivationPending = userActivationPendingValue
                    }
                    mask = mask and 0x8000000.inv()
                }

                28 -> clubMemberId = this.stringAdapter1.fromJson(reader)
                29 -> lastOnline = this.longAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A key that never appeared leaves its value null without the WasNull flag set, so it is
        // reported here as missing.
        if (!memberIdWasNull && memberId == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("member_id", "member_id", reader, errors)
        }
        if (!firstnameWasNull && firstname == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("firstname", "firstname", reader, errors)
        }
        if (!lastnameWasNull && lastname == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("lastname", "lastname", reader, errors)
        }
        // When any error exists, all messages are joined with newlines into one exception and no
        // model is built.
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // The constant is -1 with exactly the five bits cleared by cases 3, 4, 6, 14 and 27
        // (0x8|0x10|0x40|0x4000|0x8000000 = 134234200), so the primary constructor runs only when
        // all five keys were read. Example: a payload without weight keeps 0x10 set, the mask ends
        // at -134234185, and the defaults branch is taken.
        return if (mask == -134234201) {
            CoachClientJsonModel(
                    memberId!!,
                    firstname!!,
                    lastname!!,
                    length,
                    weight,
                    userId,
                    clubId,
                    email,
                    birthday,
                    lang,
                    phoneLandline,
                    phoneMobile,
                    picture,
                    gender,
                    isPro,
                    street,
                    streetExtra,
                    place,
                    country,
                    zip,
                    baNumber,
                    baOwner,
                    baPlace,
                    baBicCode,
                    proStart,
                    proEnd,
                    lastInviteSent,
                    userActivationPending,
                    clubMemberId,
                    lastOnline
            )
        } else {
            // The synthetic default-arguments constructor fills in the parameters whose bits are still set.
            val defaultsConstructor = CoachClientJsonModel::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Float::class.javaObjectType,
                    Float::class.javaObjectType,
                    Long::class.javaObjectType,
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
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
                    Long::class.javaObjectType,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    Long::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Class.forName("kotlin.jvm.internal.DefaultConstructorMarker")
            )
            // Arguments follow the same order as the type list above it, which is looked up again
            // on every call that reaches this branch. memberId and the placeholders unbox into
            // primitive slots, mask selects the defaults, and the final null fills the marker
            // slot. An exception thrown by the constructor arrives wrapped by reflection.
            defaultsConstructor.newInstance(
                    memberId,
                    firstname,
                    lastname,
                    length,
                    weight,
                    userId,
                    clubId,
                    email,
                    birthday,
                    lang,
                    phoneLandline,
                    phoneMobile,
                    picture,
                    gender,
                    isPro,
                    street,
                    streetExtra,
                    place,
                    country,
                    zip,
                    baNumber,
                    baOwner,
                    baPlace,
                    baBicCode,
                    proStart,
                    proEnd,
                    lastInviteSent,
                    userActivationPending,
                    clubMemberId,
                    lastOnline,
                    mask,
                    null
            )
        }
    }

    // Emits every key in the order of options, with the same delegate adapter per field as
    // fromJson, so the types match in both directions. A null model is rejected instead of being
    // written as JSON null.
    override fun toJson(writer: JsonWriter, value_: CoachClientJsonModel?) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("member_id")
        this.memberIdAdapter.toJson(writer, value_.member_id)
        writer.name("firstname")
        this.stringAdapter.toJson(writer, value_.firstname)
        writer.name("lastname")
        this.stringAdapter.toJson(writer, value_.lastname)
        writer.name("length")
        this.floatAdapter.toJson(writer, value_.length)
        writer.name("weight")
        this.floatAdapter.toJson(writer, value_.weight)
        writer.name("user_id")
        this.longAdapter.toJson(writer, value_.user_id)
        writer.name("club_id")
        // club_id shares the non-null Long adapter used for member_id.
        this.memberIdAdapter.toJson(writer, value_.club_id)
        writer.name("email")
        this.stringAdapter1.toJson(writer, value_.email)
        writer.name("birthday")
        this.stringAdapter1.toJson(writer, value_.birthday)
        writer.name("lang")
        this.stringAdapter1.toJson(writer, value_.lang)
        writer.name("phone_landline")
        this.stringAdapter1.toJson(writer, value_.phone_landline)
        writer.name("phone_mobile")
        this.stringAdapter1.toJson(writer, value_.phone_mobile)
        writer.name("picture")
        this.stringAdapter1.toJson(writer, value_.picture)
        writer.name("gender")
        this.stringAdapter1.toJson(writer, value_.gender)
        writer.name("is_pro")
        this.booleanAdapter.toJson(writer, value_.is_pro)
        writer.name("street")
        this.stringAdapter1.toJson(writer, value_.street)
        writer.name("street_extra")
        this.stringAdapter1.toJson(writer, value_.street_extra)
        writer.name("place")
        this.stringAdapter1.toJson(writer, value_.place)
        writer.name("country")
        this.stringAdapter1.toJson(writer, value_.country)
        writer.name("zip")
        this.stringAdapter1.toJson(writer, value_.zip)
        writer.name("ba_number")
        this.stringAdapter1.toJson(writer, value_.ba_number)
        writer.name("ba_owner")
        this.stringAdapter1.toJson(writer, value_.ba_owner)
        writer.name("ba_place")
        this.stringAdapter1.toJson(writer, value_.ba_place)
        writer.name("ba_bic_code")
        this.stringAdapter1.toJson(writer, value_.ba_bic_code)
        writer.name("pro_start")
        this.stringAdapter1.toJson(writer, value_.pro_start)
        writer.name("pro_end")
        this.stringAdapter1.toJson(writer, value_.pro_end)
        writer.name("last_invite_sent")
        this.longAdapter.toJson(writer, value_.last_invite_sent)
        writer.name("user_activation_pending")
        this.booleanAdapter.toJson(writer, value_.user_activation_pending)
        writer.name("club_member_id")
        this.stringAdapter1.toJson(writer, value_.club_member_id)
        writer.name("last_online")
        this.longAdapter.toJson(writer, value_.last_online)
        writer.endObject()
    }
}
