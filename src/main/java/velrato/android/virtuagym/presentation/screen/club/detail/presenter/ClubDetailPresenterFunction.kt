/*
 * Turns club data into the club detail screen in two steps, chosen by type. With any type other
 * than 0, a Club becomes a ClubDetailItem with contact, opening hours, location and services
 * sections, plus a flag for club switching; each of the last three sections is null when the club
 * has no data for it. With type 0, that item is stored on the presenter and bound to the activity:
 * header and contact card, switch-club menu, optional cards and add button, followed by a
 * screen-view analytics event. The activity's onResume chains the two steps, so the output of the
 * mapping is the input of the binding.
 */
package velrato.android.virtuagym.presentation.screen.club.detail.presenter

import android.text.TextUtils
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.domain.api.club.ClubOpeningPeriodHandler
import velrato.android.common.domain.model.club.Club
import velrato.android.common.domain.model.club.service.ClubService
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setVisible
import velrato.android.virtuagym.presentation.screen.club.detail.model.ClubDetailItem
import velrato.android.virtuagym.presentation.screen.club.detail.view.ClubDetailActivity
import velrato.android.virtuagym.presentation.screen.club.detail.view.contact.ClubContactItem
import velrato.android.virtuagym.presentation.screen.club.detail.view.location.ClubLocationItem
import velrato.android.virtuagym.presentation.screen.club.detail.view.openinghours.ClubOpeninghoursItem
import velrato.android.virtuagym.presentation.screen.club.detail.view.services.ClubServiceItem
import velrato.android.virtuagym.presentation.screen.club.detail.view.services.ClubServicesItem
import velrato.android.virtuagym.pro.huxsport.R

/**
 * Callback of the club detail screen: type 0 shows a loaded [ClubDetailItem],
 * any other type maps a [Club] to a [ClubDetailItem].
 */
public class ClubDetailPresenterFunction(
    public val presenter: ClubDetailPresenter,
    public val type: Int,
) : Function1<Any?, Any?> {
    /**
     * For type 0 this returns Unit. For any other type it returns the mapped item, or null when
     * the club is null.
     */
    public override fun invoke(p1: Any?): Any? {
        when (type) {
            0 -> {
                // A null item leaves the views and the presenter state unchanged.
                val item = p1 as ClubDetailItem?
                if (item != null) {
                    // The item is stored before any view is bound, and it is read back below for
                    // analytics.
                    presenter.clubDetailItem = item
                    val contactItem = item.contact
                    presenter.view.binding.clubNameHeader.setData(contactItem)
                    presenter.view.binding.clubContactCard.setData(contactItem)
                    // The menu needs all three conditions. A club that allows switching still
                    // keeps the menu hidden when the user's club is locked.
                    val switchClubMenuVisible = item.canSwitchClub &&
                        !presenter.userDetails.isClubLocked() &&
                        !presenter.userDetails.isClubSwitchDisabled()
                    val activity = presenter.view
                    activity.switchClubMenuVisible = switchClubMenuVisible
                    // This makes the activity run onPrepareOptionsMenu again, which reads the flag
                    // just set. Without it the menu keeps its old visibility.
                    activity.invalidateOptionsMenu()

                    val openinghoursItem = item.openingHours
                    // Each optional card is shown and filled when its section exists, and set gone
                    // otherwise. This hides a card left visible by an earlier item.
                    if (openinghoursItem != null) {
                        presenter.view.binding.clubOpeninghoursCard.setVisible()
                        presenter.view.binding.clubOpeninghoursCard.setData(openinghoursItem)
                    } else {
                        presenter.view.binding.clubOpeninghoursCard.setGone()
                    }

                    val locationItem = item.location
                    if (locationItem != null) {
                        presenter.view.binding.clubLocationCard.setVisible()
                        presenter.view.binding.clubLocationCard.setData(locationItem)
                    } else {
                        presenter.view.binding.clubLocationCard.setGone()
                    }

                    val servicesItem = item.services
                    if (servicesItem != null) {
                        presenter.view.binding.clubServicesCard.setVisible()
                        val servicesActivity = presenter.view
                        servicesActivity.binding.clubServicesCard.setData(servicesItem)
                        // Once the new services are bound, the scroll view returns to the top.
                        servicesActivity.binding.scrollView.smoothScrollTo(0, 0)
                    } else {
                        presenter.view.binding.clubServicesCard.setGone()
                    }

                    // The add button is only shown for clubs that are not yet in the user's profile
                    if (VelratoAppBase.prefs.listContains(item.clubId, "profile.clubs")) {
                        presenter.view.hideAddClubButton()
                    } else {
                        presenter.view.binding.addClubButton.setVisible()
                    }

                    val currentItem = presenter.clubDetailItem
                    if (currentItem != null) {
                        // Views opened from the club switcher are tracked as the club finder
                        // detail screen, with the club title and id as parameters. Any other
                        // entry, including a missing extra, is tracked as the plain club detail
                        // screen.
                        if (presenter.view.intent.getBooleanExtra(ClubDetailActivity.EXTRA_IS_FROM_CLUB_SWITCHER, false)) {
                            val analyticsInteractor = presenter.analyticsInteractor
                            val screen = AnalyticsScreen.CLUB_FINDER_CLUB_DETAIL
                            val builder = AnalyticsParameterBuilder()
                            builder.addParameter(AnalyticsParameterEvent.CONTENT_NAME, currentItem.contact.title)
                            builder.addParameter(AnalyticsParameterEvent.CONTENT_ID, currentItem.clubId.toString())
                            analyticsInteractor.trackScreenViewWithBuilder(screen, builder)
                        } else {
                            presenter.analyticsInteractor.trackScreenView(AnalyticsScreen.CLUB_DETAIL)
                        }
                    }
                }
                return Unit
            }
            else -> {
                // Every type other than 0 reaches this branch, so the argument must be a Club or
                // null.
                val club = p1 as Club?
                var item: ClubDetailItem? = null
                if (club != null) {
                    val mapper = presenter.clubDetailItemMapper
                    val contactEmail = club.contactEmail
                    // A null or empty contact email falls back to the general email: a
                    // contactEmail of "" and an email of "x" give "x".
                    val email = if (TextUtils.isEmpty(contactEmail)) club.email else contactEmail
                    val contactEnabled = mapper.clubFeatures.isClubContactEnabled()
                    val contactItem = ClubContactItem(
                        club.clubId,
                        club.name,
                        email,
                        club.brandColor,
                        club.phone,
                        club.website,
                        club.description,
                        club.logoUrl,
                        contactEnabled,
                    )

                    val openingPeriods = club.openingPeriods
                    // With no opening periods the section is null, and the card is hidden at
                    // binding time. Otherwise the periods pass through ClubOpeningPeriodHandler,
                    // and the section also carries the club's note.
                    val openinghoursItem = if (!openingPeriods.isEmpty()) {
                        ClubOpeninghoursItem(
                            if (openingPeriods.isEmpty()) ArrayList() else ClubOpeningPeriodHandler(openingPeriods).openingPeriods,
                            club.openingHoursNote,
                        )
                    } else {
                        null
                    }

                    val coordinates = club.getLatLng()
                    // Without coordinates the location section is null, and the map card is
                    // hidden.
                    val locationItem = if (coordinates != null) {
                        ClubLocationItem(club.name, club.formattedAddress, coordinates)
                    } else {
                        null
                    }

                    val services = club.services
                    val servicesItem = if (!services.isEmpty()) {
                        // Each icon URL is the platform base URL, then /images/club_services/,
                        // then the service's icon value.
                        val imageBaseUrl = mapper.platformUrl.getBaseUrl() + "/images/club_services/"
                        val clubServices: List<ClubService> = if (services.isEmpty()) {
                            ArrayList()
                        } else {
                            val list = ArrayList<ClubService>()
                            // Each raw entry is wrapped in a ClubService, keeping the order of
                            // club.services.
                            for (i in 0 until services.size) {
                                list.add(ClubService(services[i]))
                            }
                            list
                        }
                        ClubServicesItem(ArrayList(clubServices.map { service -> ClubServiceItem(imageBaseUrl + service.icon, service.text) }))
                    } else {
                        null
                    }

                    item = ClubDetailItem(club.clubId, contactItem, openinghoursItem, locationItem, servicesItem)
                    val user = mapper.userMapper.getCurrentUser()
                    val clubFeatures = mapper.clubFeatures
                    // Switching is allowed when the club picker preference is on, or when the user
                    // has more than one club id. The preference's default comes from a boolean
                    // resource. A user with 2 club ids gets true even with the preference off.
                    item.canSwitchClub = VelratoAppBase.prefs.getBoolean(
                        "feature.enable_club_picker",
                        clubFeatures.getBoolResource(R.bool.feature_enable_club_finder_default),
                    ) || user.clubIds.size > 1
                }
                // Stays null when the club was null.
                return item
            }
        }
    }
}
