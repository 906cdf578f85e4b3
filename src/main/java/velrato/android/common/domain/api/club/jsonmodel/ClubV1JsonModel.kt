/*
 * Holds one club record that Moshi decodes from a JSON object. Each property is bound to the
 * snake_case key named in its @Json annotation, and the nested opening periods, services and GPS
 * location decode through their own models. Keys missing from the JSON leave the declared
 * defaults: empty strings, 0, or null.
 */
package velrato.android.common.domain.api.club.jsonmodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import velrato.android.common.data.api.jsonModel.JsonModel

/**
 * Moshi generates the adapter at compile time. For non-null properties such as urlId or
 * countryCode, an explicit JSON null makes that adapter throw instead of keeping the default.
 */
@JsonClass(generateAdapter = true)
class ClubV1JsonModel : JsonModel {
    @Json(name = "url_id")
    var urlId = ""
    @Json(name = "name")
    var name = ""
    @Json(name = "domain")
    var domain = ""
    @Json(name = "android_application_id")
    var androidApplicationId = ""
    @Json(name = "ios_app_id")
    var iosAppId = ""
    @Json(name = "opening_periods")
    var openingPeriods: List<ClubOpeningPeriodJsonModel>? = null
    @Json(name = "opening_notes")
    var openingNotes: String? = null
    @Json(name = "club_id")
    var clubId: Int = 0
    @Json(name = "color")
    var color: String? = null
    @Json(name = "accent_color")
    var accentColor: String? = null
    @Json(name = "gradient_light")
    var gradientLight: String? = null
    @Json(name = "gradient_dark")
    var gradientDark: String? = null
    @Json(name = "logo")
    var logo: String? = null
    @Json(name = "print_logo")
    var printLogo: String? = null
    @Json(name = "background")
    var background: String? = null
    @Json(name = "country_code")
    var countryCode: String = ""
    @Json(name = "city")
    var city: String? = null
    @Json(name = "zipcode")
    var zipcode: String? = null
    @Json(name = "street_name")
    var streetName: String = ""
    @Json(name = "formatted_address")
    var formattedAddress: String = ""
    @Json(name = "gps_location")
    var gpsLocation: ClubLocationJsonModel? = null
    @Json(name = "phone")
    var phone: String? = null
    @Json(name = "fb_page")
    var fbPage: String? = null
    @Json(name = "email")
    var email: String? = null
    @Json(name = "website")
    var website: String? = null
    @Json(name = "description")
    var description: String? = null
    @Json(name = "pro_link")
    var proLink: String? = null
    @Json(name = "lang")
    var lang: String = ""
    @Json(name = "portal_group_id")
    var portalGroupId: Int = 0
    @Json(name = "services")
    var services: List<ClubServiceJsonModel>? = null
    @Json(name = "club_info_link")
    var clubInfoLink: String? = null
    @Json(name = "club_info_cover_image")
    var clubInfoCoverImage: String? = null
    /**
     * Declared Long, so values beyond the Int range still fit.
     */
    @Json(name = "timestamp_edit")
    var timestampEdit: Long = 0
}
