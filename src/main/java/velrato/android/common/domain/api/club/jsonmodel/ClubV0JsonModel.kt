/*
 * Describes the JSON shape of a club record for Moshi by mapping snake_case keys onto mutable
 * Kotlin properties. The generated adapter creates the object and assigns each property it finds
 * in the payload. Absent keys keep the defaults shown here, so empty strings, zero, false and
 * empty lists stand in for missing data. Nested objects and lists are parsed by the adapters of
 * their own model types.
 */
package velrato.android.common.domain.api.club.jsonmodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import velrato.android.common.data.api.jsonModel.JsonModel

/**
 * generateAdapter = true makes Moshi's annotation processor build the adapter at compile time, so
 * parsing this class does not rely on reflection.
 */
@JsonClass(generateAdapter = true)
class ClubV0JsonModel : JsonModel {

    /**
     * A non-null String such as this one rejects an explicit JSON null, and the generated adapter
     * throws instead of keeping the empty default.
     */
    @Json(name = "url_id")
    var urlId: String = ""

    @Json(name = "name")
    var name: String = ""

    @Json(name = "domain")
    var domain: String = ""

    /**
     * A nullable property accepts both a missing key and an explicit null, and leaves null in
     * either case.
     */
    @Json(name = "qr_code_provider")
    var qrCodeProvider: String? = null

    @Json(name = "android_application_id")
    var androidApplicationId: String = ""

    @Json(name = "ios_app_id")
    var iosAppId: String = ""

    @Json(name = "phone")
    var phone: String? = null

    /**
     * A missing id stays 0, so 0 cannot be told apart from an absent key.
     */
    @Json(name = "id")
    var id: Int = 0

    @Json(name = "timestamp_edit")
    var timestampEdit: Long = 0L

    /**
     * Unlike id, this Long is nullable, so null means the key was absent or null.
     */
    @Json(name = "superclub_id")
    var superclubId: Long? = null

    /**
     * Each element goes through its own type's adapter, and a missing key leaves an empty list.
     */
    @Json(name = "opening_periods")
    var openingPeriods: List<ClubOpeningPeriodJsonModel> = listOf()

    @Json(name = "country_code")
    var countryCode: String = ""

    @Json(name = "city")
    var city: String? = null

    @Json(name = "zipcode")
    var zipcode: String? = null

    @Json(name = "street_name")
    var streetName: String = ""

    @Json(name = "description")
    var description: String? = null

    @Json(name = "fb_page")
    var fbPage: String? = null

    /**
     * A missing gps_location yields a fresh location object with its own defaults rather than
     * null.
     */
    @Json(name = "gps_location")
    var gpsLocation: ClubLocationJsonModel = ClubLocationJsonModel()

    @Json(name = "portal_group_id")
    var portalGroupId: Int = 0

    @Json(name = "formatted_address")
    var formattedAddress: String = ""

    @Json(name = "website")
    var website: String? = null

    @Json(name = "lang")
    var lang: String = ""

    @Json(name = "services")
    var services: List<ClubServiceJsonModel> = listOf()

    @Json(name = "enabled_devices")
    var enabledDevices: List<String> = listOf()

    @Json(name = "pro_link")
    var proLink: String? = null

    @Json(name = "print_logo")
    var printLogo: String? = null

    @Json(name = "background")
    var background: String? = null

    @Json(name = "logo")
    var logo: String? = null

    @Json(name = "color")
    var color: String? = null

    @Json(name = "affiliate_shop_link")
    var affiliateShopLink: String? = null

    @Json(name = "email")
    var email: String? = null

    @Json(name = "coach_app_membership")
    var coachAppMembership: CoachMembershipJsonModel = CoachMembershipJsonModel()

    @Json(name = "is_nonfitness")
    var nonfitness: Boolean = false

    @Json(name = "is_freemium_coaching")
    var freemiumCoaching: Boolean = false

    @Json(name = "features")
    var features: ClubFeatureJsonModel = ClubFeatureJsonModel()

    @Json(name = "subscribed_content")
    var subscribedContent: List<ClubSubscribedContentJsonModel> = listOf()

    @Json(name = "classes_link")
    var classesLink: String? = null

    @Json(name = "club_info_link")
    var clubInfoLink: String? = null

    @Json(name = "opening_notes")
    var openingNotes: String? = null

    @Json(name = "club_info_cover_image")
    var clubInfoCoverImage: String? = null

    @Json(name = "currency_sign")
    var currencySign: String? = null

    @Json(name = "gradient_light")
    var gradientLight: String? = null

    @Json(name = "gradient_dark")
    var gradientDark: String? = null

    /**
     * Colour values arrive as plain strings, and parsing does not check their format.
     */
    @Json(name = "accent_color")
    var accentColor: String? = null
}
