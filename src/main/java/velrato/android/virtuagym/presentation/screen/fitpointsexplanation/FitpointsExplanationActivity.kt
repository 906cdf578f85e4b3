/*
 * Builds the fitpoints explanation screen once in onCreate. It pairs every heart rate zone with
 * its fitpoints, orders the pairs from the highest zone start down, and records whether any
 * wearable device items are available. That state seeds a view model that the Compose screen
 * reads, and two navigation actions are wired to the screen's buttons. Each onResume logs a screen
 * view.
 */
package velrato.android.virtuagym.presentation.screen.fitpointsexplanation

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.remember
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.compose.theme.FitnessMaterialTheme
import velrato.android.features.fitpoints.domain.model.FitpointsCalculator
import velrato.android.features.heartrate.domain.model.HeartRateZone
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.fitpointsexplanation.model.FitpointsExplanationState
import velrato.android.virtuagym.presentation.screen.fitpointsexplanation.model.FitpointsExplanationStateProvider
import velrato.android.virtuagym.presentation.screen.fitpointsexplanation.model.FitpointsExplanationViewModel
import velrato.android.virtuagym.presentation.screen.fitpointsexplanation.view.FitpointsExplanationScreen
import kotlinx.coroutines.flow.MutableStateFlow
import javax.inject.Inject

class FitpointsExplanationActivity : BaseActivity() {

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var fitpointsExplanationStateProvider: FitpointsExplanationStateProvider

    internal lateinit var viewModel: FitpointsExplanationViewModel

    @SuppressLint("MissingSuperCall")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection has to run first, because the navigator and provider fields read below are
        // lateinit and throw if they are read before being set.
        Injector.getActivityComponent(this).injectFitpointsExplanationActivity(this)
        setSystemUI(SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)

        val fitpointsInfoList = mutableListOf<Pair<HeartRateZone, Int>>()

        // Adds one pair per enum constant, in declaration order, until the sort below reorders
        // them.
        HeartRateZone.entries.forEach { heartRateZone ->
            val fitpoints = FitpointsCalculator.getZoneFitpoints(heartRateZone)
            fitpointsInfoList.add(Pair(heartRateZone, fitpoints))
        }

        // Highest heart rate zone first
        if (fitpointsInfoList.size > 1) {
            // Sorts the list in place by each zone's rangeStart, so the zone with the largest
            // start comes first.
            fitpointsInfoList.sortByDescending { it.first.rangeStart }
        }

        // The wearables flag is true only when the device overview model returns at least one
        // available item.
        val explanationState = FitpointsExplanationState(
            fitpointsForHeartRateZones = fitpointsInfoList.toList(),
            clubAllowsConnectingWearables = fitpointsExplanationStateProvider.connectionDeviceOverviewModel.getAvailableDeviceItems().isNotEmpty()
        )
        // Each onCreate wraps the state in a new flow and view model, so a recreated activity
        // rebuilds both.
        viewModel = FitpointsExplanationViewModel(MutableStateFlow(explanationState))

        setContent {
            FitnessMaterialTheme {
                // Keying remember on the activity keeps the same action objects across
                // recompositions; type 0 closes the screen and type 1 opens the connection
                // overview.
                FitpointsExplanationScreen(
                    viewModel = viewModel,
                    buttonNavigationAction = remember(this) { ExplanationNavigationAction(this, 0) },
                    visitOverviewAction = remember(this) { ExplanationNavigationAction(this, 1) }
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        analyticsInteractor.trackScreenView(AnalyticsScreen.FITPOINTS_EPLANATION)
    }

    companion object
}
