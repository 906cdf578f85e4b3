/*
 * Shows the signed-in user's own profile as the Me tab of the home screen: a fragment that hosts
 * Compose content driven by a UserProfileViewModel. onCreate injects the dependencies, and
 * onCreateView then trims the page list by club features and user flags, builds a fresh view model
 * from them and sets up the Compose tree. The bottom-navigation callbacks drive loading: the first
 * selection after a view is created loads everything, each resume reloads a smaller set, and
 * unselecting asks the UI to reset its tab position. Every public entry point checks that
 * viewModel is initialized, because it only exists once onCreateView has run.
 */
package velrato.android.virtuagym.presentation.screen.home.me.view

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.BaseApiClient
import velrato.android.common.domain.api.media.client.PollApiRepository
import velrato.android.common.domain.api.message.MessageApiRepository
import velrato.android.common.domain.api.socialupdate.SocialUpdateApiRepository
import velrato.android.common.domain.api.userprofile.UserProfileApiRepository
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.domain.conversion.DurationFormatter
import velrato.android.common.domain.db.club.ClubRepository
import velrato.android.common.domain.db.user.UserRepository
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.domain.sync.SyncBus
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.navigation.ExternalActionHandler
import velrato.android.common.presentation.permission.PermissionRequester
import velrato.android.compose.theme.FitnessMaterialTheme
import velrato.android.features.achievements.domain.db.AchievementDataMapper
import velrato.android.features.achievements.presentation.model.AchievementModel
import velrato.android.features.connections.presentation.screen.connectionoverview.base.model.ConnectionOverviewModel
import velrato.android.features.devices.domain.model.onyx.model.ZallaFenOnyx
import velrato.android.features.progress.presentation.bodycomposition.model.BodyCompositionInteractor
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.domain.db.notification.NotificationRepository
import velrato.android.virtuagym.domain.reporting.BlockUserInteractor
import velrato.android.virtuagym.domain.reporting.ReportPresenter
import velrato.android.virtuagym.presentation.navigation.DeeplinkHandler
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.home.overview.view.HomeActivity
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileImageInteractor
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileRetrieveInteractor
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileState
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileViewModel
import velrato.android.virtuagym.presentation.screen.streamitem.detail.FitnessImageInteractor
import velrato.android.virtuagym.presentation.widget.bottomnavigation.model.BottomNavigationItem
import javax.inject.Inject
import kotlinx.coroutines.launch
import rx.subscriptions.CompositeSubscription

/**
 * Receives onSelected, onUnselected, onReselected and setTitle through
 * BottomNavigationItem.BottomNavItemView, so its loading follows tab selection rather than
 * fragment creation alone.
 */
class HomeMeFragment : Fragment(), BottomNavigationItem.BottomNavItemView {
    /**
     * Injected fields are filled by the injectHomeMeFragment call in onCreate and must not be read
     * before it; most are passed unchanged into the view model built in onCreateView.
     */
    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var deeplinkHandler: DeeplinkHandler

    @Inject
    lateinit var durationFormatter: DurationFormatter

    @Inject
    lateinit var userProfileApiRepository: UserProfileApiRepository

    @Inject
    lateinit var permissionRequester: PermissionRequester

    @Inject
    lateinit var fitnessImageInteractor: FitnessImageInteractor

    @Inject
    lateinit var externalActionHandler: ExternalActionHandler

    @Inject
    lateinit var userProfileImageInteractor: UserProfileImageInteractor

    @Inject
    lateinit var reportPresenter: ReportPresenter

    @Inject
    lateinit var blockUserInteractor: BlockUserInteractor

    @Inject
    lateinit var notificationRepository: NotificationRepository

    @Inject
    lateinit var syncBus: SyncBus

    @Inject
    lateinit var clubFeatures: ClubFeatures

    @Inject
    lateinit var syncWorkerManager: SyncWorkerManager

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var connectionOverviewModel: ConnectionOverviewModel

    @Inject
    lateinit var zallaFenOnyx: ZallaFenOnyx

    @Inject
    lateinit var bodyCompositionInteractor: BodyCompositionInteractor

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var achievementModel: AchievementModel

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var dateFormatter: DateFormatter

    @Inject
    lateinit var achievementDataMapper: AchievementDataMapper

    @Inject
    lateinit var clubRepository: ClubRepository

    @Inject
    lateinit var baseApiClient: BaseApiClient

    @Inject
    lateinit var pollApiRepository: PollApiRepository

    @Inject
    lateinit var networkDetector: NetworkDetector

    /**
     * Replaced on every onCreateView, so it belongs to the current view; guards use isInitialized
     * because the tab callbacks can arrive before any view exists.
     */
    lateinit var viewModel: UserProfileViewModel
    /**
     * onMeTabSelected does nothing while this is null.
     */
    var pagerState: PagerState? = null
    /**
     * One-shot flag: when true, the next onUnselected keeps the tab position, and onUnselected
     * clears the flag again either way.
     */
    var skipStateReset = false

    @Inject
    lateinit var retrieveInteractor: UserProfileRetrieveInteractor

    @Inject
    lateinit var messageApiRepository: MessageApiRepository

    @Inject
    lateinit var socialUpdateApiRepository: SocialUpdateApiRepository

    /**
     * Cleared, not disposed, in onPause, so it can take new subscriptions after a resume.
     */
    val subscriptions = CompositeSubscription()
    /**
     * Gates loadInitialData so it runs on the first onSelected after each onCreateView only.
     */
    var isFirstLoad = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Injection must finish here, because onCreateView reads userDetails, clubFeatures and
        // connectionOverviewModel right away.
        Injector.getFragmentComponent(this).injectHomeMeFragment(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Copied into a mutable list so pages can be removed without touching the enum's own
        // entries.
        val entries = UserProfileViewModel.Page.entries.toMutableList()

        if (!userDetails.hasPrimaryClub() || clubFeatures.isFreemiumCoaching) {
            entries.remove(UserProfileViewModel.Page.CLUB)
        }

        // PERFORMANCE goes only when both features are off; with the calendar off but the progress
        // tracker on, the page stays.
        if (!clubFeatures.isActivityCalendarEnabled() && !clubFeatures.isProgressTrackerEnabled()) {
            entries.remove(UserProfileViewModel.Page.PERFORMANCE)
        }

        // With community off, both POSTS and UPDATES go; in a non-fitness club with community on,
        // only UPDATES goes and POSTS stays.
        if (!clubFeatures.isCommunityEnabled()) {
            entries.remove(UserProfileViewModel.Page.POSTS)
        }

        if (!clubFeatures.isCommunityEnabled() || clubFeatures.isNonFitness) {
            entries.remove(UserProfileViewModel.Page.UPDATES)
        }

        // Same condition that loadInitialData uses to skip loadAchievements, so the page and its
        // data appear together.
        if (!clubFeatures.isActivityCalendarEnabled() || userDetails.isTestAccount()) {
            entries.remove(UserProfileViewModel.Page.ACHIEVEMENTS)
        }

        // The host activity must be a HomeActivity, or this cast throws; the state starts as the
        // user's own profile inside the Me tab.
        viewModel = UserProfileViewModel(
            UserProfileState.defaultState.copy(
                userProfileId = userDetails.getEffectiveUserId(),
                isOwnProfile = true,
                isInMeTab = true,
                isCommunityEnabled = clubFeatures.isCommunityEnabled(),
                isInNonFitnessClub = clubFeatures.isNonFitness,
                shouldShowProgressWidgets = clubFeatures.isProgressTrackerEnabled(),
                shouldShowActivityWidgets = clubFeatures.isActivityCalendarEnabled(),
                shouldShowDevicesConnectionsWidget = connectionOverviewModel.hasConnections(),
                pages = entries,
                ownUserAvatar = userDetails.getAvatarUrl()
            ),
            (activity as HomeActivity),
            retrieveInteractor,
            socialUpdateApiRepository,
            messageApiRepository,
            userDetails,
            navigator,
            userProfileApiRepository,
            userProfileImageInteractor,
            externalActionHandler,
            reportPresenter,
            blockUserInteractor,
            analyticsInteractor,
            bodyCompositionInteractor,
            zallaFenOnyx,
            notificationRepository,
            syncBus,
            syncWorkerManager,
            userRepository,
            achievementModel,
            achievementDataMapper,
            clubRepository,
            clubFeatures,
            baseApiClient,
            networkDetector
        )
        viewModel.subscribeToSyncFinished(HomeMeFragmentCallback(this, 0))
        // A recreated view gets a new view model, so the next selection must load its data again.
        isFirstLoad = true

        val composeView = ComposeView(requireContext())
        composeView.setContent {
            FitnessMaterialTheme {
                // Theme wraps the content built from this fragment, which reads viewModel after it
                // has been assigned above.
                HomeMeFragmentOnCreateViewClosure2x1x1(this@HomeMeFragment)()
            }
        }

        return composeView
    }

    /**
     * Runs once per view model, from the first onSelected call after it is created; later selections rely on
     * loadOnResumeData and explicit refreshes.
     */
    private suspend fun loadInitialData() {
        // The calls run one after another in the same coroutine, so each starts only after the
        // previous one returns.
        viewModel.loadUserProfile()
        viewModel.updateUnreadNotificationCount()
        viewModel.loadSocialUpdates()
        viewModel.loadPosts()
        viewModel.loadBodyCompositionVisibility()

        viewModel.consumeBadgeFlag()

        // Achievements load only with the activity calendar on and for non-test accounts, matching
        // the ACHIEVEMENTS page filter.
        if (clubFeatures.isActivityCalendarEnabled() && !userDetails.isTestAccount()) {
            viewModel.loadAchievements()
        }
    }

    /**
     * The lighter reload done on every resume: unread count, body-composition visibility and club
     * quick actions, without profile or feed reloads.
     */
    suspend fun loadOnResumeData() {
        viewModel.updateUnreadNotificationCount()
        viewModel.loadBodyCompositionVisibility()
        viewModel.updateClubQuickActions()
    }

    override fun onPause() {
        super.onPause()
        // Subscriptions added while resumed are dropped on pause, so none outlive the visible
        // period.
        subscriptions.clear()
    }

    override fun onResume() {
        super.onResume()

        // Skipped before the first onCreateView; with a view model, each resume reloads data and
        // logs a HOME_ME screen view.
        if (::viewModel.isInitialized && viewModel.state.value.isInMeTab) {
            lifecycleScope.launch {
                loadOnResumeData()
            }

            analyticsInteractor.trackScreenView(
                AnalyticsScreen.HOME_ME
            )
        }
    }

    /**
     * An explicit refresh, after the profile was changed elsewhere: loads again what
     * loadInitialData loads.
     */
    fun refreshData() {
        if (::viewModel.isInitialized) {
            lifecycleScope.launch {
                loadInitialData()
            }
        }
    }

    /**
     * Ignored when no view model exists; the coroutine is tied to the fragment lifecycle, so it is
     * cancelled once the fragment is destroyed.
     */
    fun addImage(bitmap: Bitmap) {
        if (::viewModel.isInitialized) {
            lifecycleScope.launch {
                viewModel.addImage(bitmap)
            }
        }
    }

    override fun onSelected() {
        (activity as BaseActivity?)?.setSystemUI(BaseActivity.SystemUiDisplayOptions.LIGHT_TRANSPARENT_STATUSBAR_LIGHT_TRANSPARENT_NAV)

        if (::viewModel.isInitialized) {
            // Refreshing is set before any load starts, also on later selections where no initial
            // load runs.
            viewModel.setRefreshing(true)

            viewModel.consumeBadgeFlag()

            // Later selections skip this and rely on onResume and explicit refreshes, as
            // loadInitialData's comment says.
            if (isFirstLoad) {
                lifecycleScope.launch {
                    loadInitialData()
                }
            }

            // Cleared right after the launch rather than after loading ends, so quick repeated
            // selections cannot start a second initial load.
            isFirstLoad = false

            analyticsInteractor.trackScreenView(
                AnalyticsScreen.HOME_ME
            )
        }
    }

    override fun onUnselected() {
        // Flags the view model state rather than moving the pager itself; the Compose content
        // reads shouldResetTabPosition.
        if (::viewModel.isInitialized && !skipStateReset) {
            viewModel.setState(
                viewModel.state.value.copy(shouldResetTabPosition = true)
            )
        }

        skipStateReset = false
    }

    override fun setTitle(title: String) {
        // No-op
    }

    override fun onReselected() {
        if (::viewModel.isInitialized) {
            // Reselecting the active tab ends the refreshing state and closes any open bottom
            // sheet without reloading.
            viewModel.setRefreshing(false)
            viewModel.dismissBottomSheet()
        }
    }

    fun loadSocialUpdates() {
        if (::viewModel.isInitialized) {
            lifecycleScope.launch {
                // Pagination is reset first, and both feeds then load in sequence within one
                // coroutine.
                viewModel.resetPagination()
                viewModel.loadSocialUpdates(true)
                viewModel.loadPosts(true)
            }
        }
    }

    fun onMeTabSelected(position: Long, title: String) {
        // Needs both a pager and a view model; the work is handed to
        // HomeMeFragmentOnMeTabSelectedClosure with the given position and title.
        if (pagerState != null && ::viewModel.isInitialized) {
            lifecycleScope.launch(block = HomeMeFragmentOnMeTabSelectedClosure(this, position, title))
        }
    }

    companion object
}
