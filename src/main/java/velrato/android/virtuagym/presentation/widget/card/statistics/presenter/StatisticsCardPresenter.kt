/*
 * Fills a statistics card with four activity totals (calories, exercise minutes, distance and
 * fitness points), taken either from the user profile API or from values cached in shared
 * preferences. updateStatistics is the entry point. It hides the card when the activity calendar
 * feature is off. Otherwise it picks the data source by whether the user has coaching features.
 * The remote path shows a loader and launches a coroutine, then either reveals the formatted
 * totals or falls back to showLoadError. Distance always passes through showTotalDistance for unit
 * conversion, and view must be assigned before any call because it is not injected.
 */
package velrato.android.virtuagym.presentation.widget.card.statistics.presenter

import android.view.View
import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.unit.DistanceUnit
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.api.userprofile.UserProfileApiRepository
import velrato.android.common.domain.conversion.DistanceConverter
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setInvisible
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.base.Presenter
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.presentation.widget.card.statistics.view.StatisticsCard
import velrato.android.virtuagym.pro.huxsport.R
import java.text.NumberFormat
import javax.inject.Inject
import kotlin.math.ceil
import kotlinx.coroutines.launch
import rx.subscriptions.CompositeSubscription

@StabilityInferred(parameters = 0)
class StatisticsCardPresenter @Inject constructor() : Presenter() {

    @Inject
    lateinit var resourceRetriever: ResourceRetriever
    @Inject
    lateinit var userProfileApiRepository: UserProfileApiRepository
    lateinit var view: StatisticsCard
    @Inject
    lateinit var distanceUnit: DistanceUnit
    @Inject
    lateinit var clubFeatures: ClubFeatures
    @Inject
    lateinit var userDetails: UserDetails

    val subscriptions = CompositeSubscription()

    /**
     * Hides the loader and shows the error text, while the statistics content stays hidden from
     * the earlier setInvisible call.
     */
    fun showLoadError() {
        view.hideLoader()
        val errorMessage = resourceRetriever.getString(R.string.error_failed_load_statistics)
        view.binding.errorMessage.setText(errorMessage)
        view.binding.errorMessage.visibility = View.VISIBLE
    }

    fun updateStatistics() {
        // When the feature is off, the method returns before setting any values or the distance
        // label.
        if (!clubFeatures.isActivityCalendarEnabled) {
            view.visibility = View.GONE
            return
        }

        view.visibility = View.VISIBLE

        // Coaching users get fresh totals from the API, and all other users get the cached
        // preference values.
        if (userDetails.hasCoachingFeatures()) {
            view.binding.loader.setVisible()
            // Content stays hidden until a successful result reveals it on the last step of the
            // success branch.
            view.binding.statisticsContent.setInvisible()
            coroutineScope.launch {
                val result = userProfileApiRepository.getUserProfile(userDetails.effectiveUserId, UserDetails.clubId)
                when (result) {
                    is ApiResult.Error -> showLoadError()
                    // A Loading result changes nothing, so the loader stays visible.
                    ApiResult.Loading -> Unit
                    is ApiResult.Success -> {
                        val userProfile = result.data
                        if (userProfile != null) {
                            // A null total becomes 0, and NumberFormat uses the default locale's
                            // grouping, so 12345 shows as "12,345" under US English.
                            val caloriesBurned = NumberFormat.getInstance().format(userProfile.totalKcal ?: 0L)
                            view.setCaloriesBurned(caloriesBurned)
                            val activeMinutes = NumberFormat.getInstance().format(userProfile.totalMin ?: 0L)
                            view.setMinutesOfExercise(activeMinutes)
                            // The raw kilometer value is passed on unformatted because
                            // showTotalDistance may first convert it to miles.
                            val totalDistance = userProfile.totalKm ?: 0L
                            showTotalDistance(totalDistance)
                            val fitnessPoints = NumberFormat.getInstance().format(userProfile.fitnessPoints ?: 0L)
                            view.setFitnessPoints(fitnessPoints)
                            view.hideLoader()
                            view.binding.errorMessage.setGone()
                            view.binding.statisticsContent.setVisible()
                        } else {
                            // A success result with no profile data is treated the same as an
                            // error.
                            showLoadError()
                        }
                    }
                }
            }
        } else {
            // Totals cached in the shared preferences
            val caloriesBurned = NumberFormat.getInstance().format(VelratoAppBase.prefs.sharedPreferences.getLong("profile.total_kcal", 0))
            view.setCaloriesBurned(caloriesBurned)
            val activeMinutes = NumberFormat.getInstance().format(VelratoAppBase.prefs.sharedPreferences.getLong("profile.total_min", 0))
            view.setMinutesOfExercise(activeMinutes)
            // The cached path never touches the loader, error or content visibility, and its
            // distance is also passed in kilometers.
            val totalDistance = VelratoAppBase.prefs.sharedPreferences.getLong("profile.total_km", 0)
            showTotalDistance(totalDistance)
            val fitnessPoints = NumberFormat.getInstance().format(VelratoAppBase.prefs.sharedPreferences.getLong("profile.fitnesspoints", 0))
            view.setFitnessPoints(fitnessPoints)
        }

        // The label is set right away, so on the remote path it appears before the coroutine
        // delivers the values.
        when (distanceUnit) {
            DistanceUnit.KM -> view.setTotalTraveledLabelText(R.string.stats_profile_distance_new)
            DistanceUnit.MILES -> view.setTotalTraveledLabelText(R.string.stats_profile_distance_new_imp)
        }

    }

    fun showTotalDistance(distanceInKilometers: Long) {
        when (distanceUnit) {
            DistanceUnit.KM -> {
                val kilometerFormatted = NumberFormat.getInstance().format(distanceInKilometers)
                view.setTotalTraveled(kilometerFormatted)
            }
            DistanceUnit.MILES -> {
                // Miles are rounded up to a whole number, so a converted value of 6.21 shows as 7.
                val distanceInMiles = ceil(DistanceConverter.kilometersToMiles(distanceInKilometers.toFloat())).toLong()
                val milesFormatted = NumberFormat.getInstance().format(distanceInMiles)
                view.setTotalTraveled(milesFormatted)
            }
        }
    }

    /**
     * The setters take text that is already formatted, and the label setter takes a string
     * resource id chosen by the distance unit.
     */
    interface StatisticsView {
        fun setTotalTraveled(distance: String)
        fun setMinutesOfExercise(minutes: String)
        fun setFitnessPoints(points: String)
        fun setCaloriesBurned(calories: String)
        fun setTotalTraveledLabelText(@StringRes resId: Int)
    }
}
