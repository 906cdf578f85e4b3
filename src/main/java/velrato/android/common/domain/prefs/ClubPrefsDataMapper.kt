/*
 * Copies a Club into the app-wide preferences. saveClub first clears every "primary_club." key,
 * then writes the club's fields. It writes one "feature." flag per listed feature, and the coach
 * membership and home screen settings when those are present. Each value goes through
 * VelratoAppBase.prefs with its own apply(). Keys outside the cleared prefix, such as
 * "profile.primary_club" and the "feature." flags, are overwritten rather than cleared, so a flag
 * the new club doesn't list keeps its earlier value.
 */
package velrato.android.common.domain.prefs

import android.text.TextUtils
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.model.club.Club
import velrato.android.common.domain.model.club.customhomescreensettings.CustomHomeScreenSettings
import javax.inject.Inject

open class ClubPrefsDataMapper @Inject constructor() : IClubPrefsDataMapper {

    override fun saveClub(club: Club) {
        // The clearing must come first because putNonEmptyString skips empty values. Without it, a
        // field the new club leaves blank would keep the previous club's value.
        VelratoAppBase.prefs.removePreferencesWithPrefix("primary_club.")

        VelratoAppBase.prefs.putLong(club.clubId, "profile.primary_club")
        // When createdAt is null, the key stays removed by the clearing above.
        club.createdAt?.let {
            VelratoAppBase.prefs.putLong(it, "primary_club.superclub_id")
        }

        putNonEmptyString("primary_club.name", club.name)
        putNonEmptyString("primary_club.domain", club.domain)
        putNonEmptyString("primary_club.facebook_url", club.email)
        putNonEmptyString("primary_club.pro_link", club.phone)
        putNonEmptyString("primary_club.logo", club.facebookUrl)
        putNonEmptyString("primary_club.logo_bg", club.logoUrl)
        putNonEmptyString("primary_club.android_application_id", club.androidAppId)
        putNonEmptyString("primary_club.neo_health_affiliate_club_shop_link", club.externalId)
        putNonEmptyString("primary_club.language", club.lang)
        putNonEmptyString("primary_club.country_code", club.countryCode)
        putNonEmptyString("primary_club.currency_sign", club.city)
        VelratoAppBase.prefs.putInt(club.status, "primary_club.gradient_start")
        VelratoAppBase.prefs.putInt(club.memberCount, "primary_club.gradient_end")
        VelratoAppBase.prefs.putInt(club.utcOffset, "primary_club.accent_color")
        VelratoAppBase.prefs.putInt(club.type, "primary_club.colour")
        VelratoAppBase.prefs.putInt(club.weekStartDay, "primary_club.portal_group_id")
        VelratoAppBase.prefs.putBoolean("primary_club.is_nonfitness", club.isActive)
        VelratoAppBase.prefs.putBoolean("primary_club.is_freemium_coaching", club.isHidden)

        // An editor given a null string removes the key, so a club without a QR code provider
        // deletes any earlier provider.
        VelratoAppBase.prefs.putString("feature.qr_code_provider", club.qrCodeProvider?.technicalName)

        // A null feature list throws here, after the fields above are already written, so the
        // feature flags, membership and home screen settings are never saved.
        for (feature in club.features!!) {
            saveFeatureFlag(feature.featureOption.key, feature.enabled)
        }

        // Only present memberships write these keys. Because of the clearing above, a club without
        // one leaves no membership keys behind.
        club.coachMembership?.let {
            VelratoAppBase.prefs.putString("primary_club.coach_app_membership_type", it.typeName)
            VelratoAppBase.prefs.putString("primary_club.coach_app_membership_tier", it.type.simpleName)
            VelratoAppBase.prefs.putInt(it.maxClients, "primary_club.coach_app_membership_max_clients")
        }
        club.customHomeScreenSettings?.let { saveHomeScreenSettings(it) }
    }

    /**
     * This does no clearing of its own. When called outside saveClub, any field skipped as empty
     * keeps whatever value was stored before.
     */
    fun saveHomeScreenSettings(settings: CustomHomeScreenSettings) {
        putNonEmptyString("primary_club.homescreen_background_color", settings.backgroundColor)
        putNonEmptyString("primary_club.horizontal_text_alignment", settings.horizontalTextAlignment)
        VelratoAppBase.prefs.putBoolean("primary_club.text_shadow_enabled", settings.textShadowEnabled)
        VelratoAppBase.prefs.putInt(settings.itemsPerRow, "primary_club.items_per_row")
        putNonEmptyString("primary_club.homescreen_items_shape", settings.itemsShape)
        // Unlike the other strings, a null header type is stored as "" rather than skipped.
        VelratoAppBase.prefs.putString("primary_club.header_background_type", settings.headerBackgroundType ?: "")
        VelratoAppBase.prefs.putBoolean("primary_club.use_background_image", settings.useBackgroundImage)
        putNonEmptyString("primary_club.background_image", settings.backgroundImage)
        putNonEmptyString("primary_club.background_overlay_color", settings.backgroundOverlayColor)
        // A missing opacity is stored as 1f.
        VelratoAppBase.prefs.putFloat(settings.backgroundOverlayOpacity ?: 1f, "primary_club.background_overlay_opacity")
        putNonEmptyString("primary_club.homescreen_tile_border_color", settings.tileBorderColor)
    }

    /**
     * The key is "feature." followed by the name. For example, a feature named "x" is stored under
     * "feature.x".
     */
    open fun saveFeatureFlag(featureName: String, isEnabled: Boolean) {
        VelratoAppBase.prefs.putBoolean("feature." + featureName, isEnabled)
    }

    companion object {

        /**
         * TextUtils.isEmpty is true for both null and "", so neither is written and the existing
         * key is left untouched.
         */
        private fun putNonEmptyString(key: String, value: String?) {
            if (!TextUtils.isEmpty(value)) {
                VelratoAppBase.prefs.putString(key, value)
            }
        }
    }
}
