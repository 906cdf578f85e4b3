/*
 * Hosts the coach home feed as a Compose screen inside a bottom navigation tab. onCreateView
 * injects dependencies, builds a CoachHomeFeedViewModel from them, and hands it to
 * CoachHomeFeedScreen. The tab callbacks and onResume then drive that view model. Two flags carry
 * state between callbacks: shouldRefreshOnSelect decides whether a selection reloads the feed, and
 * ignoreNextUpdate lets one unselect pass without touching the state. Every view model call is
 * guarded, because the view model exists only after onCreateView has run.
 */
package velrato.android.virtuagym.presentation.screen.coach.home.feed.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import velrato.android.coaching.domain.db.client.CoachClientDataMapper
import velrato.android.coaching.domain.db.client.CoachClientRepository
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.media.client.PollApiRepository
import velrato.android.common.domain.api.socialupdate.SocialUpdateApiRepository
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.domain.conversion.DurationFormatter
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.compose.theme.FitnessMaterialTheme
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.navigation.DeeplinkHandler
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.coach.home.feed.model.CoachHomeFeedInteractor
import velrato.android.virtuagym.presentation.screen.coach.home.feed.model.CoachHomeFeedState
import velrato.android.virtuagym.presentation.screen.coach.membership.model.CoachMembershipInteractor
import velrato.android.virtuagym.presentation.widget.bottomnavigation.model.BottomNavigationItem
import javax.inject.Inject
import kotlinx.coroutines.launch

class CoachHomeFeedFragment : Fragment(), BottomNavigationItem.BottomNavItemView {
    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var durationFormatter: DurationFormatter

    @Inject
    lateinit var deeplinkHandler: DeeplinkHandler

    @Inject
    lateinit var coachHomeFeedInteractor: CoachHomeFeedInteractor

    @Inject
    lateinit var coachClientDataMapper: CoachClientDataMapper

    @Inject
    lateinit var coachClientRepository: CoachClientRepository

    @Inject
    lateinit var networkDetector: NetworkDetector

    /**
     * Assigned only in onCreateView, so every other use checks isInitialized first; a callback
     * that arrives before then does nothing.
     */
    lateinit var viewModel: CoachHomeFeedViewModel

    // When set, the next unselect does not update the state
    var ignoreNextUpdate = false

    @Inject
    lateinit var coachMembershipInteractor: CoachMembershipInteractor

    @Inject
    lateinit var clubFeatures: ClubFeatures

    @Inject lateinit var imageLoader: ImageLoader

    @Inject lateinit var navigator: Navigator

    @Inject lateinit var dateFormatter: DateFormatter

    @Inject lateinit var pollApiRepository: PollApiRepository

    @Inject lateinit var socialUpdateApiRepository: SocialUpdateApiRepository

    /**
     * Starts true so the first selection refreshes the feed. It is set true again in onStop and
     * cleared after each selection.
     */
    private var shouldRefreshOnSelect = true

    override fun setTitle(title: String) {
    }

    override fun onResume() {
        super.onResume()

        if (::viewModel.isInitialized) {
            // Runs in lifecycleScope, so the work is cancelled when the fragment's lifecycle is
            // destroyed.
            lifecycleScope.launch {
                viewModel.onResume()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // refresh the feed data the next time this tab is selected
        shouldRefreshOnSelect = true
    }

    override fun onSelected() {
        if (::viewModel.isInitialized) {
            lifecycleScope.launch {
                // This ignoreNextUpdate is the refresh argument, not this fragment's field. The
                // reload runs without the fullscreen loader.
                if (shouldRefreshOnSelect) {
                    viewModel.refresh(ignoreNextUpdate = true, shouldShowFullscreenLoader = false)
                }
                // Cleared after the refresh call inside the coroutine. For example, select after a
                // stop refreshes; selecting again with no stop in between skips the refresh.
                shouldRefreshOnSelect = false
            }
        }
    }

    override fun onUnselected() {
        // Only stops the next-page loading indicator, keeping the rest of the state. The flag
        // skips this for a single unselect.
        if (!ignoreNextUpdate && ::viewModel.isInitialized) {
            viewModel.setState(
                viewModel.state.value.copy(isLoadingNextPage = false)
            )
        }
        // Reset every time, so a set flag suppresses at most one unselect.
        ignoreNextUpdate = false
    }

    override fun onReselected() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must run before the view model is built, because the constructor reads the lateinit
        // fields injected here.
        Injector.getFragmentComponent(this).injectCoachHomeFeedFragment(this)

        // Each view creation starts from EMPTY with a new view model, so a recreated view does not
        // keep the previous feed state.
        val state = CoachHomeFeedState.EMPTY
        viewModel = CoachHomeFeedViewModel(
            initialState = state,
            navigator = navigator,
            userDetails = userDetails,
            clubFeatures = clubFeatures,
            coachHomeFeedInteractor = coachHomeFeedInteractor,
            socialUpdateApiRepository = socialUpdateApiRepository,
            coachClientRepository = coachClientRepository,
            coachClientDataMapper = coachClientDataMapper,
            coachMembershipInteractor = coachMembershipInteractor,
            networkDetector = networkDetector,
        )

        // The screen gets the same view model the tab callbacks use, plus the image, link and
        // formatting helpers it needs for rendering.
        return ComposeView(requireContext()).apply {
            setContent {
                FitnessMaterialTheme {
                    CoachHomeFeedScreen(
                        viewModel = viewModel,
                        imageLoader = imageLoader,
                        deeplinkHandler = deeplinkHandler,
                        durationFormatter = durationFormatter,
                        dateFormatter = dateFormatter,
                        pollApiRepository = pollApiRepository
                    )
                }
            }
        }
    }
}
