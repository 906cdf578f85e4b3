/*
 * Turns one ClubV1JsonModel from the club API into a ClubDetailItem for the detail screen.
 * mapToClubDetailItem builds the contact section first and then each optional section. Any
 * optional section whose source data is missing, empty or unparsable becomes null instead of
 * failing the whole mapping. The injected fields supply the thumbnail URL, the feature check, the
 * platform base URL and the user's own club id. They must be injected before the method is called.
 */
package velrato.android.virtuagym.presentation.screen.club.detail.model

import android.graphics.Color

import androidx.compose.runtime.internal.StabilityInferred

import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.domain.model.club.openingperiod.ClubOpeningPeriod
import velrato.android.common.domain.model.user.UserMapper
import velrato.android.common.domain.url.PlatformUrl
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.logging.Logger
import velrato.android.virtuagym.presentation.screen.club.detail.view.contact.ClubContactItem
import velrato.android.virtuagym.presentation.screen.club.detail.view.location.ClubLocationItem
import velrato.android.virtuagym.presentation.screen.club.detail.view.openinghours.ClubOpeninghoursItem
import velrato.android.virtuagym.presentation.screen.club.detail.view.services.ClubServiceItem
import velrato.android.virtuagym.presentation.screen.club.detail.view.services.ClubServicesItem

import javax.inject.Inject

import velrato.android.common.domain.api.club.jsonmodel.ClubV1JsonModel

@StabilityInferred(parameters = 0)
class ClubDetailItemMapper @Inject constructor() {

    @Inject lateinit var platformUrl: PlatformUrl
    @Inject lateinit var clubFeatures: ClubFeatures
    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var userMapper: UserMapper
    @Inject lateinit var userDetails: UserDetails

    fun mapToClubDetailItem(model: ClubV1JsonModel): ClubDetailItem {
        // printLogo is used unless it is null or empty; otherwise logo is used, and logo may
        // itself be null, which leaves thumbUrl null.
        val logo: String? = if (model.printLogo.isNullOrEmpty()) model.logo else model.printLogo

        val thumbUrl: String? = logo?.let { imageUrl ->
            imageLoader.getThumbUrl(
                imageUrl,
                ImageQualityPath.CLUB_IMAGE_300_120
            )
        }

        // Prepends "#" to gradientLight, so "FF8800" parses to an opaque color. An invalid or null
        // value (null becomes "#null") is logged and recorded, and the color is left null instead
        // of throwing.
        val backgroundColor = try {
            Color.parseColor("#" + model.gradientLight)
        } catch (exception: Exception) {
            Logger.log("Color : " + model.gradientLight)
            Logger.recordException(exception)
            null
        }

        // True only when the schedule-type feature is on and the user's own club id equals this
        // club's id.
        val clubMembership: Boolean = if (clubFeatures.hasScheduleType()) {
            val originClubId = userDetails.clubId
            originClubId == model.clubId.toLong()
        } else {
            false
        }

        val contactItem = ClubContactItem(
            userId = model.clubId.toLong(),
            title = model.name,
            description = thumbUrl,
            resId = backgroundColor,
            email = model.email,
            website = model.website,
            phone = model.phone,
            facebookUrl = model.fbPage,
            hasSchedule = clubMembership,
        )

        // Map the json opening periods to domain ClubOpeningPeriod models
        val hours: ClubOpeninghoursItem? =
            model.openingPeriods?.map { ClubOpeningPeriod(it.day, it.start, it.end) }
                ?.takeIf { it.isNotEmpty() }
                ?.let { ClubOpeninghoursItem(it.toMutableList(), model.openingNotes) }

        // Coordinates come as strings; an unparsable one leaves the location out
        val location = model.gpsLocation?.let {
            try {
                val lat = it.lat.toDouble()
                val lng = it.lng.toDouble()

                ClubLocationItem(
                    clubName = model.name,
                    clubAddress = model.formattedAddress,
                    coordinates = Pair(lat, lng)
                )
            } catch (_: Exception) {
                null
            }
        }

        // A null or empty services list gives no section. Otherwise each icon name is appended to
        // the services image folder under the platform base URL; for example, icon gym.png gives
        // {baseUrl}/images/club_services/gym.png.
        val services: ClubServicesItem? = model.services.takeIf { !it.isNullOrEmpty() }?.let { x ->
            val baseUrl = platformUrl.baseUrl
            val servicesPath = "$baseUrl/images/club_services/"

            ClubServicesItem(
                services = ArrayList(x.map {
                    val path = "$servicesPath${it.icon}"
                    ClubServiceItem(path, it.text)
                })
            )
        }

        return ClubDetailItem(model.clubId.toLong(), contactItem, hours, location, services)
    }
}
