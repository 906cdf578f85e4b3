/*
 * Holds and changes the state of a user profile screen, the user's own or another user's, through
 * setState on a UserProfileState flow that the Compose screen reads with collectState. Loaders
 * fetch the profile, paged posts and updates, achievements, the unread notification count and club
 * quick actions from repositories, and each writes its result into the state. Screen event methods
 * open and close dialogs and bottom sheets, or launch coroutines that run the loaders. Like and
 * follow change the state before the API call and put the earlier values back when it fails, and
 * handleError turns API errors into a message or dialog. Paging depends on two end-reached flags
 * and the page numbers in state, which resetPagination returns to their start.
 */
package velrato.android.virtuagym.presentation.screen.profile.model

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewModelScope
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.CoroutineBus
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.data.api.V0ApiRepository
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.api.BaseApiClient
import velrato.android.common.domain.api.account.reponse.SendVerificationEmailPostResponse
import velrato.android.common.domain.api.message.MessageApiRepository
import velrato.android.common.domain.api.socialupdate.SocialUpdateApiRepository
import velrato.android.common.domain.api.socialupdate.client.SocialUpdateApiClient
import velrato.android.common.domain.api.socialupdate.requestbody.LikeRequestBody
import velrato.android.common.domain.api.userprofile.UserProfileApiRepository
import velrato.android.common.domain.api.userprofile.jsonmodel.FollowRequestBody
import velrato.android.common.domain.db.club.ClubRepository
import velrato.android.common.domain.db.user.UserRepository
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.domain.model.club.feature.ClubFeatureOption
import velrato.android.common.domain.model.socialupdate.SocialUpdate
import velrato.android.common.domain.model.userprofile.UserProfile
import velrato.android.common.domain.sync.SyncBus
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.base.BaseViewModel
import velrato.android.common.presentation.navigation.ExternalActionHandler
import velrato.android.common.presentation.permission.PermissionRequester
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.common.presentation.resource.ResourceRetrieverImpl
import velrato.android.compose.quickactions.QuickActionItem
import velrato.android.features.achievements.domain.db.AchievementDataMapper
import velrato.android.features.achievements.domain.model.achievement.Achievement
import velrato.android.features.achievements.presentation.model.AchievementModel
import velrato.android.features.devices.domain.model.onyx.model.ZallaFenOnyx
import velrato.android.features.progress.presentation.bodycomposition.model.BodyCompositionInteractor
import velrato.android.virtuagym.domain.db.notification.NotificationRepository
import velrato.android.virtuagym.domain.reporting.BlockUserInteractor
import velrato.android.virtuagym.domain.reporting.ReportPresenter
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.composepost.model.ComposePostState
import velrato.android.virtuagym.presentation.screen.composepost.view.ComposePostActivity
import velrato.android.virtuagym.presentation.screen.home.me.view.HomeMeFragmentCallback
import velrato.android.virtuagym.presentation.screen.profile.UserProfileActivity
import velrato.android.virtuagym.presentation.screen.profile.compose.headerClickEffect
import velrato.android.virtuagym.presentation.screen.streamitem.detail.FitnessImageInteractor
import velrato.android.virtuagym.presentation.widget.stream.model.StreamItem
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * The nullable dependencies are read in two ways: notificationRepository, syncBus and
 * achievementModel are skipped when null, while clubRepository and clubFeatures are dereferenced
 * with !! in the Me-tab paths (updateClubQuickActions, loadBodyCompositionVisibility,
 * onClubContactBottomSheetAction). Those paths therefore need both set whenever isInMeTab is true.
 */
class UserProfileViewModel(
    initialState: UserProfileState,
    private val activity: BaseActivity,
    private val retrieveInteractor: UserProfileRetrieveInteractor,
    private val socialUpdateApiRepository: SocialUpdateApiRepository,
    private val messageApiRepository: MessageApiRepository,
    val userDetails: UserDetails,
    val navigator: Navigator,
    private val userProfileApiRepository: UserProfileApiRepository,
    private val userProfileImageInteractor: UserProfileImageInteractor,
    private val externalActionHandler: ExternalActionHandler,
    val reportPresenter: ReportPresenter,
    val blockUserInteractor: BlockUserInteractor,
    val analyticsInteractor: AnalyticsInteractor,
    private val bodyCompositionInteractor: BodyCompositionInteractor,
    zallaFenOnyx: ZallaFenOnyx,
    private val notificationRepository: NotificationRepository?,
    private val syncBus: SyncBus?,
    private val syncWorkerManager: SyncWorkerManager?,
    private val userRepository: UserRepository?,
    private val achievementModel: AchievementModel?,
    val achievementDataMapper: AchievementDataMapper?,
    private val clubRepository: ClubRepository?,
    private val clubFeatures: ClubFeatures?,
    private val baseApiClient: BaseApiClient,
    val networkDetector: NetworkDetector,
) : BaseViewModel<UserProfileState>(MutableStateFlow(initialState)) {

    /**
     * One tab of the profile pager, with its title and the CONTENT_TYPE value it reports to
     * analytics. The reported value can differ from the constant's name, as POSTS shows.
     */
    enum class Page(
        @StringRes val pageTitleResId: Int,
        val analyticsContentType: String,
    ) {
        CLUB(R.string.club, "club"),
        PERFORMANCE(R.string.performance, "performance"),
        POSTS(R.string.posts, "messages"),
        UPDATES(R.string.updates, "update"),
        ACHIEVEMENTS(R.string.achievements_title, "achievements"),
    }

    /**
     * Records what a picked image is for while the add-photo sheet is open; addImage sets it back
     * to NONE when the upload succeeds or fails.
     */
    enum class UploadImageFlowType {
        NONE,
        COMPOSE_POST,
        CHANGE_AVATAR,
    }

    /**
     * Picks the content of the single bottom sheet; isBottomSheetVisible decides separately
     * whether it shows.
     */
    enum class BottomSheetType {
        NONE,
        ADD_PHOTO_OPTIONS,
        REPORT_USER,
        ACHIEVEMENT_DETAIL,
        STAT_DETAIL,
        CLUB_CONTACT,
    }

    enum class DialogType {
        NONE,
        CAMERA_PERMISSION_DENIED,
        EMAIL_NOT_VERIFIED,
        EMAIL_VERIFICATION_SENT,
        ERROR_MESSAGE,
    }

    /**
     * The header actions that headerClickEffect handles; onToolbarActionClicked maps the toolbar's
     * numeric codes onto them.
     */
    enum class HeaderClickAction {
        FOLLOW,
        LIKE,
        FOLLOWING,
        FOLLOWERS,
        LIKES,
        PROFILE_IMAGE,
        PROFILE_ACTION_BUTTON,
        EDIT_PROFILE,
        BECOME_PRO,
        NOTIFICATION_CENTER,
    }

    /**
     * Starts on the first configured page, so pages must not be empty when the view model is
     * built, or first() throws. onTabSelected changes it, and refreshData reads it to choose which
     * list to reload.
     */
    var currentPage: Page = state.value.pages.first()
    /**
     * Set once a fetch returns no items on a page after the first; while true, loadPosts and
     * loadSocialUpdates return at once until resetPagination clears them.
     */
    private var postsEndReached = false
    private var socialUpdatesEndReached = false

    /**
     * Sets both the type and the visibility flag in one copy, so the sheet never shows with stale
     * content.
     */
    fun showBottomSheet(bottomSheetType: BottomSheetType) =
        setState(state.value.copy(isBottomSheetVisible = true, bottomSheetType = bottomSheetType))

    fun showDialog(dialogType: DialogType) =
        setState(state.value.copy(dialogType = dialogType))

    /**
     * The tap is tracked first, then the stat detail sheet opens with the tapped stat stored for
     * it to read.
     */
    fun onStatClicked(profileStat: ProfileStat) {
        analyticsInteractor.trackAction(AnalyticsEvent.ACTION_ACTIVITY_STAT_CLICKED)
        setState(state.value.copy(isBottomSheetVisible = true, bottomSheetType = BottomSheetType.STAT_DETAIL, selectedProfileStat = profileStat))
    }

    /**
     * Hides the sheet but keeps bottomSheetType, unlike dismissBottomSheet, which also resets it
     * to NONE.
     */
    fun clearOverlays() = setState(state.value.copy(dialogType = DialogType.NONE, isBottomSheetVisible = false))

    /**
     * Does nothing when no SyncBus was given. Otherwise every sync-finished event launches a
     * coroutine in viewModelScope that refreshes all data and calls the callback only after the
     * refresh has finished, so the callback sees the new state.
     */
    fun subscribeToSyncFinished(callback: HomeMeFragmentCallback) {
        val action = {
            viewModelScope.launch {
                refreshData()
                callback()
            }
        }
        if (syncBus != null) {
            CoroutineBus.subscribe(SyncBus.syncFinishedEvents, viewModelScope) {
                action()
            }
        }
    }

    /**
     * Expects the caller to have flipped the update's like state already; liked is the requested
     * state, sent as 1 or 0. Updates derived from a message go through the message like endpoint,
     * all others through the social update endpoint.
     */
    suspend fun togglePostLiked(socialUpdate: SocialUpdate, apiId: Int, liked: Boolean) {
        val apiResult = if (socialUpdate.isDerivedFromMessage) {
            socialUpdateApiRepository.likeMessage(apiId, if (liked) 1 else 0)
        } else {
            socialUpdateApiRepository.likeSocialUpdate(apiId, if (liked) 1 else 0)
        }

        // On failure the update goes back to the like status before the requested one before the
        // error is handled.
        if (apiResult is ApiResult.Error) {
            if (liked) socialUpdate.unlike() else socialUpdate.like()

            handleError(apiResult)
        }

        // Whether the call succeeded or not, the update is recorded in the activity's list of
        // added stream items, first dropping any entry with the same remoteId, so each remoteId
        // appears once and holds the latest version.
        if (activity is UserProfileActivity) {
            val streamItem = StreamItem(socialUpdate)
            val streamItems = activity.addedStreamItems
            streamItems.removeAll { it.socialUpdate.remoteId == streamItem.socialUpdate.remoteId }
            streamItems.add(streamItem)
        }
    }

    /**
     * Does nothing unless the last profile load succeeded with data. The flip is read from
     * userProfileApiResult, the last confirmed profile, and the optimistic copy goes into
     * userProfile. For example, not following with 10 followers becomes following with 11 and
     * sends 1; following with 11 becomes 10 and sends 0.
     */
    suspend fun toggleUserFollow() {
        (state.value.userProfileApiResult as? ApiResult.Success)?.data?.let {
            val newFollowingBoolean = it.userFollowing.not()
            val newFollowingValue = if (newFollowingBoolean) 1 else 0
            val userFollowingCount = if (newFollowingBoolean) 1 else -1
            val newFollowingUserProfile = it.copy(userFollowing = newFollowingBoolean, nrFollowers = it.nrFollowers + userFollowingCount)
            setState(state.value.copy(userProfile = newFollowingUserProfile))

            val clubId = userDetails.getClubId()
            val body = FollowRequestBody(newFollowingValue)
            val apiResult = userProfileApiRepository.followUser(it.userId, clubId, body)

            // On failure userProfile goes back to the confirmed copy. On success the confirmed
            // result is replaced too, so the next toggle starts from the new value.
            if (apiResult is ApiResult.Error) {
                setState(state.value.copy(userProfile = it))
                handleError(apiResult)
            } else {
                setState(state.value.copy(userProfileApiResult = ApiResult.Success(newFollowingUserProfile)))
            }
        }
    }

    // region club quick action bar
    fun trackClubShortcutClicked(clickedOption: ClubQuickActionOptions) {
        // The shortcut's enum name is lowercased with Locale.ROOT, so CHAT is sent as "chat"
        // whatever the device locale.
        val params = AnalyticsParameterBuilder().apply {
            addParameter(AnalyticsParameterEvent.CONTENT_TYPE, clickedOption.name.lowercase(Locale.ROOT))
        }
        analyticsInteractor.trackActionWithBuilder(AnalyticsEvent.ACTION_CLUB_SHORTCUT_CLICKED, params)
    }

    /**
     * Only the Me tab shows the quick action bar; other profiles return at once and keep their
     * current actions. Without a primary club the method also returns and nothing in state
     * changes.
     */
    suspend fun updateClubQuickActions() {
        if (state.value.isInMeTab.not()) {
            return
        }

        val club = clubRepository!!.findPrimaryClubAsync() ?: return

        val options = arrayListOf<QuickActionItem>()
        val contactOptions = arrayListOf<ClubContactBottomSheetOptions>()

        // The chat action appears when any of the four contact fields is non-empty. Each non-empty
        // field then adds one sheet option, in the order EMAIL, CALL, WEBSITE, FACEBOOK.
        // onClubContactBottomSheetAction reads the same field for each option, so the two places
        // must change together.
        if (club.addressLine2.isNullOrEmpty().not() ||
            club.houseNumber.isNullOrEmpty().not() ||
            club.extraInfo.isNullOrEmpty().not() ||
            club.email.isNullOrEmpty().not()
        ) {
            options.add(
                QuickActionItem(ClubQuickActionOptions.CHAT.optionImageResId, ClubQuickActionOptions.CHAT.optionTitleResId) {
                    trackClubShortcutClicked(ClubQuickActionOptions.CHAT)
                    showBottomSheet(BottomSheetType.CLUB_CONTACT)
                },
            )

            if (club.addressLine2.isNullOrEmpty().not()) {
                contactOptions.add(ClubContactBottomSheetOptions.EMAIL)
            }
            if (club.extraInfo.isNullOrEmpty().not()) {
                contactOptions.add(ClubContactBottomSheetOptions.CALL)
            }
            if (club.houseNumber.isNullOrEmpty().not()) {
                contactOptions.add(ClubContactBottomSheetOptions.WEBSITE)
            }
            if (club.email.isNullOrEmpty().not()) {
                contactOptions.add(ClubContactBottomSheetOptions.FACEBOOK)
            }
        }

        // Further actions follow in a fixed order: schedule, then visits, then the three account
        // actions. Their click handlers only track the click.
        if (clubFeatures!!.hasScheduleType()) {
            options.add(
                QuickActionItem(ClubQuickActionOptions.SCHEDULE.optionImageResId, ClubQuickActionOptions.SCHEDULE.optionTitleResId) {
                    trackClubShortcutClicked(ClubQuickActionOptions.SCHEDULE)
                },
            )
        }

        // Visits need check-in enabled for the club (false when the feature is unknown) and a user
        // without coaching features.
        if (!userDetails.hasCoachingFeatures() && clubFeatures.isFeatureEnabled(ClubFeatureOption.CHECKIN, false)) {
            options.add(
                QuickActionItem(ClubQuickActionOptions.VISITS.optionImageResId, ClubQuickActionOptions.VISITS.optionTitleResId) {
                    trackClubShortcutClicked(ClubQuickActionOptions.VISITS)
                },
            )
        }

        // Purchases, memberships and invoices come together: all three or none, and test accounts
        // never get them.
        if (clubFeatures.isFeatureEnabled(ClubFeatureOption.ACCOUNT_INFO, false) &&
            userDetails.hasCoachingFeatures().not() &&
            UserDetails.isTestAccount.not()
        ) {
            options.add(
                QuickActionItem(ClubQuickActionOptions.PURCHASES.optionImageResId, ClubQuickActionOptions.PURCHASES.optionTitleResId) {
                    trackClubShortcutClicked(ClubQuickActionOptions.PURCHASES)
                },
            )
            options.add(
                QuickActionItem(ClubQuickActionOptions.MEMBERSHIPS.optionImageResId, ClubQuickActionOptions.MEMBERSHIPS.optionTitleResId) {
                    trackClubShortcutClicked(ClubQuickActionOptions.MEMBERSHIPS)
                },
            )
            options.add(
                QuickActionItem(ClubQuickActionOptions.INVOICES.optionImageResId, ClubQuickActionOptions.INVOICES.optionTitleResId) {
                    trackClubShortcutClicked(ClubQuickActionOptions.INVOICES)
                },
            )
        }

        // Both lists are replaced together, so the contact sheet never offers options from an
        // earlier club.
        setState(state.value.copy(clubQuickActions = options, clubContactBottomSheetOptions = contactOptions))
    }
    // endregion

    // region notifications
    suspend fun updateUnreadNotificationCount() {
        // The count is read on the IO dispatcher; with no repository the block returns and the
        // count in state stays as it was.
        withContext(Dispatchers.IO) {
            val notificationRepository = notificationRepository ?: return@withContext
            val totalUnreadCount = notificationRepository.findUnviewedAmount()

            setState(state.value.copy(unreadNotificationCount = totalUnreadCount))
        }
    }
    // endregion

    suspend fun addImage(bitmap: Bitmap) {
        // Both callbacks end the upload flow; the failure callback also puts the network error
        // text into errorMessage.
        val onSuccess = { _: String ->
            setState(state.value.copy(uploadImageFlowType = UploadImageFlowType.NONE))
        }

        val onFailure = { _: String? ->
            setState(state.value.copy(uploadImageFlowType = UploadImageFlowType.NONE))
            showErrorMessage(activity.getString(R.string.check_network_connection))
        }

        val newImage = userProfileImageInteractor.uploadImageAndHandleCallbacks(bitmap, onSuccess, onFailure)

        // The profile image URL is saved only when the interactor returns one.
        newImage?.let { url ->
            userProfileImageInteractor.saveProfileImageUrl(url)
        }
    }

    /**
     * Clears only the badge-check flag that consumeBadgeFlag sets.
     */
    fun resetState() {
        setState(state.value.copy(shouldCheckNewFeatureBadges = false))
    }

    /**
     * The own profile opens the composer through the navigator. Another user's profile opens it to
     * post to that user, with the user's id and display name as extras and request code 9. That
     * branch needs a loaded profile: the cast and the !! throw on Loading, Error or missing data.
     */
    fun openComposePost(imageUri: Uri?) {
        if (state.value.isOwnProfile) {
            navigator.openComposePost(imageUri)
        } else {
            val apiResult = state.value.userProfileApiResult as ApiResult.Success<UserProfile>
            val userProfile = apiResult.data!!
            val extraId = userProfile.userId
            val extraName = userProfile.userDisplayname
            val intent = Intent(navigator.activity, ComposePostActivity::class.java)
            intent.putExtra("extra_type", ComposePostState.ComposePostOptions.POST_TO_MY_FRIEND)
            intent.putExtra("extra_id", extraId)
            intent.putExtra("extra_name", extraName)
            navigator.startActivityForResultWithTransition(intent, 9, null)
        }
    }

    /**
     * Only VirtuagymApiException errors reach the user; any other exception type leaves the state
     * untouched.
     */
    private fun handleError(apiError: ApiResult.Error) {
        if (apiError.exception is V0ApiRepository.VirtuagymApiException) {
            val vex = apiError.exception as V0ApiRepository.VirtuagymApiException
            val message = vex.message

            when (vex.statusCode) {
                // 430: the e-mail address of the user is not verified yet
                430 -> {
                    if (message != null) {
                        setState(state.value.copy(errorMessage = message))
                        showDialog(DialogType.EMAIL_NOT_VERIFIED)
                    }
                }

                else -> {
                    showErrorMessage(message)
                }
            }
        }
    }

    /**
     * A null message becomes the empty string.
     */
    fun showErrorMessage(message: String?) = setState(state.value.copy(errorMessage = message ?: ""))
    fun setRefreshing(refreshing: Boolean) = setState(state.value.copy(isSyncInProgress = refreshing))
    fun startImageUpload(imageFlowType: UploadImageFlowType) = setState(state.value.copy(uploadImageFlowType = imageFlowType))

    fun dismissBottomSheet() = setState(state.value.copy(bottomSheetType = BottomSheetType.NONE, isBottomSheetVisible = false))

    fun dismissDialog() = setState(state.value.copy(dialogType = DialogType.NONE))

    /**
     * Runs on the IO dispatcher. withProgressBar replaces the shown result with Loading before the
     * request.
     */
    suspend fun loadUserProfile(withProgressBar: Boolean = true, stopOnError: Boolean = false) {
        withContext(Dispatchers.IO) {
            // The progress bar is the Loading result, which replaces what the screen shows.
            if (withProgressBar) {
                setState(state.value.copy(userProfileApiResult = ApiResult.Loading))
            }

            val apiResult = userProfileApiRepository.getUserProfile(state.value.userProfileId, userDetails.getClubId())

            // stopOnError keeps the screen only if the result in state is still Success. After a
            // progress bar it is Loading, so in practice this holds only for calls without one,
            // such as refreshData's (false, true): the old profile stays and only the sync flag is
            // cleared.
            if (apiResult is ApiResult.Error) {
                handleError(apiResult)
                // With stopOnError the last loaded profile stays on screen instead of the error.
                if (stopOnError && state.value.userProfileApiResult is ApiResult.Success) {
                    setState(state.value.copy(isSyncInProgress = false))
                    return@withContext
                }
            }

            // Otherwise the new result always replaces the old one, while userProfile keeps its
            // last value when the call failed, so parts of the screen that read it still have
            // data.
            val userProfile = (apiResult as? ApiResult.Success)?.data ?: state.value.userProfile
            setState(state.value.copy(
                userProfileApiResult = apiResult,
                userProfile = userProfile,
                isSyncInProgress = false,
            ))
        }
    }

    /**
     * Needs a loaded profile: the cast and !! throw otherwise. A liked copy with one more like
     * goes into state before the request, and on error the copy's count and flag are set back
     * before the error is handled.
     */
    suspend fun likeUserProfile() {
        var userProfile = state.value.userProfileApiResult.let {
            (it as ApiResult.Success).data!!.copy(userLiked = true)
        }

        userProfile?.let {
            it.nrLikes++

            setState(state.value.copy(userProfile = it))

            val body = LikeRequestBody(1)
            val apiResult = userProfileApiRepository.likeUser(it.userId, body)

            if (apiResult is ApiResult.Error) {
                userProfile.nrLikes--
                userProfile.userLiked = false
                setState(state.value.copy(userProfile = it))

                handleError(apiResult)
            }
        }

        setState(state.value.copy(userProfileApiResult = ApiResult.Success(userProfile)))
    }

    /**
     * With no achievement model nothing loads. Loading also stores the current time in seconds
     * under "achievements_last_visited" before the list goes into state.
     */
    suspend fun loadAchievements() {
        val achievementModel = achievementModel ?: return
        val achievements = achievementModel.repository.findAll()
        VelratoAppBase.getPrefs().putLong(Timestamp.now().toSeconds(), "achievements_last_visited")
        setState(state.value.copy(achievements = achievements))
    }

    /**
     * Only the Me tab has the body composition widget; its data is updated before the visibility
     * flag is read from the club's progress tracker feature.
     */
    suspend fun loadBodyCompositionVisibility() {
        if (!state.value.isInMeTab) return
        bodyCompositionInteractor.updateData()
        setState(state.value.copy(
                shouldShowBodyCompositionWidget = clubFeatures!!.isProgressTrackerEnabled(),
            ))
    }

    /**
     * Refreshes without a progress bar and keeps the last profile on error. Notifications and body
     * composition follow, then the badge flag. By then loadUserProfile has set isSyncInProgress to
     * false on every path that finishes, so here the flag is raised only by isRefreshRequested
     * from syncRefresh.
     */
    suspend fun refreshData() {
        loadUserProfile(false, true)
        updateUnreadNotificationCount()
        loadBodyCompositionVisibility()

        consumeBadgeFlag()

        // The posts list reloads when POSTS is current or its last load failed, and the updates
        // list likewise for UPDATES. Both reload the current page with reset false, so what is
        // shown stays in place during the request.
        val shouldLoadSocialUpdate =
            currentPage == Page.POSTS || state.value.postsApiResult is ApiResult.Error
        val shouldLoadUserPosts =
            currentPage == Page.UPDATES || state.value.socialUpdateApiResult is ApiResult.Error

        if (shouldLoadSocialUpdate) {
            loadPosts(false)
        }
        if (shouldLoadUserPosts) {
            loadSocialUpdates(false)
        }
    }

    fun consumeBadgeFlag() {
        // Badges are rechecked only while the refresh indicator shows (a selection of the Me tab)
        // or a pull-to-refresh asked for the refresh.
        if (state.value.isSyncInProgress || state.value.isRefreshRequested) {
            setState(state.value.copy(shouldCheckNewFeatureBadges = true))
        }
    }

    /**
     * Only the end flags and page numbers are reset; the loaded lists stay until the next load
     * merges into them.
     */
    fun resetPagination() {
        socialUpdatesEndReached = false
        postsEndReached = false
        setState(state.value.copy(postsScrollPage = 1, updatesScrollPage = 1))
    }

    /**
     * reset shows Loading only on page 1, and fetchNextPage asks for the page after the stored
     * one. The new items are merged into the current list, duplicates by remoteId keep the earlier
     * entry, and the result is sorted newest first. Each request asks for up to 10 items.
     */
    suspend fun loadSocialUpdates(reset: Boolean = true, fetchNextPage: Boolean = false) {
        if (socialUpdatesEndReached) {
            return
        }

        if (state.value.updatesScrollPage == 1 && reset) {
            setState(state.value.copy(socialUpdateApiResult = ApiResult.Loading))
        }

        setState(state.value.copy(isLoadingNextPage = fetchNextPage))

        val newSocialUpdateList = ArrayList(state.value.socialUpdates)
        val userProfileId = state.value.userProfileId
        val clubId = userDetails.getClubId()
        val contentType = SocialUpdateApiClient.ContentType.YOU.id
        val resultLimit = 10
        val scrollPage = if (fetchNextPage) state.value.updatesScrollPage + 1 else state.value.updatesScrollPage
        val apiResult = socialUpdateApiRepository.getUserSocialUpdates(userProfileId, clubId, contentType, resultLimit, scrollPage)

        if (apiResult is ApiResult.Success) {
            newSocialUpdateList.addAll(apiResult.data)

            val filteredUpdates = newSocialUpdateList.distinctBy { it.remoteId }
                .sortedByDescending { it.timestamp }

            // Uses the page stored before this request. For example, from page 1 a next-page fetch
            // of page 2 that returns nothing does not end the list and stores page 2; the
            // following request for page 3 that returns nothing ends it, since 2 is not 1. An
            // empty page 1 never ends it.
            socialUpdatesEndReached = apiResult.data.isEmpty() && state.value.updatesScrollPage != 1

            setState(state.value.copy(
                    socialUpdateApiResult = apiResult,
                    socialUpdates = filteredUpdates,
                    updatesScrollPage = if (fetchNextPage) state.value.updatesScrollPage + 1 else state.value.updatesScrollPage,
                    isLoadingNextPage = false,
                ))
        } else if (apiResult is ApiResult.Error) {
            // On error the page number does not advance, so a retry asks for the same page again.
            setState(state.value.copy(socialUpdateApiResult = apiResult, isLoadingNextPage = false))
        }
    }

    /**
     * Works like loadSocialUpdates, with the same page and end rules, but fetches messages, turns
     * each into a SocialUpdate marked as a comment, and removes duplicates by messageId.
     */
    suspend fun loadPosts(reset: Boolean = true, fetchNextPage: Boolean = false) {
        if (postsEndReached) {
            return
        }

        if (state.value.postsScrollPage == 1 && reset) {
            setState(state.value.copy(postsApiResult = ApiResult.Loading))
        }

        setState(state.value.copy(isLoadingNextPage = fetchNextPage))

        val newPostsList = ArrayList(state.value.posts)
        val userProfileId = state.value.userProfileId
        val clubId = userDetails.getClubId()
        val contentType = SocialUpdateApiClient.ContentType.YOU.id
        val resultLimit = 10
        val scrollPage = if (fetchNextPage) state.value.postsScrollPage + 1 else state.value.postsScrollPage
        val apiResult = messageApiRepository.getUserPosts(userProfileId, clubId, contentType, resultLimit, scrollPage)

        if (apiResult is ApiResult.Success) {
            val messages = apiResult.data
            val socialUpdates = messages.map { it.toSocialUpdate(isComment = true) }
            newPostsList.addAll(socialUpdates)

            val filteredPosts = newPostsList.distinctBy { it.messageId }
                .sortedByDescending { it.timestamp }

            postsEndReached = apiResult.data.isEmpty() && state.value.postsScrollPage != 1

            setState(state.value.copy(
                    postsApiResult = apiResult,
                    posts = filteredPosts,
                    postsScrollPage = if (fetchNextPage) state.value.postsScrollPage + 1 else state.value.postsScrollPage,
                    isLoadingNextPage = false,
                ))
        } else if (apiResult is ApiResult.Error) {
            setState(state.value.copy(postsApiResult = apiResult, isLoadingNextPage = false))
        }
    }

    /**
     * Needs a primary club; the !! throws without one. CALL dials the field directly, while each
     * of the other options does nothing when its field is null.
     */
    suspend fun onClubContactBottomSheetAction(option: ClubContactBottomSheetOptions) {
        val club = clubRepository!!.findPrimaryClubAsync()!!
        when (option) {
            ClubContactBottomSheetOptions.CALL -> externalActionHandler.dial(club.extraInfo)
            ClubContactBottomSheetOptions.EMAIL -> club.addressLine2?.let {
                externalActionHandler.sendEmail(it, null, null)
            }

            ClubContactBottomSheetOptions.WEBSITE -> club.houseNumber?.let {
                externalActionHandler.openUrlInBrowser(it)
            }

            ClubContactBottomSheetOptions.FACEBOOK -> club.email?.let {
                externalActionHandler.openUrlInBrowser(it)
            }
        }
    }

    /**
     * The item replaces any entry with the same remoteId in the updates list and in the posts
     * list, in two separate state updates; entries with other ids keep their place.
     */
    fun replaceStreamItem(updatedStreamItem: StreamItem) {
        setState(state.value.copy(
                socialUpdates = state.value.socialUpdates.map {
                    if (it.remoteId != updatedStreamItem.socialUpdate.remoteId) {
                        it
                    } else {
                        updatedStreamItem.socialUpdate
                    }
                },
            ))

        setState(state.value.copy(
                posts = state.value.posts.map {
                    if (it.remoteId != updatedStreamItem.socialUpdate.remoteId) {
                        it
                    } else {
                        updatedStreamItem.socialUpdate
                    }
                },
            ))
    }

    /**
     * Only the posts list changes. If no post has the item's remoteId, remove(null) leaves the
     * copy as it was, and the state is still set to it.
     */
    fun removeStreamItem(streamItem: StreamItem) {
        val newList = ArrayList(state.value.posts)

        val streamToRemove = state.value.posts.firstOrNull {
            it.remoteId == streamItem.socialUpdate.remoteId
        }

        newList.remove(streamToRemove)

        setState(state.value.copy(posts = newList))
    }

    // region screen events
    fun onConfirmationMessageDismissed() = setState(state.value.copy(confirmationMessage = null))

    /** The camera permission dialog's settings button: the app's system settings page. */
    fun openAppSettings() {
        externalActionHandler.openAppSettings()
        dismissDialog()
    }

    /**
     * The tapped achievement is stored with the sheet type in one update, so the detail sheet
     * opens with it.
     */
    fun onAchievementClicked(achievement: Achievement) {
        setState(state.value.copy(
            selectedAchievement = achievement,
            bottomSheetType = BottomSheetType.ACHIEVEMENT_DETAIL,
            isBottomSheetVisible = true,
        ))
    }

    /**
     * An option of the report sheet of another user's profile: report asks for a reason, block and
     * unblock change the stored set of blocked user ids ("abuse.blocked_user_ids").
     */
    fun onReportUserOptionSelected(option: ReportUserBottomSheetOptions) {
        // The profile's id is used both as the report target and, as a string, as the entry in the
        // blocked set.
        val userId = state.value.userProfileId
        when (option) {
            ReportUserBottomSheetOptions.REPORT -> reportPresenter.showReasonDialog(ReportPresenter.Type.USER, userId.toLong())
            ReportUserBottomSheetOptions.BLOCK, ReportUserBottomSheetOptions.UNBLOCK -> {
                val blockedUserIds = BlockUserInteractor.getBlockedUserIds()
                if (option == ReportUserBottomSheetOptions.BLOCK) {
                    blockedUserIds.add(userId.toString())
                } else {
                    blockedUserIds.remove(userId.toString())
                }
                // The interactor's count and the stored set are updated from the same set, so the
                // two agree. The block flag in state follows the chosen option, and any option
                // closes the sheet.
                blockUserInteractor.blockedUserCount = blockedUserIds.size
                VelratoAppBase.prefs.putStringSet("abuse.blocked_user_ids", blockedUserIds)
                setState(state.value.copy(isUserProfileBlocked = option == ReportUserBottomSheetOptions.BLOCK))
            }
        }
        dismissBottomSheet()
    }
    // endregion

    suspend fun sendVerificationEmail() {
        // The dialog says the email was sent only when the HTTP call succeeded, the body has the
        // expected type and its statuscode is 200; every other outcome shows the error dialog.
        val clubId = userDetails.getClubId()
        val sendVerificationEmailApiClient = baseApiClient.sendVerificationEmailApiClient
        val apiCallResponse = sendVerificationEmailApiClient.post(clubId)
        val body = apiCallResponse.body()

        if (apiCallResponse.isSuccessful && body is SendVerificationEmailPostResponse && body.statuscode == 200) {
            showDialog(DialogType.EMAIL_VERIFICATION_SENT)
        } else {
            showDialog(DialogType.ERROR_MESSAGE)
        }
    }

    // region calls of the profile screen (UserProfileScreen and its compose files)
    @Composable
    fun collectState(): UserProfileState = subscribeToState()

    /**
     * Replaces the whole state, so no earlier value survives unless the caller copied it.
     */
    fun updateState(newState: UserProfileState) = setState(newState)

    /**
     * Created on first use, bound to the activity passed in at construction.
     */
    val resourceRetriever: ResourceRetriever by lazy { ResourceRetrieverImpl(activity) }

    /** A short message at the bottom of the screen, until it is dismissed. */
    fun showMessage(message: String) = setState(state.value.copy(confirmationMessage = message))

    /**
     * Another name for onConfirmationMessageDismissed.
     */
    fun onConfirmationMessageDismiss() = onConfirmationMessageDismissed()

    /** On pause: no dialog or bottom sheet stays open. */
    fun clearState() = clearOverlays()

    /**
     * Another name for dismissDialog, so the bottom sheet is left as it is.
     */
    fun resetDialogs() = dismissDialog()

    /**
     * Also resets the sheet type, unlike clearState.
     */
    fun hideBottomSheet() = dismissBottomSheet()

    /** Pull-to-refresh: the indicator shows until the profile has loaded again. */
    suspend fun syncRefresh() {
        // isRefreshRequested stays true for the whole refresh so that consumeBadgeFlag sees it,
        // and it is cleared afterwards. isSyncInProgress is cleared by loadUserProfile inside the
        // refresh.
        setState(state.value.copy(isRefreshRequested = true, isSyncInProgress = true))
        refreshData()
        setState(state.value.copy(isRefreshRequested = false))
    }

    /** The resend button of the e-mail not verified dialog. */
    suspend fun resendEmailVerification() {
        // The dialog closes before the request, and sendVerificationEmail opens the dialog with
        // the outcome.
        dismissDialog()
        sendVerificationEmail()
    }

    /** A tab of the toolbar: its page becomes current and its list is loaded. */
    suspend fun onTabSelected(tabIndex: Int) {
        // An index outside the page list is ignored. The page becomes current before its list
        // loads, so a refresh during the load already uses it. Lists load without the Loading
        // state, and other pages load nothing.
        val page = state.value.pages.getOrNull(tabIndex) ?: return
        currentPage = page
        when (page) {
            Page.POSTS -> loadPosts(reset = false)
            Page.UPDATES -> loadSocialUpdates(reset = false)
            Page.ACHIEVEMENTS -> loadAchievements()
            else -> Unit
        }
    }

    /**
     * An action of the toolbar header, by the number UserProfileCollapsibleToolbar sends: 1 the
     * notification bell, 2 edit, 3 settings or the overflow menu, 4 follow, 5 like, 6 likes,
     * 7 following, 8 followers, 9 the pro banner, 10 the profile image.
     */
    fun onToolbarActionClicked(action: Int, state: UserProfileState) {
        // Uses the state passed in, not the view model's flow. Unknown codes map to null and
        // return without any effect; a known action runs headerClickEffect in viewModelScope.
        val headerClickAction = when (action) {
            1 -> HeaderClickAction.NOTIFICATION_CENTER
            2 -> HeaderClickAction.EDIT_PROFILE
            3 -> HeaderClickAction.PROFILE_ACTION_BUTTON
            4 -> HeaderClickAction.FOLLOW
            5 -> HeaderClickAction.LIKE
            6 -> HeaderClickAction.LIKES
            7 -> HeaderClickAction.FOLLOWING
            8 -> HeaderClickAction.FOLLOWERS
            9 -> HeaderClickAction.BECOME_PRO
            // The image of a blocked user is the default avatar: nothing to show.
            10 -> if (state.showDefaultAvatar) null else HeaderClickAction.PROFILE_IMAGE
            else -> null
        } ?: return
        viewModelScope.launch { headerClickEffect(this@UserProfileViewModel, headerClickAction) }
    }

    /**
     * The camera option of the add-photo sheet. The photo's uri is kept by UserProfileActivity,
     * which reads it back in onActivityResult; without camera permission it is asked for and the
     * picture is taken once granted.
     */
    fun onTakePictureClicked(
        activity: AppCompatActivity,
        imageInteractor: FitnessImageInteractor,
        permissionRequester: PermissionRequester,
        requestCode: Int,
    ) {
        // The method passes itself as the callback, so after a permission grant the same call runs
        // again with the same arguments. The returned uri is stored on the activity only when it
        // is a UserProfileActivity, and the sheet closes in every case.
        val imageUri = imageInteractor.takePicture(
            activity,
            permissionRequester,
            { onTakePictureClicked(activity, imageInteractor, permissionRequester, requestCode) },
            requestCode,
        )
        (activity as? UserProfileActivity)?.cameraImageUri = imageUri
        dismissBottomSheet()
    }

    fun onReportUserOptionClicked(option: ReportUserBottomSheetOptions) = onReportUserOptionSelected(option)

    fun onClubContactOptionClicked(option: ClubContactBottomSheetOptions) {
        // The sheet closes first; the action runs in a coroutine because finding the club is a
        // suspend call.
        dismissBottomSheet()
        viewModelScope.launch { onClubContactBottomSheetAction(option) }
    }

    /** The text of the write-post header: the post composer. */
    fun onAddPostClicked() = openComposePost(null)

    /** The gallery and camera icons of the write-post header: the add-photo sheet for a post. */
    fun onGalleryIconClicked() {
        // The upload is marked as for a post before the sheet opens, so the image picked there
        // goes to the composer.
        startImageUpload(UploadImageFlowType.COMPOSE_POST)
        showBottomSheet(BottomSheetType.ADD_PHOTO_OPTIONS)
    }

    /**
     * The camera icon opens the same sheet as the gallery icon.
     */
    fun onCameraIconClicked() = onGalleryIconClicked()

    /** The tab has scrolled to its top and the toolbar collapsed: the trigger is consumed. */
    fun onBadgeTapped() = setState(state.value.copy(scrollTrigger = false))

    /** The end of a list was reached: its next page is loaded, keeping what is shown. */
    suspend fun onPageRequested(page: Page) {
        // Only POSTS and UPDATES are paged; the end flags make extra requests return at once.
        when (page) {
            Page.POSTS -> loadPosts(reset = false, fetchNextPage = true)
            Page.UPDATES -> loadSocialUpdates(reset = false, fetchNextPage = true)
            else -> Unit
        }
    }
    // endregion

}
