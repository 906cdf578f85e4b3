/*
 * Shows a member's visit history in a Compose screen. onCreate injects the fields through the
 * activity component, picks the member id, builds the view model from a loading state, sets the
 * content and then starts the first load. The view model is built here, not injected, so each
 * onCreate makes a new one. Closing plays a slide-out animation, and each resume logs a screen
 * view.
 */
package velrato.android.visit_history.screen.visits

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.lifecycleScope
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.visits.model.ClubMemberVisitsItemMapper
import velrato.android.common.domain.api.visits.requester.ClubMemberVisitsApiRequester
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.compose.theme.FitnessMaterialTheme
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.visit_history.injection.component.VisitHistoryActivityComponent
import velrato.android.visit_history.screen.visits.model.VisitDetailState
import velrato.android.visit_history.screen.visits.model.VisitDetailViewModel
import velrato.android.visit_history.screen.visits.view.VisitDetailScreen
import javax.inject.Inject
import kotlinx.coroutines.launch

class VisitDetailActivity : BaseActivity() {

    @Inject
    lateinit var networkDetector: NetworkDetector

    @Inject
    lateinit var visitsItemMapper: ClubMemberVisitsItemMapper

    /**
     * Built in onCreate from injected fields, so it cannot be read before that point.
     */
    lateinit var viewModel: VisitDetailViewModel

    @Inject
    lateinit var visitsApiRequester: ClubMemberVisitsApiRequester

    @Inject
    lateinit var dateFormatter: DateFormatter

    @Inject
    lateinit var primaryColor: PrimaryColor

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    override fun finish() {
        super.finish()
        // Called after super.finish so the exit uses these animations instead of the default
        // transition.
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    @SuppressLint("MissingSuperCall")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // injections
        CommonInjector.getFactory().resolveForActivity(VisitHistoryActivityComponent::class, this).inject(this)

        // Runs after the inject call above; reading any injected field before that call would
        // throw UninitializedPropertyAccessException.
        setSystemUI(SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)

        // With coaching features the selected coach client is shown; otherwise the id comes from
        // preferences, 0 if the key is absent.
        val memberId =
            if (userDetails.hasCoachingFeatures()) userDetails.selectedCoachClientMemberId else VelratoAppBase.prefs.preferences.getLong("member.member_id", 0L)

        // The current time is the starting point the view model loads visits from: the first page
        // holds the visits up to now.
        val state = VisitDetailState.EMPTY.copy(
            isLoading = true,
            clubId = userDetails.clubId,
            memberId = memberId,
            nextPageSyncFrom = Timestamp.now().timeInMillis
        )
        viewModel = VisitDetailViewModel(state,visitsApiRequester, visitsItemMapper)

        setContent {
            FitnessMaterialTheme {
                // The screen gets the view model itself and reads its state from it.
                VisitDetailScreen(
                    viewModel = viewModel,
                    dateFormatter = dateFormatter,
                    primaryColor = Color(primaryColor.resolveColor()),
                    networkDetector = networkDetector
                )
            }
        }

        // The first page loads with the full-screen loader shown (isLoading is set above).
        lifecycleScope.launch {
            // lifecycleScope cancels this load when the activity is destroyed; a recreated
            // activity starts a fresh load from the current time.
            viewModel.loadVisits()
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, including a return from another screen, not only on first
        // display.
        analyticsInteractor.trackScreenView(AnalyticsScreen.VISITS_DETAIL)
    }

    companion object
}
