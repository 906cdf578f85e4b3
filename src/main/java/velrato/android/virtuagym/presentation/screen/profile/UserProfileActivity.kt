/*
 * Shows one member's profile in Compose, driven by a UserProfileViewModel that onCreate builds by
 * hand from injected collaborators and an initial UserProfileState. onCreate restores the saved
 * uri, injects fields, works out the page list from the blocked-user and club-feature checks,
 * builds the view model, sets the content, and then starts loading the profile, posts and, outside
 * non-fitness clubs, social updates. onActivityResult turns results from other screens into view
 * model calls, chosen by request code. Stream items changed elsewhere are gathered in
 * addedStreamItems and handed back to the caller when the screen finishes.
 */
package velrato.android.virtuagym.presentation.screen.profile

import velrato.android.common.domain.api.ApiResult
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.lifecycle.lifecycleScope
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.image.BitmapResizer
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.BaseApiClient
import velrato.android.common.domain.api.media.client.PollApiRepository
import velrato.android.common.domain.api.message.MessageApiRepository
import velrato.android.common.domain.api.socialupdate.SocialUpdateApiRepository
import velrato.android.common.domain.api.userprofile.UserProfileApiRepository
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.domain.conversion.DurationFormatter
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.extensions.ExtensionsUtils
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.navigation.ExternalActionHandler
import velrato.android.common.presentation.permission.PermissionRequester
import velrato.android.compose.theme.FitnessMaterialTheme
import velrato.android.features.devices.domain.model.onyx.model.ZallaFenOnyx
import velrato.android.features.progress.presentation.bodycomposition.model.BodyCompositionInteractor
import velrato.android.logging.Logger
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.domain.reporting.BlockUserInteractor
import velrato.android.virtuagym.domain.reporting.ReportPresenter
import velrato.android.virtuagym.presentation.navigation.DeeplinkHandler
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileImageInteractor
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileRetrieveInteractor
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileState
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileViewModel
import velrato.android.virtuagym.presentation.screen.streamitem.detail.FitnessImageInteractor
import velrato.android.virtuagym.presentation.widget.stream.model.StreamItem
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Collaborators come in through field injection, so no lateinit field below may be read before the
 * inject call in onCreate; viewModel is the exception and is assigned directly later in onCreate.
 */
class UserProfileActivity : BaseActivity() {

    @Inject
    lateinit var deeplinkHandler: DeeplinkHandler

    @Inject
    lateinit var durationFormatter: DurationFormatter

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var userProfileApiRepository: UserProfileApiRepository

    @Inject
    lateinit var permissionRequester: PermissionRequester

    @Inject
    lateinit var fitnessImageInteractor: FitnessImageInteractor

    @Inject
    lateinit var bitmapResizer: BitmapResizer

    @Inject
    lateinit var externalActionHandler: ExternalActionHandler

    @Inject
    lateinit var userProfileImageInteractor: UserProfileImageInteractor

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    @Inject
    lateinit var blockUserInteractor: BlockUserInteractor

    @Inject
    lateinit var reportPresenter: ReportPresenter

    @Inject
    lateinit var clubFeatures: ClubFeatures

    @Inject
    lateinit var bodyCompositionInteractor: BodyCompositionInteractor

    @Inject
    lateinit var zallaFenOnyx: ZallaFenOnyx

    @Inject
    lateinit var dateFormatter: DateFormatter

    @Inject
    lateinit var baseApiClient: BaseApiClient

    @Inject
    lateinit var pollApiRepository: PollApiRepository

    @Inject
    lateinit var networkDetector: NetworkDetector

    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * Not injected; onCreate assigns it after building the initial state, and only the request
     * code 9 branch checks isInitialized before using it.
     */
    lateinit var viewModel: UserProfileViewModel

    @Inject
    lateinit var retrieveInteractor: UserProfileRetrieveInteractor

    /**
     * Read by request codes 39 and 999, saved in onSaveInstanceState and restored in onCreate, so
     * a result that arrives after the activity is recreated can still find the uri.
     */
    var cameraImageUri: Uri? = null
    // Actual stream items this screen added/updated - and should as such be sent back to the Activity that started this UserProfileActivity through an Intent
    val addedStreamItems: ArrayList<StreamItem> = ArrayList()

    @Inject
    lateinit var socialUpdateApiRepository: SocialUpdateApiRepository

    @Inject
    lateinit var messageApiRepository: MessageApiRepository

    @Inject
    lateinit var userDetails: UserDetails

    /**
     * With nothing collected it only finishes with the slide animation; otherwise it puts a copy
     * of the list under "extra_stream_items" on this activity's own start intent and sets
     * RESULT_OK first, because a result set after finish would not reach the caller.
     */
    override fun finish() {
        if (this.addedStreamItems.isEmpty()) {
            super.finish()
            overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
        } else {
            val streamItems: ArrayList<StreamItem> = ArrayList(addedStreamItems)
            intent.putExtra("extra_stream_items", streamItems)
            setResult(RESULT_OK, intent)
            super.finish()
            overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
        }
    }

    /**
     * Codes come in pairs that share decoding: the lower code of each pair (40, 39) opens post
     * composing with the uri, and the higher one (998, 999) adds the decoded bitmap. Codes not
     * listed are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        when (requestCode) {
            // This branch checks only that an intent came back, not the result code, and reads the
            // picture from the intent's data uri.
            40, 998 ->
                if (intent != null) {
                    val intentData = intent.data

                    // The bitmap is decoded and rounded even for code 40, where only the uri is
                    // used; a null data uri throws here, before either branch, and shows the
                    // picture error.
                    try {
                        val decodedBitmap = BitmapResizer.resize(
                            ExtensionsUtils.decodeBitmapFromResolver(
                                contentResolver,
                                intentData!!
                            )
                        )
                        // For example, code 40 calls openComposePost with the data uri and
                        // discards the bitmap, while 998 launches addImage on lifecycleScope,
                        // which is cancelled if the activity is destroyed first.
                        if (requestCode == 40) {
                            viewModel.openComposePost(intent.getData())
                        } else {
                            lifecycleScope.launch {
                                viewModel.addImage(decodedBitmap)
                            }

                        }
                    } catch (exception: Exception) {
                        Toast.makeText(
                            this@UserProfileActivity,
                            resources.getString(R.string.custom_picture_error),
                            Toast.LENGTH_LONG
                        ).show()
                        Logger.recordException(exception)
                    }
                }

            // Needs both a stored uri and any result other than RESULT_CANCELED; the returned
            // intent is not read here, since the image is read through cameraImageUri.
            39, 999 ->
                if (cameraImageUri != null && resultCode != RESULT_CANCELED) {
                    try {
                        // Decoding failures are caught here, shown as a toast and recorded, as in
                        // the gallery branch above.
                        val bitmap = BitmapResizer.resize(
                            ExtensionsUtils.decodeBitmapFromResolver(
                                contentResolver,
                                cameraImageUri!!
                            )
                        )
                        // Same split as the branch above: 39 composes a post from the uri and 999
                        // adds the bitmap.
                        if (requestCode == 39) {
                            viewModel.openComposePost(cameraImageUri)
                        } else {
                            lifecycleScope.launch {
                                viewModel.addImage(bitmap)
                            }
                        }
                    } catch (exception: Exception) {
                        Toast.makeText(
                            this@UserProfileActivity,
                            resources.getString(R.string.custom_picture_error),
                            Toast.LENGTH_LONG
                        ).show()
                        Logger.recordException(exception)
                    }
                }

            // Both extras may arrive in one result and each is handled on its own; an updated item
            // is recorded for the caller and swapped into the view model, while a deleted item is
            // only passed to removeStreamItem.
            17 -> {
                if (intent != null && intent.hasExtra("extra_stream_item") && resultCode == RESULT_OK) {
                    // The item is keyed by its social update's remote id.
                    val post = intent.getSerializableExtra("extra_stream_item") as StreamItem?
                    if (post != null) {
                        // Remove-then-add keeps one entry per remote id: if the list holds ids 5
                        // and 7 and an edited item with id 7 returns, the result is 5 followed by
                        // the new 7.
                        addedStreamItems.removeAll { `object`: StreamItem -> `object`.socialUpdate.remoteId == post.socialUpdate.remoteId }
                        addedStreamItems.add(post)
                        viewModel.replaceStreamItem(post)
                    }
                }
                if (intent != null && intent.hasExtra("extra_deleted_stream_item") && resultCode == RESULT_OK) {
                    val deletedStreamItem = intent.getSerializableExtra("extra_deleted_stream_item") as StreamItem?

                    if (deletedStreamItem != null) {
                        viewModel.removeStreamItem(deletedStreamItem)
                    }
                }
            }

            // Without an initialized view model the result is dropped.
            9 ->
                if (::viewModel.isInitialized) {
                    // Reload the profile content from scratch
                    lifecycleScope.launch {
                        // Paging is reset first and the loads pass true, so posts and updates are
                        // fetched again rather than appended.
                        viewModel.resetPagination()
                        viewModel.loadPosts(true)
                        viewModel.loadSocialUpdates(true)
                    }
                }
        }
    }

    //region ----------- Lifecycle -----------
    @SuppressLint("MissingSuperCall")
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null on a first launch or when nothing was saved.
        cameraImageUri = savedInstanceState?.getParcelable<Uri>("state_camera_image_uri")

        // Must come before any injected field is used, starting with blockUserInteractor and
        // userDetails just below.
        Injector.getActivityComponent(this).injectUserProfileActivity(this)
        setSystemUI(BaseActivity.SystemUiDisplayOptions.LIGHT_TRANSPARENT_STATUSBAR_LIGHT_TRANSPARENT_NAV)

        // A missing extra gives 0, which is then compared with the effective user id and looked up
        // in the blocked ids.
        val userId = intent.getIntExtra("extra_user_id", 0)
        val blockedUsersIds = blockUserInteractor.blockedUserIds
        // Blocked ids are held as strings, so the numeric id is turned into a string before the
        // lookup.
        val isBlockedUser = blockedUsersIds.contains(userId.toString())

        // Create initial model
        var initialModel = UserProfileState.defaultState

        // Sets isOwnProfile in the state; the view model is still built with the same null
        // own-profile sources either way.
        val isOwnProfile = userId == userDetails.getEffectiveUserId()
        val isCommunityEnabled = clubFeatures.isCommunityEnabled()
        val isNonFit = clubFeatures.isNonFitness

        // A blocked user gets no pages; in a non-fitness club only POSTS; otherwise POSTS and
        // UPDATES, plus ACHIEVEMENTS when the activity calendar is enabled and the account is not
        // a test account. For example, a test account in a fitness club with the calendar on gets
        // POSTS and UPDATES.
        val pages = mutableListOf<UserProfileViewModel.Page>()
        if (!isBlockedUser) {
            pages.add(UserProfileViewModel.Page.POSTS)
            if (!clubFeatures.isNonFitness) {
                pages.add(UserProfileViewModel.Page.UPDATES)
                val isActivityCalendarEnabled = clubFeatures.isActivityCalendarEnabled()
                if (isActivityCalendarEnabled && !userDetails.isTestAccount) {
                    pages.add(UserProfileViewModel.Page.ACHIEVEMENTS)
                }
            }
        }

        // The profile starts loading at once, so its result starts as Loading.
        initialModel = initialModel.copy(
            userProfileId = userId,
            isOwnProfile = isOwnProfile,
            isCommunityEnabled = isCommunityEnabled,
            isInNonFitnessClub = isNonFit,
            isUserProfileBlocked = isBlockedUser,
            pages = pages,
            userProfileApiResult = ApiResult.Loading,
            ownUserAvatar = userDetails.getAvatarUrl()
        )

        // Built with this activity and the initial state on every onCreate, so a recreated
        // activity starts again from the freshly computed state.
        viewModel = UserProfileViewModel(
            initialModel,
            this,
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
            // Another user's profile needs none of the own-profile (Me tab) sources.
            notificationRepository = null,
            syncBus = null,
            syncWorkerManager = null,
            userRepository = null,
            achievementModel = null,
            achievementDataMapper = null,
            clubRepository = null,
            clubFeatures = null,
            baseApiClient = baseApiClient,
            networkDetector = networkDetector,
        )

        // The composable tree comes from a closure object given this activity, which it uses to
        // reach the view model and the other fields.
        setContent {
            FitnessMaterialTheme { UserProfileActivityOnCreateClosure1x1(this@UserProfileActivity).invoke() }
        }

        // Load the members data asynchronously once the view has been created
        lifecycleScope.launch {
            // The calls run in order in one coroutine tied to the activity's lifecycle; social
            // updates are skipped in non-fitness clubs, which matches the missing UPDATES page.
            viewModel.loadUserProfile()
            viewModel.loadPosts()
            if (!clubFeatures.isNonFitness) {
                viewModel.loadSocialUpdates()
            }
        }
    }

    /**
     * Returns the base class result, so whether the menu is shown is left to BaseActivity.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_user_profile, menu)

        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Tracked on every resume, including returns from other screens, not just on first creation.
     */
    override fun onResume() {
        super.onResume()
        analyticsInteractor.trackScreenView(AnalyticsScreen.USER_PROFILE)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored under the same key onCreate reads, so a restored activity can still finish a
        // pending 39 or 999 result.
        outState.putParcelable("state_camera_image_uri", cameraImageUri)
    }

    //endregion
    companion object
}
