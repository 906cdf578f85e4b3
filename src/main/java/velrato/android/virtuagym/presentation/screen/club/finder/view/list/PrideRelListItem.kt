/*
 * Turns a club JSON model into the values one finder list row shows, reading each field once when
 * the item is built. The map position, the opening-period handler and the gradient colour are also
 * derived here at construction. A bad colour is therefore parsed and logged once per item, not
 * each time a row is bound.
 */
package velrato.android.virtuagym.presentation.screen.club.finder.view.list

import android.graphics.Color

import com.google.android.gms.maps.model.LatLng

import velrato.android.common.domain.api.club.ClubOpeningPeriodHandler
import velrato.android.common.domain.api.club.jsonmodel.ClubV1JsonModel
import velrato.android.logging.Logger

class PrideRelListItem(val clubJson: ClubV1JsonModel) {

    val clubId = clubJson.clubId
    val logoUrl = clubJson.logo
    val printLogoUrl = clubJson.printLogo
    val name = clubJson.name
    val streetName = clubJson.streetName

    /**
     * Throws if the club has no GPS location, so such a club cannot become a list item.
     */
    val position = LatLng(clubJson.gpsLocation!!.lat.toDouble(), clubJson.gpsLocation!!.lng.toDouble())

    val openingPeriodHandler = ClubOpeningPeriodHandler(clubJson.openingPeriods)

    /**
     * The stored value has no '#', so "FF8800" becomes "#FF8800". Any parse failure is logged and
     * yields 0, which is a fully transparent colour.
     */
    val gradientColor: Int = try {
        Color.parseColor("#${clubJson.gradientLight}")
    } catch (e: Exception) {
        Logger.log("Color : ${clubJson.gradientLight}")
        Logger.recordException(e)
        0
    }
}
