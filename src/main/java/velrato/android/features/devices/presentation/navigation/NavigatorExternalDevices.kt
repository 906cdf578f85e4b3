/*
 * Opens a shop URL in the browser through the injected external action handler. When the primary
 * club has a stored affiliate shop link, its query parameters are first appended to the URL. If
 * any step fails, the exception is logged and nothing is thrown.
 */
package velrato.android.features.devices.presentation.navigation

import android.app.Activity
import android.text.TextUtils
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.presentation.navigation.ExternalActionHandler
import velrato.android.logging.Logger
import javax.inject.Inject

class NavigatorExternalDevices @Inject constructor() {

    @Inject lateinit var clubFeatures: ClubFeatures
    @Inject lateinit var externalActionHandler: ExternalActionHandler
    @Inject lateinit var activity: Activity

    fun openShop(shopUrl: String) {
        var operatedShopUrl = shopUrl
        try {
            // Throws, and is logged below, while the club features are not injected.
            clubFeatures
            if (!TextUtils.isEmpty(VelratoAppBase.prefs.getStringWithDefault("primary_club.neo_health_affiliate_club_shop_link", ""))) {
                // Keeps only the text between the first and second '?' of the stored link, so a
                // stored link club?ref=9 yields ref=9.
                val extractAffiliateParamsFromClubShopUrl = VelratoAppBase.prefs.getStringWithDefault(
                    "primary_club.neo_health_affiliate_club_shop_link",
                    ""
                ).split("?")[1]

                // Joins with '&' when the URL already has a query: shop?item=2 becomes
                // shop?item=2&ref=9, while shop becomes shop?ref=9.
                operatedShopUrl = if (operatedShopUrl.contains("?")) {
                    "$operatedShopUrl&$extractAffiliateParamsFromClubShopUrl"
                } else {
                    "$operatedShopUrl?$extractAffiliateParamsFromClubShopUrl"
                }
            }

            externalActionHandler.openUrlInBrowser(operatedShopUrl)
        } catch (e: Exception) {
            // Any failure in reading preferences, splitting the link or opening the browser ends
            // here, so the page does not open and the caller sees no error.
            Logger.recordException(e)
        }
    }
}
