package velrato.android.virtuagym.presentation.screen.home.overview.model

import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.domain.model.club.feature.ClubFeatureOption
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

/**
 * Gives the navigation FAB what it decides its items on: the club's features and the user's flags.
 */
class NavigationFabInteractor @Inject constructor() {

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var clubFeatures: ClubFeatures

    /**
     * The FAB items in display order, built from the club features at the time of the call, so a
     * feature change shows on the next open.
     */
    fun getNavigationItems(): List<NavigationItem> {
        val items = ArrayList<NavigationItem>()
        if (clubFeatures.hasAnySchedule()) {
            items.add(NavigationItem.SCHEDULE)
        }
        if (clubFeatures.hasAnyPlanFeature()) {
            items.add(NavigationItem.WORKOUTS)
        }
        if (clubFeatures.isVideoWorkoutsEnabled()) {
            items.add(NavigationItem.VIDEO_WORKOUT)
        }
        val trainingEnabled = clubFeatures.isFeatureEnabled(ClubFeatureOption.TRAINING, true)
        if (trainingEnabled) {
            items.add(NavigationItem.ACTIVITIES)
            items.add(NavigationItem.TRACK_CARDIO)
        }
        if (clubFeatures.isProgressTrackerEnabled()) {
            items.add(NavigationItem.PROGRESS)
        }
        if (clubFeatures.isNutritionEnabled()) {
            items.add(NavigationItem.NUTRITION)
        }
        // The stored preference overrides the app's default; the default applies while unset.
        val qrDefault = clubFeatures.getBoolResource(R.bool.feature_enable_qrcodes_default)
        if (VelratoAppBase.prefs.getBoolean("feature.enable_qrcodes", qrDefault)) {
            items.add(NavigationItem.QR_SCANNER)
        }
        return items
    }

    /**
     * The FAB items a coach sees on a client's detail screen: only the sections the club's features
     * enable, in a fixed order; with no features the list is empty.
     */
    fun getCoachClientNavigationItems(): List<NavigationItem> {
        val items = ArrayList<NavigationItem>()
        if (clubFeatures.hasAnyPlanFeature()) {
            items.add(NavigationItem.WORKOUTS)
        }
        if (clubFeatures.isVideoWorkoutsEnabled()) {
            items.add(NavigationItem.VIDEO_WORKOUT)
        }
        if (clubFeatures.isFeatureEnabled(ClubFeatureOption.TRAINING, true)) {
            items.add(NavigationItem.ACTIVITIES)
        }
        if (clubFeatures.isProgressTrackerEnabled()) {
            items.add(NavigationItem.PROGRESS)
        }
        if (clubFeatures.isChallengesEnabled()) {
            items.add(NavigationItem.CHALLENGES)
        }
        return items
    }
}
