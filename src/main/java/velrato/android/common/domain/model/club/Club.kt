/*
 * Holds one club's profile, contact, address and app data as read-only values fixed at
 * construction, while features, extras, home-screen and portal settings stay writable so they can
 * be filled in later. Opening periods and services passed in as null are swapped for empty lists,
 * so those two properties are never null. getLatLng turns the comma-separated gpsLocation text
 * into a coordinate pair.
 */
package velrato.android.common.domain.model.club

import velrato.android.common.domain.api.club.jsonmodel.ClubOpeningPeriodJsonModel
import velrato.android.common.domain.api.club.jsonmodel.ClubServiceJsonModel
import velrato.android.common.domain.api.qrcode.QrCodeProvider
import velrato.android.common.domain.model.club.customhomescreensettings.CustomHomeScreenSettings
import velrato.android.common.domain.model.club.feature.ClubFeature

class Club(
        val clubId: Long,
        val createdAt: Long?,
        val urlId: String,
        val name: String,
        val email: String?,
        val phone: String?,
        val website: String?,
        val facebookUrl: String?,
        val twitterUrl: String?,
        val domain: String,
        val logoUrl: String?,
        val type: Int,
        val status: Int,
        val memberCount: Int,
        val description: String?,
        val androidAppId: String,
        val iosAppId: String,
        openingPeriods: MutableList<ClubOpeningPeriodJsonModel>?,
        val privacyPolicyUrl: String?,
        val countryCode: String,
        val city: String?,
        val streetName: String,
        val postalCode: String?,
        val region: String?,
        val houseNumber: String?,
        val addressLine2: String?,
        val extraInfo: String?,
        val gpsLocation: String,
        val utcOffset: Int,
        val formattedAddress: String,
        val lang: String,
        val timezone: String?,
        val weekStartDay: Int,
        services: MutableList<ClubServiceJsonModel>?,
        val externalId: String?,
        val isActive: Boolean,
        val isHidden: Boolean,
        val coachMembership: CoachMembership?,
        val qrCodeProvider: QrCodeProvider?,
) {
    /**
     * Nullable and writable, so it can be replaced or set to null after construction even though
     * it starts as an empty list.
     */
    var features: MutableList<ClubFeature>? = ArrayList()
    /**
     * Typed Any with an empty list as its starting value, so callers must check the type before
     * using it.
     */
    var extras: Any = emptyList<Any>()
    /**
     * The constructor parameter of the same name feeds this; a null argument becomes a fresh empty
     * list, so callers may add to it without a null check.
     */
    val openingPeriods: MutableList<ClubOpeningPeriodJsonModel> = openingPeriods ?: ArrayList()
    val services: MutableList<ClubServiceJsonModel> = services ?: ArrayList()
    var customHomeScreenSettings: CustomHomeScreenSettings? = null

    /*
     * ClubMapper passes the club's colour, opening-hours note and e-mail address as the
     * constructor's 12th, 19th and 26th arguments (named type, privacyPolicyUrl and addressLine2
     * here); these read them under their meaning.
     */
    val brandColor: Int get() = type
    val openingHoursNote: String? get() = privacyPolicyUrl
    val contactEmail: String? get() = addressLine2

    /**
     * The club's member portal, when a portal-group deeplink opens it; unset while no data fills it.
     */
    var clubPortalSettings: ClubPortalSettings = ClubPortalSettings()

    /**
     * Splits gpsLocation on commas and parses the first two parts, e.g. "52.3,4.9" gives (52.3,
     * 4.9); extra parts are ignored, a missing second part throws an index error and a non-number
     * throws a format error, and both are caught so the result is null.
     */
    fun getLatLng(): Pair<Double, Double>? {
        try {
            val latitude = gpsLocation.split(",")[0].toDouble()
            val longitude = gpsLocation.split(",")[1].toDouble()
            return Pair(latitude, longitude)
        } catch (exception: Exception) {
            // Ignore, the GPS location isn't valid.
        }

        return null
    }
}
