/*
 * Describes the JSON body sent for a club member, with each field mapped by Moshi to a snake_case
 * key and every field optional with a null default. The primary constructor takes values already
 * in wire form. The secondary constructor takes domain types and converts them through that
 * primary one. It turns Timestamp into numbers, Gender into its initial and Date into a day
 * string.
 */
package velrato.android.common.domain.api.clubmember.requestbody

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import velrato.android.common.data.Language
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.model.gender.Gender
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Units differ between numeric fields when built through the secondary constructor: timestampEdit
 * holds milliseconds, while proStart and proEnd hold seconds. Callers using this constructor
 * directly must supply those units themselves.
 */
@JsonClass(generateAdapter = true)
data class ClubMemberJsonRequestBody(
    @Json(name = "firstname")
    val firstName: String? = null,
    @Json(name = "lastname")
    val lastName: String? = null,
    @Json(name = "timestamp_edit")
    val timestampEdit: Long? = null,
    @Json(name = "email")
    val email: String? = null,
    @Json(name = "gender")
    val gender: String? = null,
    @Json(name = "birthday")
    val birthday: String? = null,
    @Json(name = "phone")
    val phone: String? = null,
    @Json(name = "mobile")
    val mobile: String? = null,
    @Json(name = "zip")
    val zip: String? = null,
    @Json(name = "street")
    val street: String? = null,
    @Json(name = "street_extra")
    val streetExtra: String? = null,
    @Json(name = "place")
    val place: String? = null,
    @Json(name = "country")
    val country: String? = null,
    @Json(name = "ba_owner")
    val baOwner: String? = null,
    @Json(name = "ba_number")
    val baNumber: String? = null,
    @Json(name = "ba_place")
    val baPlace: String? = null,
    @Json(name = "ba_bic_code")
    val baBicCode: String? = null,
    @Json(name = "lang")
    val lang: String? = null,
    @Json(name = "picture")
    val picture: String? = null,
    @Json(name = "is_pro")
    val isPro: Boolean? = null,
    @Json(name = "pro_start")
    val proStart: Long? = null,
    @Json(name = "pro_end")
    val proEnd: Long? = null,
    @Json(name = "club_member_id")
    val ownMemberId: String? = null,
) {
    /**
     * Each conversion is null-guarded with a safe call, so a null domain argument stays null
     * instead of failing. The other arguments pass through unchanged. ownMemberId is passed
     * positionally, which Kotlin accepts only because it sits in its own last position.
     */
    constructor(
        firstName: String? = null,
        lastName: String? = null,
        timestampEdit: Timestamp? = null,
        email: String? = null,
        gender: Gender? = null,
        birthday: Date? = null,
        phone: String? = null,
        mobile: String? = null,
        zip: String? = null,
        street: String? = null,
        streetExtra: String? = null,
        place: String? = null,
        country: String? = null,
        baOwner: String? = null,
        baNumber: String? = null,
        baPlace: String? = null,
        baBicCode: String? = null,
        lang: String? = null,
        picture: String? = null,
        isPro: Boolean? = null,
        proStart: Timestamp? = null,
        proEnd: Timestamp? = null,
        ownMemberId: String? = null,
    ) : this(
        firstName = firstName,
        lastName = lastName,
        timestampEdit = timestampEdit?.timeInMillis,
        email = email,
        gender = gender?.initial,
        birthday = birthday?.let {
            // Builds a new formatter on every call, so no SimpleDateFormat instance, which is not
            // thread-safe, is shared. The pattern gives a four-digit year and two-digit month and
            // day. The day is taken in the default time zone, so the same Date can yield different
            // strings on differently configured devices.
            SimpleDateFormat("yyyy-MM-dd", Language.getSupportedLocale()).format(it)
        },
        phone = phone,
        mobile = mobile,
        zip = zip,
        street = street,
        streetExtra = streetExtra,
        place = place,
        country = country,
        baOwner = baOwner,
        baNumber = baNumber,
        baPlace = baPlace,
        baBicCode = baBicCode,
        lang = lang,
        picture = picture,
        isPro = isPro,
        proStart = proStart?.toSeconds(),
        proEnd = proEnd?.toSeconds(),
        ownMemberId,
    )
}
