/*
 * Starts the group detail screen: it injects its dependencies, reads the group id from the intent,
 * builds a GroupDetailViewModel seeded with that id, shows the Compose screen and then starts
 * loading. The view model gets most of the injected repositories and the activity itself, while
 * the screen gets the view model plus the image loader and formatters. Loading starts after
 * setContent, so the first frame shows the default state with only the group id set.
 */
package velrato.android.virtuagym.presentation.screen.group.detail.view

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.BaseApiClient
import velrato.android.common.domain.api.group.GroupApiRepository
import velrato.android.common.domain.api.media.client.PollApiRepository
import velrato.android.common.domain.api.message.MessageApiRepository
import velrato.android.common.domain.api.socialupdate.SocialUpdateApiRepository
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.domain.conversion.DurationFormatter
import velrato.android.common.domain.model.usercompact.UserCompactMapper
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.compose.theme.FitnessMaterialTheme
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.domain.reporting.BlockUserInteractor
import velrato.android.virtuagym.presentation.navigation.DeeplinkHandler
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.group.detail.model.GroupDetailInteractor
import velrato.android.virtuagym.presentation.screen.group.detail.model.GroupDetailState
import javax.inject.Inject

/**
 * One social group (extra "extra_group_id"): its header, members and feed, with joining and
 * leaving; the screen loads its content itself.
 */
class GroupDetailActivity : BaseActivity() {

    @Inject
    lateinit var networkDetector: NetworkDetector

    @Inject
    internal lateinit var groupApiRepository: GroupApiRepository

    @Inject
    lateinit var groupDetailInteractor: GroupDetailInteractor

    @Inject
    lateinit var userCompactMapper: UserCompactMapper

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var deeplinkHandler: DeeplinkHandler

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    @Inject
    lateinit var messageApiRepository: MessageApiRepository

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var blockUserInteractor: BlockUserInteractor

    @Inject
    lateinit var durationFormatter: DurationFormatter

    @Inject
    lateinit var socialUpdateApiRepository: SocialUpdateApiRepository

    @Inject
    lateinit var baseApiClient: BaseApiClient

    @Inject
    lateinit var dateFormatter: DateFormatter

    @Inject
    lateinit var pollApiRepository: PollApiRepository

    /**
     * Assigned once in onCreate and shared by the Compose screen and the loading coroutine.
     */
    lateinit var viewModel: GroupDetailViewModel

    /** The toolbar's back arrow leaves the screen. */
    fun onBackPressedAction() {
        // Closes this activity, returning to whatever screen sits below it in the back stack.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the view model is built, because its constructor reads the
        // injected fields.
        Injector.getActivityComponent(this).injectGroupDetailActivity(this)
        setSystemUI(SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)

        // 0 when the extra is absent, which the screen treats as no group.
        val groupId = GroupDetailActivityAction(this, 0).invoke() as Int
        // The DEFAULT state is copied with only groupId changed, so every other field starts at
        // its default.
        viewModel = GroupDetailViewModel(
            GroupDetailState.DEFAULT.copy(groupId = groupId),
            networkDetector,
            groupApiRepository,
            userDetails,
            groupDetailInteractor,
            userCompactMapper,
            navigator,
            messageApiRepository,
            analyticsInteractor,
            blockUserInteractor,
            socialUpdateApiRepository,
            baseApiClient,
            this
        )
        // The view model already exists at this point, so the screen composes against it from the
        // first frame.
        setContent {
            FitnessMaterialTheme() {
                GroupDetailScreen(
                    viewModel,
                    imageLoader,
                    this,
                    deeplinkHandler,
                    durationFormatter,
                    dateFormatter,
                    pollApiRepository
                )
            }
        }

        // The group (stored or from the API), then its members; the list loads the posts once it is laid out.
        lifecycleScope.launch {
            // Both calls run in one coroutine, so members are requested only after
            // requestGroupDetails returns; lifecycleScope cancels the work when the activity is
            // destroyed.
            viewModel.requestGroupDetails()
            viewModel.retrieveGroupMembers()
        }
    }

    companion object
}
