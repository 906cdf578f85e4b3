/*
 * Shows the community tab as a Compose screen driven by two view models: CommunityViewModel for
 * the community feed and groups, and LeaderboardViewModel for the fitpoints leaderboard. onCreate
 * injects the dependencies, and onCreateView uses club features to choose the visible pages,
 * builds both view models and passes them to HomeCommunityScreen. Bottom navigation callbacks then
 * decide when data loads and when state is reset. Every callback that touches the view models
 * returns early until onCreateView has run. updateStreamItem patches one social update and sets a
 * flag that makes the next onUnselected leave state alone.
 */
package velrato.android.virtuagym.presentation.screen.home.community.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.BaseApiClient
import velrato.android.common.domain.api.media.client.PollApiRepository
import velrato.android.common.domain.api.socialupdate.SocialUpdateApiRepository
import velrato.android.common.domain.api.userprivacy.UserPrivacyApiRepository
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.domain.conversion.DurationFormatter
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.domain.model.club.feature.ClubFeatureOption
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.navigation.ExternalActionHandler
import velrato.android.common.presentation.permission.PermissionRequester
import velrato.android.compose.theme.FitnessMaterialTheme
import velrato.android.features.fitpoints.domain.api.LeaderboardApiRepository
import velrato.android.features.fitpoints.presentation.screen.leaderboard.model.LeaderboardState
import velrato.android.features.fitpoints.presentation.screen.leaderboard.model.LeaderboardViewModel
import velrato.android.logging.Logger
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.domain.db.notification.NotificationRepository
import velrato.android.virtuagym.presentation.navigation.DeeplinkHandler
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.group.overview.model.GroupOverviewItemRepository
import velrato.android.virtuagym.presentation.screen.home.community.model.CommunityState
import velrato.android.virtuagym.presentation.screen.streamitem.detail.FitnessImageInteractor
import velrato.android.virtuagym.presentation.widget.bottomnavigation.model.BottomNavigationItem
import velrato.android.virtuagym.presentation.widget.stream.model.StreamItem
import javax.inject.Inject
import kotlinx.coroutines.launch

class HomeCommunityFragment : Fragment(), BottomNavigationItem.BottomNavItemView {

    @Inject lateinit var userDetails: UserDetails

    /**
     * Title updates from the bottom navigation are ignored because the body is empty.
     */
    override fun setTitle(title: String) {

    }

    @Inject
    lateinit var imageInteractor: FitnessImageInteractor

    @Inject
    lateinit var permissionRequester: PermissionRequester

    @Inject lateinit var clubFeatures: ClubFeatures

    @Inject lateinit var externalActionHandler: ExternalActionHandler

    @Inject lateinit var socialUpdateApiRepository: SocialUpdateApiRepository

    @Inject
    lateinit var deeplinkHandler: DeeplinkHandler

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    @Inject
    lateinit var durationFormatter: DurationFormatter

    @Inject
    lateinit var baseApiClient: BaseApiClient

    @Inject
    lateinit var dateFormatter: DateFormatter

    @Inject
    lateinit var pollApiRepository: PollApiRepository

    @Inject lateinit var leaderboardApiRepository: LeaderboardApiRepository

    @Inject lateinit var userPrivacyApiRepository: UserPrivacyApiRepository

    /**
     * Assigned in onCreateView right after viewModel, so code guarded by viewModel's isInitialized
     * check can use it as well.
     */
    lateinit var leaderboardViewModel: LeaderboardViewModel

    /**
     * Set by updateStreamItem and cleared at the end of every onUnselected, so it only suppresses
     * the reset on the next unselect.
     */
    private var streamItemUpdated = false
    lateinit var viewModel: CommunityViewModel
    /**
     * Status bar styling and the screen-view event run on every selection, even before the view
     * exists; loading waits for viewModel.
     */
    override fun onSelected() {
        (activity as BaseActivity?)?.setSystemUI(
            BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV
        )

        analyticsInteractor.trackScreenView(AnalyticsScreen.HOME_SOCIAL)

        // Returning here leaves firstLoad true, so a selection before the view exists does not use
        // up the first load.
        if (!this::viewModel.isInitialized) return

        lifecycleScope.launch {
            // firstLoad is cleared only after this branch, inside the same coroutine, so only the
            // first selection that passes the guard loads data.
            if (firstLoad) {
                // With community enabled, joined groups load in their own coroutine so the calls
                // after it don't wait on it; otherwise only the leaderboard loads.
                if (clubFeatures.isCommunityEnabled()) {
                    lifecycleScope.launch {
                        viewModel.getJoinedGroups()
                    }
                    viewModel.loadSocialUpdates(true, false)
                    // Whenever syncJoinedGroups invokes this callback, joined groups are fetched
                    // again on lifecycleScope through the closure class.
                    viewModel.syncJoinedGroups(false) {
                        lifecycleScope.launch(
                            block = HomeCommunityFragmentStartJoinedGroupsSyncClosure1x1(this@HomeCommunityFragment)
                        )
                    }
                } else {
                    leaderboardViewModel.performInitialLoad()
                }
            }
            firstLoad = false
        }
    }

    /**
     * Replaces each social update whose remoteId matches the given item's, keeping list order. For
     * example, ids [1, 2, 3] updated with id 2 give [1, new 2, 3], and no match leaves the list
     * unchanged.
     */
    fun updateStreamItem(updatedStreamItem: StreamItem) {
        // Set before the guard, so the next onUnselected skips its reset even if the view model
        // doesn't exist yet.
        streamItemUpdated = true
        if (!this::viewModel.isInitialized) return

        val state = viewModel.state.value
        val updatedUpdatedList = state.socialUpdates.map {
            if (it.remoteId == updatedStreamItem.socialUpdate.remoteId) {
                updatedStreamItem.socialUpdate
            } else {
                it
            }
        }

        // The copy keeps every other state field as it was read; only socialUpdates changes.
        viewModel.setState(state.copy(socialUpdates = updatedUpdatedList))
    }

    @Inject
    lateinit var groupOverviewItemRepository: GroupOverviewItemRepository

    @Inject lateinit var syncWorkerManager: SyncWorkerManager
    @Inject lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var notificationRepository: NotificationRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateView, which reads clubFeatures, userDetails and the repositories
        // injected here.
        Injector.getFragmentComponent(this).injectHomeCommunityFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Page order follows the checks: COMMUNITY before LEADERBOARD. Community off and fitpoints
        // on gives [LEADERBOARD]; both off gives an empty list.
        val visibleCommunityPages = mutableListOf<CommunityState.Page>()
        if (clubFeatures.isCommunityEnabled()) {
            visibleCommunityPages.add(CommunityState.Page.COMMUNITY)
        }
        Logger.log(
            "isFitpointsFrontEndEnabled: ${clubFeatures.isFeatureEnabled(ClubFeatureOption.FITPOINTS_FRONTEND, true)}"
        )
        if (clubFeatures.isFeatureEnabled(ClubFeatureOption.FITPOINTS_FRONTEND, true)) {
            visibleCommunityPages.add(CommunityState.Page.LEADERBOARD)
        }

        val initialState = CommunityState.initial.copy(pages = visibleCommunityPages)
        // A new pair of view models is built each time the view is created, so a recreated view
        // starts from the initial state, while firstLoad is kept on the fragment.
        viewModel = CommunityViewModel(
            initialState,
            groupOverviewItemRepository,
            syncWorkerManager,
            navigator,
            notificationRepository,
            userDetails,
            clubFeatures,
            externalActionHandler,
            socialUpdateApiRepository,
            baseApiClient,
            analyticsInteractor
        )
        // The leaderboard state is seeded with the effective user id so the screen can identify
        // the current user's entry.
        leaderboardViewModel = LeaderboardViewModel(
            LeaderboardState.EMPTY.copy(currentUserId = userDetails.getEffectiveUserId()),
            userDetails,
            leaderboardApiRepository,
            userPrivacyApiRepository,
        )
        return ComposeView(requireContext()).apply {
            setContent {
                FitnessMaterialTheme {
                    HomeCommunityScreen(
                        communityViewModel = viewModel,
                        leaderboardViewModel = leaderboardViewModel,
                        imageLoader = imageLoader,
                        imageInteractor = imageInteractor,
                        permissionRequester = permissionRequester,
                        deeplinkHandler = deeplinkHandler,
                        durationFormatter = durationFormatter,
                        dateFormatter = dateFormatter,
                        pollApiRepository = pollApiRepository,
                        onHowToEarnFitpointsClicked = { navigator.openFitpointsExplanation() }
                    )
                }
            }
        }
    }

    /**
     * Refreshes joined groups on every resume once the view model exists, whether or not community
     * is enabled and independent of firstLoad.
     */
    override fun onResume() {
        super.onResume()
        if (!this::viewModel.isInitialized) return

        lifecycleScope.launch {
            viewModel.getJoinedGroups()
        }
    }

    /**
     * Turns false after the first onSelected that gets past the viewModel guard, and nothing sets
     * it back.
     */
    private var firstLoad = true

    /**
     * Selecting the active tab again only closes an open bottom sheet.
     */
    override fun onReselected() {
        if (!this::viewModel.isInitialized) return
        viewModel.dismissBottomSheet()
    }

    /**
     * Both resets are skipped when a stream item update came in since the last unselect. The flag
     * is cleared either way, so the unselect after that resets again.
     */
    override fun onUnselected() {
        // States are left untouched right after a stream item update
        if (!streamItemUpdated && this::viewModel.isInitialized) {
            viewModel.clearErrorState()
        }
        if (!streamItemUpdated && this::viewModel.isInitialized) {
            // The leaderboard header is scrolled back in when the tab is shown again.
            val stateToCompare = leaderboardViewModel.state.value
            // Only isScrolled is changed; the rest of the leaderboard state is copied as read.
            leaderboardViewModel.setState(
                stateToCompare.copy(
                    isScrolled = false,
                )
            )
        }
        streamItemUpdated = false
    }

    companion object
}
