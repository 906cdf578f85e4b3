/*
 * Maps a user JSON object to and from UserJsonModel through Moshi, pairing each of 37 snake_case
 * keys with a model property. Reading looks each key up in the options table and decodes its value
 * with one of the shared delegate adapters. Each value goes into a local variable, and decode
 * failures are gathered into one error set. Once the closing brace is consumed, any error aborts
 * the read; otherwise a new UserJsonModel gets only the values that were actually read, so absent
 * keys keep the model's defaults. Writing sends every key back out in the same fixed order.
 */
package velrato.android.common.domain.api.user.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

/**
 * Resolves all delegate adapters once, from the supplied Moshi, when the adapter is built.
 * fromJson and toJson then reuse them for every call, and neither method keeps state between
 * calls.
 */
class UserJsonModelJsonAdapter(moshi: Moshi) : com.squareup.moshi.JsonAdapter<UserJsonModel>(){
    /**
     * The position of each name here is the index that selectName returns, and the when branches
     * in fromJson are numbered to match: 0 is "id" and 36 is "originates_from_virtuagym".
     * Inserting or reordering a name shifts every later index, so the branch numbers must be
     * renumbered with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "email", "username", "username_url", "firstname", "lastname", "gender", "user_avatar",
        "cover_photo", "birthday", "pro", "activated", "language", "content_language", "length",
        "weight", "length_unit", "weight_unit", "club_ids", "timestamp_edit", "total_kcal",
        "total_min", "total_km", "fitness_points", "country", "city", "timezone", "coach_club_ids",
        "admin_club_ids", "employee_club_ids", "selected_bodymetrics", "has_coach", "nr_likes",
        "nr_followers", "nr_following", "member_ids", "originates_from_virtuagym")
    /**
     * Shared by id, timestamp_edit, total_kcal, total_min and fitness_points. The trailing name
     * only labels the lookup; it does not limit which keys the adapter may read.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType!!, emptySet(), "id")
    /**
     * Reads and writes the 15 string keys whose value is allowed to be null, such as email, city
     * and timezone. Each of those keys has a matching IsSet flag in fromJson.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java, emptySet(), "email")
    /**
     * Used only for username, which fromJson treats as required to be non-null: a null result is
     * recorded as an error instead of being stored.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "username")
    /**
     * Shared by pro, activated, nr_likes, nr_followers and nr_following.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "pro")
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter<Float>(Float::class.javaPrimitiveType!!, emptySet(), "length")
    /**
     * Shared by club_ids and the coach, admin and employee club id lists. The element type is the
     * boxed Integer, because elements of a generic List are objects and not primitives.
     */
    private val intListAdapter: JsonAdapter<List<Int>> = moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(), "clubIds")
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.javaPrimitiveType!!, emptySet(), "totalKm")
    /**
     * Used only for selected_bodymetrics.
     */
    private val stringListAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "selectedBodymetrics")
    /**
     * Shared by has_coach and originates_from_virtuagym.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "hasCoach")
    /**
     * Elements are decoded by whatever adapter the supplied Moshi resolves for
     * UserClubMemberJsonModel, so nested member objects follow that type's own mapping.
     */
    private val memberListAdapter: JsonAdapter<List<UserClubMemberJsonModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, UserClubMemberJsonModel::class.java), emptySet(), "memberIds")

    /**
     * Fills local variables in a single pass over the object, then builds the model. The method
     * either returns a fully built UserJsonModel or throws, so the shown code never returns null.
     */
    override fun fromJson(reader: JsonReader): UserJsonModel? {
        // Collects every key that failed to decode instead of throwing on the first one, so one
        // exception can report all bad keys together. Each addJsonReadError call gets the property
        // name, the JSON name, the reader and the current set, and its return value replaces the
        // set.
        var errors = emptySet<String>()

        // The next token must open an object. A top-level JSON null or array is rejected here by
        // Moshi instead of being mapped to null.
        reader.beginObject()
        // For keys that must not be null, a null local means "not read successfully". Such a local
        // is copied to the model only if it is non-null.
        var id: Long?  = null
        // For nullable strings, the value alone cannot tell "key absent" from "key present with
        // null". The flag becomes 1 once the key is seen, which lets an explicit null overwrite
        // the model's default.
        var emailIsSet = 0
        var email: String? = null
        // Has no IsSet flag: username is either read as non-null or recorded as an error, so a
        // null local means the key was missing or failed.
        var username: String? = null
        var usernameUrlIsSet = 0
        var usernameUrl: String? = null
        var firstnameIsSet = 0
        var firstname: String? = null
        var lastnameIsSet = 0
        var lastname: String? = null
        var genderIsSet = 0
        var gender: String? = null
        var userAvatarIsSet = 0
        var userAvatar: String? = null
        var coverPhotoIsSet = 0
        var coverPhoto: String? = null
        var birthdayIsSet = 0
        var birthday: String? = null
        var pro: Int? = null
        var activated: Int? = null
        var languageIsSet = 0
        var language: String? = null
        var contentLanguageIsSet = 0
        var contentLanguage: String? = null
        var length: Float? = null
        var weight: Float? = null
        var lengthUnitIsSet = 0
        var lengthUnit: String? = null
        var weightUnitIsSet = 0
        var weightUnit: String? = null
        var clubIds: List<Int>? = null
        var timestampEdit: Long? = null
        var totalKcal: Long? = null
        var totalMin: Long? = null
        var totalKm: Double? = null
        var fitnessPoints: Long? = null
        var countryIsSet = 0
        var country: String? = null
        var cityIsSet = 0
        var city: String? = null
        var timezoneIsSet = 0
        var timezone: String? = null
        var coachClubIds: List<Int>? = null
        var adminClubIds: List<Int>? = null
        var employeeClubIds: List<Int>? = null
        var selectedBodymetrics: List<String>? = null
        var hasCoach: Boolean? = null
        var nrLikes: Int? = null
        var nrFollowers: Int? = null
        var nrFollowing: Int? = null
        var memberIds: List<UserClubMemberJsonModel>? = null
        var originatesFromVirtuagym: Boolean? = null

        // Keys may arrive in any order. If a key repeats, its later occurrence overwrites the
        // earlier local value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key, for example "nickname", gets -1. Both its name and its whole
                    // value, including any nested object or array, are consumed so the next key is
                    // read cleanly.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // longAdapter consumes the value token whether or not it succeeds, which keeps
                    // the reader aligned for the next key.
                    val _id = longAdapter.fromJson(reader)
                    if (_id == null){
                        // Reading continues after an error, so later keys are still consumed and
                        // checked before the error set is turned into an exception.
                        errors = ClusterCallbackDispatcher.addJsonReadError("id", "id", reader, errors)
                    } else {
                        id = _id
                    }
                }

                1 -> {
                    // The flag is set before the value is read. For {"email": null} the result is
                    // emailIsSet = 1 and email = null, so the model's email is set to null; if
                    // "email" is absent, the flag stays 0 and the model keeps its default.
                    emailIsSet = emailIsSet or 1
                    email = nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    // username is the only string key read through the non-null stringAdapter, so
                    // a JSON null here becomes an error entry.
                    val _username = stringAdapter.fromJson(reader)
                    if (_username == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("username", "username", reader, errors)
                    } else {
                        username = _username
                    }
                }

                3 -> {
                    usernameUrlIsSet = usernameUrlIsSet or 1
                    usernameUrl = nullableStringAdapter.fromJson(reader)
                }

                4 -> {
                    firstnameIsSet = firstnameIsSet or 1
                    firstname = nullableStringAdapter.fromJson(reader)
                }

                5 -> {
                    lastnameIsSet = lastnameIsSet or 1
                    lastname = nullableStringAdapter.fromJson(reader)
                }

                6 -> {
                    genderIsSet = genderIsSet or 1
                    gender = nullableStringAdapter.fromJson(reader)
                }

                7 -> {
                    userAvatarIsSet = userAvatarIsSet or 1
                    userAvatar = nullableStringAdapter.fromJson(reader)
                }
                8 -> {
                    coverPhotoIsSet = coverPhotoIsSet or 1
                    coverPhoto = nullableStringAdapter.fromJson(reader)
                }

                9 -> {
                    birthdayIsSet = birthdayIsSet or 1
                    birthday = nullableStringAdapter.fromJson(reader)
                }

                10 -> {
                    // The same read-or-record pattern as id, using the Int adapter. A value that
                    // does not fit in Int is left to that adapter to handle.
                    val _pro = intAdapter.fromJson(reader)
                    if (_pro == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("pro", "pro", reader, errors)
                    } else {
                        pro = _pro
                    }
                }

                11 -> {
                    val _activated = intAdapter.fromJson(reader)
                    if (_activated == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("activated", "activated", reader, errors)
                    } else {
                        activated = _activated
                    }
                }

                12 -> {
                    languageIsSet = languageIsSet or 1
                    language = nullableStringAdapter.fromJson(reader)
                }

                13 -> {
                    contentLanguageIsSet = contentLanguageIsSet or 1
                    contentLanguage = nullableStringAdapter.fromJson(reader)
                }

                14 -> {
                    // length and weight are read as Float, so a JSON number with more precision
                    // than a Float holds is narrowed here.
                    val _length = floatAdapter.fromJson(reader)
                    if (_length == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("length", "length", reader, errors)
                    } else {
                        length = _length
                    }
                }

                15 -> {
                    val _weight = floatAdapter.fromJson(reader)
                    if (_weight == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("weight", "weight", reader, errors)
                    } else {
                        weight = _weight
                    }
                }

                16 -> {
                    lengthUnitIsSet = lengthUnitIsSet or 1
                    lengthUnit = nullableStringAdapter.fromJson(reader)
                }

                17 -> {
                    weightUnitIsSet = weightUnitIsSet or 1
                    weightUnit = nullableStringAdapter.fromJson(reader)
                }

                18 -> {
                    // The error passes both names: the Kotlin-side name clubIds and the wire name
                    // club_ids.
                    val _clubIds = intListAdapter.fromJson(reader)
                    if (_clubIds == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("clubIds", "club_ids", reader, errors)
                    } else {
                        clubIds = _clubIds
                    }
                }

                19 -> {
                    val _timestampEdit = longAdapter.fromJson(reader)
                    if (_timestampEdit == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("timestampEdit", "timestamp_edit", reader, errors)
                    } else {
                        timestampEdit = _timestampEdit
                    }
                }

                20 -> {
                    val _totalKcal = longAdapter.fromJson(reader)
                    if (_totalKcal == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("totalKcal", "total_kcal", reader, errors)
                    } else {
                        totalKcal = _totalKcal
                    }
                }

                21 -> {
                    val _totalMin = longAdapter.fromJson(reader)
                    if (_totalMin == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("totalMin", "total_min", reader, errors)
                    } else {
                        totalMin = _totalMin
                    }
                }

                22 -> {
                    // total_km is the only Double key. The other totals (kcal, minutes, fitness
                    // points) are Longs.
                    val _totalKm = doubleAdapter.fromJson(reader)
                    if (_totalKm == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("totalKm", "total_km", reader, errors)
                    } else {
                        totalKm = _totalKm
                    }
                }

                23 -> {
                    val _fitnessPoints = longAdapter.fromJson(reader)
                    if (_fitnessPoints == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("fitnessPoints", "fitness_points", reader, errors)
                    } else {
                        fitnessPoints = _fitnessPoints
                    }
                }

                24 -> {
                    countryIsSet = countryIsSet or 1
                    country = nullableStringAdapter.fromJson(reader)
                }

                25 -> {
                    cityIsSet = cityIsSet or 1
                    city = nullableStringAdapter.fromJson(reader)
                }

                26 -> {
                    timezoneIsSet = timezoneIsSet or 1
                    timezone = nullableStringAdapter.fromJson(reader)
                }

                27 -> {
                    val _coachClubIds = intListAdapter.fromJson(reader)
                    if (_coachClubIds == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("coachClubIds", "coach_club_ids", reader, errors)
                    } else {
                        coachClubIds = _coachClubIds
                    }
                }

                28 -> {
                    val _adminClubIds = intListAdapter.fromJson(reader)

                    if (_adminClubIds == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("adminClubIds", "admin_club_ids", reader, errors)
                    } else {
                        adminClubIds = _adminClubIds
                    }
                }

                29 -> {
                    val _employeeClubIds = intListAdapter.fromJson(reader)
                    if (_employeeClubIds == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("employeeClubIds", "employee_club_ids", reader, errors)
                    } else {
                        employeeClubIds = _employeeClubIds
                    }
                }

                30 -> {
                    val _selectedBodymetrics = stringListAdapter.fromJson(reader)
                    if (_selectedBodymetrics == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("selectedBodymetrics", "selected_bodymetrics", reader, errors)
                    } else {
                        selectedBodymetrics = _selectedBodymetrics
                    }
                }

                31 -> {
                    val _hasCoach = booleanAdapter.fromJson(reader)
                    if (_hasCoach == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("hasCoach", "has_coach", reader, errors)
                    } else {
                        hasCoach = _hasCoach
                    }
                }

                32 -> {
                    val _nrLikes = intAdapter.fromJson(reader)
                    if (_nrLikes == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("nrLikes", "nr_likes", reader, errors)
                    } else {
                        nrLikes = _nrLikes
                    }
                }

                33 -> {
                    val _nrFollowers = intAdapter.fromJson(reader)
                    if (_nrFollowers == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("nrFollowers", "nr_followers", reader, errors)
                    } else {
                        nrFollowers = _nrFollowers
                    }
                }

                34 -> {
                    val _nrFollowing = intAdapter.fromJson(reader)
                    if (_nrFollowing == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("nrFollowing", "nr_following", reader, errors)
                    } else {
                        nrFollowing = _nrFollowing
                    }
                }

                35 -> {
                    // Each list element is decoded as a UserClubMemberJsonModel object, not as a
                    // plain id, despite the member_ids key name.
                    val _memberIds = memberListAdapter.fromJson(reader)
                    if (_memberIds == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("memberIds", "member_ids", reader, errors)
                    } else {
                        memberIds = _memberIds
                    }
                }

                36 -> {
                    // Last index in options. A key added after this one needs index 37 both in
                    // options and in a new branch here.
                    val _originatesFromVirtuagym = booleanAdapter.fromJson(reader)
                    if (_originatesFromVirtuagym == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("originatesFromVirtuagym", "originates_from_virtuagym", reader, errors)
                    } else {
                        originatesFromVirtuagym = _originatesFromVirtuagym
                    }
                }

            }
        }
        // Consumes the closing brace so that a caller reading this object inside a larger document
        // stays positioned correctly.
        reader.endObject()

        // Each collected entry becomes one line of the message. For example, failures on both id
        // and pro give a two-line message, and no partial model is returned.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // Nullable fields are only assigned when their key was present in the JSON.
        return UserJsonModel().apply {
            // Properties that must not be null are copied only when a value was read. If the key
            // is missing, UserJsonModel's own initial value stays in place.
            if (id != null) {
                this.id = id
            }

            // Copies email whenever the key appeared, even if its value was null.
            if (emailIsSet != 0) this@apply.email = email

            if (username != null) {
                this.username = username
            }
            if (usernameUrlIsSet != 0) this@apply.usernameUrl = usernameUrl

            // The JSON key firstname maps to the property firstName; lastname maps to lastName in
            // the same way.
            if (firstnameIsSet != 0) this@apply.firstName = firstname

            if (lastnameIsSet != 0) this@apply.lastName = lastname

            if (genderIsSet != 0) this@apply.gender = gender

            if (userAvatarIsSet != 0) this@apply.userAvatar = userAvatar

            if (coverPhotoIsSet != 0) this@apply.coverPhoto = coverPhoto

            if (birthdayIsSet != 0) this@apply.birthday = birthday

            if (pro != null) {
                this.pro = pro
            }

            if (activated != null) {
                this.activated = activated
            }

            if (languageIsSet != 0) this@apply.language = language

            if (contentLanguageIsSet != 0) this@apply.contentLanguage = contentLanguage

            if (length != null) {
                this.length = length
            }

            if (weight != null) {
                this.weight = weight
            }

            // The unit strings follow the same flag rule as the other nullable strings: a present
            // null overwrites the default, and an absent key does not.
            if (lengthUnitIsSet != 0) this@apply.lengthUnit = lengthUnit
            if (weightUnitIsSet != 0) this@apply.weightUnit = weightUnit

            // The decoded list is assigned as it came from intListAdapter.
            if (clubIds != null) {
                this.clubIds = clubIds
            }

            if (timestampEdit != null) {
                this.timestampEdit = timestampEdit
            }

            if (totalKcal != null) {
                this.totalKcal = totalKcal
            }

            if (totalMin != null) {
                this.totalMin = totalMin
            }

            if (totalKm != null) {
                this.totalKm = totalKm
            }

            if (fitnessPoints != null) {
                this.fitnessPoints = fitnessPoints
            }

            if (countryIsSet != 0) this@apply.country = country

            if (cityIsSet != 0) this@apply.city = city

            if (timezoneIsSet != 0) this@apply.timezone = timezone

            if (coachClubIds != null) {
                this.coachClubIds = coachClubIds
            }

            if (adminClubIds != null) {
                this.adminClubIds = adminClubIds
            }

            if (employeeClubIds != null) {
                this.employeeClubIds = employeeClubIds
            }

            if (selectedBodymetrics != null) {
                this.selectedBodymetrics = selectedBodymetrics
            }

            if (hasCoach != null) {
                this.hasCoach = hasCoach
            }

            if (nrLikes != null) {
                this.nrLikes = nrLikes
            }

            if (nrFollowers != null) {
                this.nrFollowers = nrFollowers
            }

            if (nrFollowing != null) {
                this.nrFollowing = nrFollowing
            }

            // The member list is assigned only when member_ids decoded to a non-null list;
            // otherwise the model's default stays.
            if (memberIds != null) {
                this.memberIds = memberIds
            }

            if (originatesFromVirtuagym != null) {
                this.originatesFromVirtuagym = originatesFromVirtuagym
            }
        }
    }

    /**
     * Writes one object whose keys mirror the options table, so output written here can be read
     * back by fromJson.
     */
    override fun toJson(writer: JsonWriter, value: UserJsonModel?) {
        // A null model is rejected outright. Writing an optional user needs a wrapper such as
        // nullSafe(), as the message says.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All 37 names are written on every call, in the same order as options, with no check for
        // whether a key was present when the model was read.
        writer.beginObject()
        writer.name("id")
        // Each value goes through the same delegate adapter that fromJson uses for that key, so
        // reading and writing share one encoding per type.
        longAdapter.toJson(writer, value.id)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("username")
        stringAdapter.toJson(writer, value.username)
        writer.name("username_url")
        nullableStringAdapter.toJson(writer, value.usernameUrl)
        writer.name("firstname")
        nullableStringAdapter.toJson(writer, value.firstName)
        writer.name("lastname")
        nullableStringAdapter.toJson(writer, value.lastName)
        writer.name("gender")
        nullableStringAdapter.toJson(writer, value.gender)
        writer.name("user_avatar")
        nullableStringAdapter.toJson(writer, value.userAvatar)
        writer.name("cover_photo")
        nullableStringAdapter.toJson(writer, value.coverPhoto)
        writer.name("birthday")
        nullableStringAdapter.toJson(writer, value.birthday)
        writer.name("pro")
        intAdapter.toJson(writer, value.pro)
        writer.name("activated")
        intAdapter.toJson(writer, value.activated)
        writer.name("language")
        nullableStringAdapter.toJson(writer, value.language)
        writer.name("content_language")
        nullableStringAdapter.toJson(writer, value.contentLanguage)
        writer.name("length")
        floatAdapter.toJson(writer, value.length)
        writer.name("weight")
        floatAdapter.toJson(writer, value.weight)
        writer.name("length_unit")
        nullableStringAdapter.toJson(writer, value.lengthUnit)
        writer.name("weight_unit")
        nullableStringAdapter.toJson(writer, value.weightUnit)
        writer.name("club_ids")
        // club_ids is written with intListAdapter, like the coach, admin and employee lists that
        // follow.
        intListAdapter.toJson(writer, value.clubIds)
        writer.name("timestamp_edit")
        longAdapter.toJson(writer, value.timestampEdit)
        writer.name("total_kcal")
        longAdapter.toJson(writer, value.totalKcal)
        writer.name("total_min")
        longAdapter.toJson(writer, value.totalMin)
        writer.name("total_km")
        doubleAdapter.toJson(writer, value.totalKm)
        writer.name("fitness_points")
        longAdapter.toJson(writer, value.fitnessPoints)
        writer.name("country")
        nullableStringAdapter.toJson(writer, value.country)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value.city)
        writer.name("timezone")
        nullableStringAdapter.toJson(writer, value.timezone)
        writer.name("coach_club_ids")
        intListAdapter.toJson(writer, value.coachClubIds)
        writer.name("admin_club_ids")
        intListAdapter.toJson(writer, value.adminClubIds)
        writer.name("employee_club_ids")
        intListAdapter.toJson(writer, value.employeeClubIds)
        writer.name("selected_bodymetrics")
        stringListAdapter.toJson(writer, value.selectedBodymetrics)
        writer.name("has_coach")
        booleanAdapter.toJson(writer, value.hasCoach)
        writer.name("nr_likes")
        intAdapter.toJson(writer, value.nrLikes)
        writer.name("nr_followers")
        intAdapter.toJson(writer, value.nrFollowers)
        writer.name("nr_following")
        intAdapter.toJson(writer, value.nrFollowing)
        writer.name("member_ids")
        // Each member is written as an object by the resolved UserClubMemberJsonModel adapter.
        memberListAdapter.toJson(writer, value.memberIds)
        writer.name("originates_from_virtuagym")
        booleanAdapter.toJson(writer, value.originatesFromVirtuagym)
        // Closes the object opened by beginObject at the start of this method; the two calls must
        // stay paired.
        writer.endObject()
    }

    /**
     * Returns a fixed label for this adapter, independent of any data it has read or written.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(UserJsonModel)"
    }
}
