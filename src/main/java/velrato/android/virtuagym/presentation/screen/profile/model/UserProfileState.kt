package velrato.android.virtuagym.presentation.screen.profile.model

import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.model.message.Message
import velrato.android.common.domain.model.socialupdate.SocialUpdate
import velrato.android.common.domain.model.userprofile.UserProfile
import velrato.android.compose.quickactions.QuickActionItem
import velrato.android.features.achievements.domain.model.achievement.Achievement

/**
 * Immutable snapshot of the profile screen; a change is made by copying with new values, so each
 * field keeps its value until a copy replaces it. Every field is required, so a new field must
 * also be given a value in defaultState.
 */
data class UserProfileState(
    val userProfileId: Int,
    val isOwnProfile: Boolean,
    val isInMeTab: Boolean,
    val isCommunityEnabled: Boolean,
    val userProfile: UserProfile?,
    val userProfileApiResult: ApiResult<UserProfile>?,
    val socialUpdateApiResult: ApiResult<List<SocialUpdate>>?,
    val postsApiResult: ApiResult<List<Message>>?,
    val socialUpdates: List<SocialUpdate>,
    val achievements: List<Achievement>,
    val selectedAchievement: Achievement?,
    val selectedProfileStat: ProfileStat?,
    val posts: List<SocialUpdate>,
    val postsScrollPage: Int,
    val updatesScrollPage: Int,
    val pages: List<UserProfileViewModel.Page>,
    val bottomSheetType: UserProfileViewModel.BottomSheetType,
    val isBottomSheetVisible: Boolean,
    val dialogType: UserProfileViewModel.DialogType,
    val isUserProfileBlocked: Boolean,
    val unreadNotificationCount: Int,
    val isLoadingNextPage: Boolean,
    val isScreenSelected: Boolean,
    val isSyncInProgress: Boolean,
    val isInNonFitnessClub: Boolean,
    val hasNetworkError: Boolean,
    val scrollTrigger: Boolean,
    val shouldShowProgressWidgets: Boolean,
    val shouldShowActivityWidgets: Boolean,
    val shouldShowDevicesConnectionsWidget: Boolean,
    val shouldShowBodyCompositionWidget: Boolean,
    val shouldCallOnResumeOnXmlViews: Boolean,
    val uploadImageFlowType: UserProfileViewModel.UploadImageFlowType,
    val clubQuickActions: List<QuickActionItem>,
    val clubContactBottomSheetOptions: List<ClubContactBottomSheetOptions>,
    val ownUserAvatar: String,
    val confirmationMessage: String?,
    val errorMessage: String,
    /** Set when the Me tab is left, so the screen shows its first page again on return. */
    val shouldResetTabPosition: Boolean = false,
    /** Set by a pull-to-refresh, so the screen checks the new-feature badges again. */
    val shouldCheckNewFeatureBadges: Boolean = false,
    /** Set by a pull-to-refresh, so a sync that starts then is shown as running. */
    val isRefreshRequested: Boolean = false
) {
    // The names the profile screen reads, each derived from the fields above.
    val isHomeTab: Boolean get() = isInMeTab
    val userId: Int get() = userProfileId
    val userDetails: ApiResult<UserProfile>? get() = userProfileApiResult
    val userProfileResult: ApiResult<UserProfile>? get() = userProfileApiResult
    val userProfileModel: UserProfile? get() = userProfile
    /** A blocked user is shown with the default avatar. */
    val showDefaultAvatar: Boolean get() = isUserProfileBlocked
    val isUserBlocked: Boolean get() = isUserProfileBlocked
    /** The text of the e-mail verification dialogs: the message the API gave with status 430. */
    val resendEmailText: String get() = errorMessage
    val badgeCount: Int get() = unreadNotificationCount
    val requestingProfile: Boolean get() = isSyncInProgress
    val isSyncing: Boolean get() = isSyncInProgress
    val clubContactOptions: List<ClubContactBottomSheetOptions> get() = clubContactBottomSheetOptions
    val quickActions: List<QuickActionItem> get() = clubQuickActions
    val selectedStat: ProfileStat? get() = selectedProfileStat
    val postData: ApiResult<List<Message>>? get() = postsApiResult
    /** Keys the posts paging effect: it restarts when a new posts result arrives. */
    val refreshPosts: ApiResult<List<Message>>? get() = postsApiResult
    val updatesData: ApiResult<List<SocialUpdate>>? get() = socialUpdateApiResult
    val updates: List<SocialUpdate> get() = socialUpdates
    val isLoadingMore: Boolean get() = isLoadingNextPage
    val badges: List<Achievement> get() = achievements
    val showBadges: Boolean get() = achievements.isNotEmpty()
    val profileString: String get() = ownUserAvatar
    /** Set when a tab is tapped again: the tab scrolls to its top and the toolbar collapses. */
    val shouldCollapseToolbarOnScroll: Boolean get() = scrollTrigger
    /** The embedded card views are enabled (and refresh) while the screen is selected. */
    val showLeftPadding: Boolean get() = isScreenSelected
    val shouldShowTrainingProgress: Boolean get() = shouldShowProgressWidgets
    val shouldShowGoalProgress: Boolean get() = shouldShowProgressWidgets
    val shouldShowProgressTrackerWidget: Boolean get() = shouldShowBodyCompositionWidget
    val shouldShowWorkoutsThisMonth: Boolean get() = shouldShowActivityWidgets

    // Holds the shared initial instance. Since the class is immutable, that one object can back
    // every new screen state.
    companion object {
        /**
         * Starting state before any data is known. The scroll pages start at 1, not 0, so the
         * first page requested is page 1. Both the posts and updates tabs are listed, in that
         * order. The only flag that starts as true is shouldCallOnResumeOnXmlViews. Nullable
         * fields start as null rather than as empty placeholders. ownUserAvatar and errorMessage
         * start as empty strings, while confirmationMessage starts as null. The userProfileId of 0
         * holds until a real id is copied in.
         */
        val defaultState = UserProfileState(
            userProfileId = 0,
            isOwnProfile = false,
            isInMeTab = false,
            isCommunityEnabled = false,
            userProfile = null,
            userProfileApiResult = null,
            socialUpdateApiResult = null,
            postsApiResult = null,
            socialUpdates = emptyList(),
            achievements = emptyList(),
            selectedAchievement = null,
            selectedProfileStat = null,
            posts = emptyList(),
            postsScrollPage = 1,
            updatesScrollPage = 1,
            pages = listOf(UserProfileViewModel.Page.POSTS, UserProfileViewModel.Page.UPDATES),
            bottomSheetType = UserProfileViewModel.BottomSheetType.NONE,
            isBottomSheetVisible = false,
            dialogType = UserProfileViewModel.DialogType.NONE,
            isUserProfileBlocked = false,
            unreadNotificationCount = 0,
            isLoadingNextPage = false,
            isScreenSelected = false,
            isSyncInProgress = false,
            isInNonFitnessClub = false,
            hasNetworkError = false,
            scrollTrigger = false,
            shouldShowProgressWidgets = false,
            shouldShowActivityWidgets = false,
            shouldShowDevicesConnectionsWidget = false,
            shouldShowBodyCompositionWidget = false,
            shouldCallOnResumeOnXmlViews = true,
            uploadImageFlowType = UserProfileViewModel.UploadImageFlowType.NONE,
            clubQuickActions = emptyList(),
            clubContactBottomSheetOptions = emptyList(),
            ownUserAvatar = "",
            confirmationMessage = null,
            errorMessage = ""
        )
    }
}
