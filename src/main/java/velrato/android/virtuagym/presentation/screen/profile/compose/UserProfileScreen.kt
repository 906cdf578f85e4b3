package velrato.android.virtuagym.presentation.screen.profile.compose

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.SheetState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.lifecycle.Lifecycle
import coil.compose.rememberAsyncImagePainter
import velrato.android.common.data.image.SelectImageOptions
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.api.media.client.PollApiRepository
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.domain.conversion.DurationFormatter
import velrato.android.common.domain.model.socialupdate.SocialUpdate
import velrato.android.common.domain.model.userprofile.UserProfile
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.common.presentation.permission.PermissionRequester
import velrato.android.compose.bottomsheet.OptionsBottomSheetContent
import velrato.android.compose.collapsingscaffold.CollapsingToolbarScaffold
import velrato.android.compose.collapsingscaffold.CollapsingToolbarScaffoldState
import velrato.android.compose.collapsingscaffold.rememberCollapsingToolbarScaffoldState
import velrato.android.compose.dialog.BrandAwareAlertDialog
import velrato.android.compose.emptystate.NoNetworkState
import velrato.android.compose.emptystate.OldEmptyState
import velrato.android.compose.extensions.OnLifecycleEvent
import velrato.android.compose.extensions.SetSystemBarsColor
import velrato.android.compose.extensions.accentColor
import velrato.android.compose.extensions.contentSpacing
import velrato.android.compose.extensions.keyline1
import velrato.android.compose.extensions.labelSpacing
import velrato.android.compose.extensions.primaryColor
import velrato.android.compose.extensions.thenIf
import velrato.android.compose.interactivecards.ConfirmationMessage
import velrato.android.compose.loader.BrandAwareLoader
import velrato.android.compose.pulltorefresh.PullToRefreshBoxWithHideableIndicator
import velrato.android.compose.quickactions.QuickActions
import velrato.android.compose.theme.typography
import velrato.android.features.achievements.domain.model.achievement.Achievement
import velrato.android.features.achievements.presentation.view.AchievementDetailBottomSheetContent
import velrato.android.features.progress.presentation.widget.card.ProgressWidget
import velrato.android.virtuagym.presentation.navigation.DeeplinkHandler
import velrato.android.virtuagym.presentation.screen.home.community.view.UploadImageBottomSheetContent
import velrato.android.virtuagym.presentation.screen.home.overview.view.HomeActivity
import velrato.android.virtuagym.presentation.screen.profile.UserProfileActivity
import velrato.android.virtuagym.presentation.screen.profile.model.ProfileStat
import velrato.android.virtuagym.presentation.screen.profile.model.ReportUserBottomSheetOptions
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileState
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileViewModel
import velrato.android.virtuagym.presentation.screen.streamitem.detail.FitnessImageInteractor
import velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.components.PostRow
import velrato.android.virtuagym.presentation.widget.dialog.post.WritePostWidget
import velrato.android.virtuagym.presentation.widget.dialog.social.EmailNotVerifiedDialog
import velrato.android.virtuagym.presentation.widget.dialog.social.EmailVerificationDialog
import velrato.android.virtuagym.presentation.widget.stream.model.StreamItem
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The profile screen, for the signed-in user's own profile (Me tab of HomeActivity, or
 * UserProfileActivity) and for other users' profiles. All data comes from the view model's state;
 * the hosts start the first loads (profile, posts, updates).
 */
@Suppress("LongMethod", "LongParameterList")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UserProfileScreen(
    viewModel: UserProfileViewModel,
    imageLoader: ImageLoader,
    deeplinkHandler: DeeplinkHandler,
    durationFormatter: DurationFormatter,
    imageInteractor: FitnessImageInteractor,
    permissionRequester: PermissionRequester,
    pollApiRepository: PollApiRepository,
    activity: AppCompatActivity,
    dateFormatter: DateFormatter,
    pagerState: PagerState
) {
    val state = viewModel.subscribeToState()

    val collapsingToolbarScaffoldState = rememberCollapsingToolbarScaffoldState()
    val postsListState = rememberLazyListState()
    val updatesListState = rememberLazyListState()

    val coroutineScope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    val bottomNavBarHeight = dimensionResource(R.dimen.bottom_navigation_height)
    val backgroundColor = primaryColor()
    val textColor = accentColor()
    val pullToRefreshState = rememberPullToRefreshState()

    SetSystemBarsColor(R.color.transparent, R.color.transparent, true)

    // On resume the new-feature badge flag is cleared; on pause open dialogs and sheets are closed,
    // so the screen comes back without overlays.
    OnLifecycleEvent(Lifecycle.Event.ON_RESUME) {
        viewModel.resetState()
    }
    OnLifecycleEvent(Lifecycle.Event.ON_PAUSE) {
        viewModel.clearOverlays()
    }

    // The page shown decides which list a refresh reloads, and a page's first visit loads it.
    LaunchedEffect(pagerState, state.pages) {
        snapshotFlow { pagerState.currentPage }.collect { index ->
            val page = state.pages.getOrNull(index) ?: return@collect
            viewModel.currentPage = page
            when (page) {
                UserProfileViewModel.Page.ACHIEVEMENTS -> viewModel.loadAchievements()
                UserProfileViewModel.Page.CLUB -> viewModel.updateClubQuickActions()
                else -> {}
            }
        }
    }

    state.confirmationMessage?.let { message ->
        val modifier = Modifier
            .fillMaxSize()
            .zIndex(1f)
            .navigationBarsPadding()
            .thenIf(state.isInMeTab) { padding(bottom = bottomNavBarHeight) }

        Box(modifier, contentAlignment = Alignment.BottomCenter) {
            ConfirmationMessage(message) { viewModel.onConfirmationMessageDismissed() }
        }
    }

    ProfileDialogs(state, viewModel, backgroundColor, coroutineScope)

    when (val result = state.userProfileApiResult) {
        is ApiResult.Success -> {
            // The profile in state carries local changes (follow, like) before the server answers.
            val userProfile = state.userProfile ?: result.data
            val collapsingToolbarModifier = Modifier
                .background(Color.White)
                .fillMaxSize()
                .thenIf(state.isInMeTab) { padding(bottom = bottomNavBarHeight) }

            CollapsingToolbarScaffold(
                modifier = collapsingToolbarModifier,
                state = collapsingToolbarScaffoldState,
                toolbar = {
                    UserProfileCollapsibleToolbar(
                        userProfile = userProfile,
                        scaffoldState = collapsingToolbarScaffoldState,
                        modifier = Modifier,
                        contentModifier = Modifier.pin(),
                        profileImageUrl = imageLoader.getThumbUrl(userProfile.userAvatar, ImageQualityPath.COMMUNITY_THUMB_220_220),
                        bannerUrl = imageLoader.getThumbUrl(userProfile.coverImageId, ImageQualityPath.USER_PROFILE_COVER_THUMB_1000_250),
                        textColor = textColor,
                        buttonColor = backgroundColor,
                        pages = state.pages,
                        pagerState = pagerState,
                        isFollowable = !state.isOwnProfile,
                        isOwnProfile = state.isOwnProfile,
                        showStats = !state.isUserProfileBlocked,
                        isReadOnly = state.isUserProfileBlocked,
                        hideProCard = !state.isInMeTab || state.isInNonFitnessClub,
                        badgeCount = state.unreadNotificationCount,
                        onHeaderActionClicked = { action ->
                            onProfileHeaderAction(action, state, viewModel, coroutineScope)
                        },
                        onPageSelected = { index ->
                            coroutineScope.launch { pagerState.animateScrollToPage(index) }
                        }
                    )
                },
                body = {
                    PullToRefreshBoxWithHideableIndicator(
                        state = pullToRefreshState,
                        refreshing = state.isSyncInProgress,
                        indicatorColor = textColor,
                        contentPadding = PaddingValues(top = keyline1()),
                        showIndicator = state.isInMeTab,
                        onRefresh = {
                            coroutineScope.launch {
                                viewModel.setRefreshing(true)
                                viewModel.refreshData()
                                viewModel.setRefreshing(false)
                            }
                        }
                    ) {
                        ProfileBody(
                            state = state,
                            userProfile = userProfile,
                            pagerState = pagerState,
                            viewModel = viewModel,
                            imageLoader = imageLoader,
                            backgroundColor = backgroundColor,
                            textColor = textColor,
                            deeplinkHandler = deeplinkHandler,
                            durationFormatter = durationFormatter,
                            dateFormatter = dateFormatter,
                            pollApiRepository = pollApiRepository,
                            postsListState = postsListState,
                            updatesListState = updatesListState,
                            coroutineScope = coroutineScope
                        )
                    }
                }
            )
        }
        is ApiResult.Error -> {
            NoNetworkState(
                modifier = Modifier.padding(top = 100.dp).fillMaxSize(),
                color = backgroundColor,
                scrollState = rememberScrollState()
            )
        }
        else -> {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                BrandAwareLoader(spinnerTint = backgroundColor)
            }
        }
    }

    ProfileBottomSheet(
        state = state,
        bottomSheetState = sheetState,
        viewModel = viewModel,
        imageLoader = imageLoader,
        backgroundColor = backgroundColor,
        activity = activity,
        scope = coroutineScope,
        imageInteractor = imageInteractor,
        permissionRequester = permissionRequester,
        dateFormatter = dateFormatter
    )
}

/**
 * The toolbar's click codes: 0 the name, 1 the notification bell, 2 edit, 3 settings (own
 * profile) or overflow (other users), 4 follow, 5 like, 6 likes, 7 following, 8 followers,
 * 9 the become-pro card, 10 the avatar.
 */
private fun onProfileHeaderAction(
    action: Int,
    state: UserProfileState,
    viewModel: UserProfileViewModel,
    scope: CoroutineScope
) {
    // Tapping the own avatar starts the change-avatar flow; other avatars open in the viewer.
    if (action == 10 && state.isOwnProfile) {
        viewModel.startImageUpload(UserProfileViewModel.UploadImageFlowType.CHANGE_AVATAR)
        viewModel.showBottomSheet(UserProfileViewModel.BottomSheetType.ADD_PHOTO_OPTIONS)
        return
    }
    val headerAction = when (action) {
        1 -> UserProfileViewModel.HeaderClickAction.NOTIFICATION_CENTER
        2 -> UserProfileViewModel.HeaderClickAction.EDIT_PROFILE
        3 -> UserProfileViewModel.HeaderClickAction.PROFILE_ACTION_BUTTON
        4 -> UserProfileViewModel.HeaderClickAction.FOLLOW
        5 -> UserProfileViewModel.HeaderClickAction.LIKE
        6 -> UserProfileViewModel.HeaderClickAction.LIKES
        7 -> UserProfileViewModel.HeaderClickAction.FOLLOWING
        8 -> UserProfileViewModel.HeaderClickAction.FOLLOWERS
        9 -> UserProfileViewModel.HeaderClickAction.BECOME_PRO
        else -> UserProfileViewModel.HeaderClickAction.PROFILE_IMAGE
    }
    scope.launch { headerClickEffect(viewModel, headerAction) }
}

@Composable
private fun ProfileDialogs(
    state: UserProfileState,
    viewModel: UserProfileViewModel,
    backgroundColor: Color,
    scope: CoroutineScope
) {
    when (state.dialogType) {
        UserProfileViewModel.DialogType.CAMERA_PERMISSION_DENIED -> BrandAwareAlertDialog(
            titleRes = R.string.camera_permission_denied_title,
            onRightButtonClicked = { viewModel.openAppSettings() },
            dialogMainComponent = { Text(text = stringResource(R.string.camera_permission_denied)) },
            confirmTextRes = R.string.settings,
            defaultColor = backgroundColor,
            onDismissRequest = { viewModel.dismissDialog() }
        )
        UserProfileViewModel.DialogType.EMAIL_NOT_VERIFIED -> EmailNotVerifiedDialog(
            color = backgroundColor,
            onDismiss = { viewModel.dismissDialog() },
            onRightButtonClick = {
                viewModel.dismissDialog()
                scope.launch { viewModel.sendVerificationEmail() }
            },
            text = state.errorMessage
        )
        UserProfileViewModel.DialogType.EMAIL_VERIFICATION_SENT -> EmailVerificationDialog(
            onDismiss = { viewModel.dismissDialog() },
            text = stringResource(R.string.email_sent_confirmation),
            color = backgroundColor
        )
        UserProfileViewModel.DialogType.ERROR_MESSAGE -> BrandAwareAlertDialog(
            onRightButtonClicked = { viewModel.dismissDialog() },
            dialogMainComponent = { Text(text = state.errorMessage) },
            hideDismissButton = true,
            defaultColor = backgroundColor,
            isError = true,
            onDismissRequest = { viewModel.dismissDialog() }
        )
        UserProfileViewModel.DialogType.NONE -> {}
    }
}

@Suppress("LongParameterList")
@Composable
private fun ProfileBody(
    state: UserProfileState,
    userProfile: UserProfile,
    pagerState: PagerState,
    viewModel: UserProfileViewModel,
    imageLoader: ImageLoader,
    backgroundColor: Color,
    textColor: Color,
    deeplinkHandler: DeeplinkHandler,
    durationFormatter: DurationFormatter,
    dateFormatter: DateFormatter,
    pollApiRepository: PollApiRepository,
    postsListState: LazyListState,
    updatesListState: LazyListState,
    coroutineScope: CoroutineScope
) {
    when {
        // A private profile hides its pages from everyone but its owner.
        userProfile.isPrivate && !state.isOwnProfile -> {
            Box(
                modifier = Modifier.fillMaxSize().padding(top = 100.dp),
                contentAlignment = Alignment.TopCenter
            ) {
                OldEmptyState(
                    description = stringResource(id = R.string.user_profile_social_updates_private),
                    iconRes = R.drawable.ic_lock,
                    iconTint = backgroundColor
                )
            }
        }
        state.isUserProfileBlocked -> {
            Box(
                modifier = Modifier.fillMaxSize().padding(top = 100.dp),
                contentAlignment = Alignment.TopCenter
            ) {
                OldEmptyState(
                    description = stringResource(id = R.string.user_is_blocked, userProfile.userDisplayname),
                    iconRes = R.drawable.ic_no,
                    iconTint = backgroundColor
                )
            }
        }
        else -> {
            HorizontalPager(state = pagerState) { pageIndex ->
                when (state.pages.getOrNull(pageIndex)) {
                    UserProfileViewModel.Page.POSTS -> ProfileFeedPage(
                        result = state.postsApiResult,
                        feedItems = state.posts,
                        page = UserProfileViewModel.Page.POSTS,
                        listState = postsListState,
                        state = state,
                        viewModel = viewModel,
                        imageLoader = imageLoader,
                        backgroundColor = backgroundColor,
                        textColor = textColor,
                        deeplinkHandler = deeplinkHandler,
                        durationFormatter = durationFormatter,
                        dateFormatter = dateFormatter,
                        pollApiRepository = pollApiRepository,
                        coroutineScope = coroutineScope
                    )
                    UserProfileViewModel.Page.UPDATES -> ProfileFeedPage(
                        result = state.socialUpdateApiResult,
                        feedItems = state.socialUpdates,
                        page = UserProfileViewModel.Page.UPDATES,
                        listState = updatesListState,
                        state = state,
                        viewModel = viewModel,
                        imageLoader = imageLoader,
                        backgroundColor = backgroundColor,
                        textColor = textColor,
                        deeplinkHandler = deeplinkHandler,
                        durationFormatter = durationFormatter,
                        dateFormatter = dateFormatter,
                        pollApiRepository = pollApiRepository,
                        coroutineScope = coroutineScope
                    )
                    UserProfileViewModel.Page.PERFORMANCE -> ProfilePerformancePage(state, userProfile, viewModel, imageLoader)
                    UserProfileViewModel.Page.ACHIEVEMENTS -> ProfileAchievementsPage(
                        state = state,
                        viewModel = viewModel,
                        imageLoader = imageLoader,
                        progressBarColor = backgroundColor,
                        dateFormatter = dateFormatter
                    )
                    UserProfileViewModel.Page.CLUB -> ProfileClubPage(state, backgroundColor)
                    null -> {}
                }
            }
        }
    }
}

@Suppress("LongMethod", "LongParameterList")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ProfileBottomSheet(
    state: UserProfileState,
    bottomSheetState: SheetState,
    viewModel: UserProfileViewModel,
    imageLoader: ImageLoader,
    backgroundColor: Color,
    activity: AppCompatActivity,
    scope: CoroutineScope,
    imageInteractor: FitnessImageInteractor,
    permissionRequester: PermissionRequester,
    dateFormatter: DateFormatter
) {
    // Nothing is composed unless the sheet is flagged visible, even when a bottomSheetType is set.
    if (!state.isBottomSheetVisible) return

    when (state.bottomSheetType) {
        UserProfileViewModel.BottomSheetType.ADD_PHOTO_OPTIONS -> {
            // Avatar and post uploads use separate request code pairs, so the host's result
            // handler can tell which flow the picked or captured image belongs to.
            val isChangeAvatarFlow =
                state.uploadImageFlowType == UserProfileViewModel.UploadImageFlowType.CHANGE_AVATAR
            val galleryRequestCode = if (isChangeAvatarFlow) 998 else 40
            val cameraRequestCode = if (isChangeAvatarFlow) 999 else 39
            UploadImageBottomSheetContent(
                imageInteractor = imageInteractor,
                imageList = arrayListOf(SelectImageOptions.TAKE_PICTURE, SelectImageOptions.PICK_FROM_GALLERY),
                bottomSheetState = bottomSheetState,
                onCameraOptionPicked = {
                    // The photo is written to the host's camera uri, read back when the camera
                    // returns. Without camera permission, permission is asked first and the
                    // capture starts once it is granted.
                    fun takePicture() {
                        val uri = imageInteractor.takePicture(activity, permissionRequester, { takePicture() }, cameraRequestCode)
                        when (activity) {
                            is UserProfileActivity -> activity.cameraImageUri = uri
                            is HomeActivity -> activity.pictureUri = uri
                        }
                    }
                    takePicture()
                },
                onDismissRequest = { viewModel.dismissBottomSheet() },
                activity = activity,
                iconTint = backgroundColor,
                requestCode = galleryRequestCode,
                scope = scope
            )
        }
        UserProfileViewModel.BottomSheetType.REPORT_USER -> {
            // Block or unblock first (whichever applies), then report.
            val options = arrayListOf(
                if (state.isUserProfileBlocked) ReportUserBottomSheetOptions.UNBLOCK else ReportUserBottomSheetOptions.BLOCK,
                ReportUserBottomSheetOptions.REPORT
            )
            OptionsBottomSheetContent(
                bottomSheetState = bottomSheetState,
                scope = scope,
                options = options,
                onDismissRequest = { viewModel.dismissBottomSheet() },
                onItemClicked = { index -> viewModel.onReportUserOptionSelected(options[index]) }
            )
        }
        UserProfileViewModel.BottomSheetType.CLUB_CONTACT -> {
            val options = state.clubContactBottomSheetOptions
            OptionsBottomSheetContent(
                bottomSheetState = bottomSheetState,
                scope = scope,
                options = options,
                onDismissRequest = { viewModel.dismissBottomSheet() },
                onItemClicked = { index ->
                    viewModel.dismissBottomSheet()
                    scope.launch { viewModel.onClubContactBottomSheetAction(options[index]) }
                }
            )
        }
        UserProfileViewModel.BottomSheetType.ACHIEVEMENT_DETAIL -> {
            state.selectedAchievement?.let { achievement ->
                AchievementDetailBottomSheetContent(
                    achievement = achievement,
                    imageLoader = imageLoader,
                    progressColor = backgroundColor,
                    dateFormatter = dateFormatter,
                    bottomSheetState = bottomSheetState,
                    scope = scope,
                    onDismissRequest = { viewModel.dismissBottomSheet() }
                )
            }
        }
        UserProfileViewModel.BottomSheetType.STAT_DETAIL -> {
            state.selectedProfileStat?.let { stat ->
                UserProfileStatDetailBottomSheetContent(
                    Modifier,
                    stat,
                    imageLoader.platformUrl.getBaseUrl(),
                    bottomSheetState,
                    { viewModel.dismissBottomSheet() }
                )
            }
        }
        UserProfileViewModel.BottomSheetType.NONE -> {}
    }
}

/**
 * The posts or updates page: a loader until the first result, the no-network state on an error
 * with nothing to show, otherwise the list, which asks for the next page when its end is shown.
 */
@Suppress("LongMethod", "LongParameterList")
@Composable
private fun ProfileFeedPage(
    result: ApiResult<*>?,
    feedItems: List<SocialUpdate>,
    page: UserProfileViewModel.Page,
    listState: LazyListState,
    state: UserProfileState,
    viewModel: UserProfileViewModel,
    imageLoader: ImageLoader,
    backgroundColor: Color,
    textColor: Color,
    deeplinkHandler: DeeplinkHandler,
    durationFormatter: DurationFormatter,
    dateFormatter: DateFormatter,
    pollApiRepository: PollApiRepository,
    coroutineScope: CoroutineScope
) {
    val isPostsPage = page == UserProfileViewModel.Page.POSTS

    if ((result == null || result is ApiResult.Loading) && feedItems.isEmpty()) {
        Box(
            modifier = Modifier.fillMaxSize().padding(top = 100.dp),
            contentAlignment = Alignment.TopCenter
        ) {
            BrandAwareLoader(spinnerTint = backgroundColor)
        }
        return
    }
    if (result is ApiResult.Error && feedItems.isEmpty()) {
        NoNetworkState(
            modifier = Modifier.padding(top = 100.dp).fillMaxSize(),
            color = backgroundColor,
            scrollState = rememberScrollState()
        )
        return
    }

    LazyColumn(
        modifier = Modifier.heightIn(min = LocalConfiguration.current.screenHeightDp.dp),
        state = listState
    ) {
        if (isPostsPage && state.isCommunityEnabled) {
            item {
                WritePostWidget(
                    modifier = Modifier.padding(top = contentSpacing(), bottom = keyline1()),
                    imageUrl = state.ownUserAvatar,
                    imageLoader = imageLoader,
                    iconTint = textColor,
                    placeholderTextResId = R.string.write_a_post_hint,
                    showIconButton = true,
                    onIconClick = {
                        viewModel.startImageUpload(UserProfileViewModel.UploadImageFlowType.COMPOSE_POST)
                        viewModel.showBottomSheet(UserProfileViewModel.BottomSheetType.ADD_PHOTO_OPTIONS)
                    },
                    onWritePostClick = { viewModel.openComposePost(null) }
                )
            }
        }
        items(feedItems) { socialUpdate ->
            Column {
                PostRow(
                    socialUpdate = socialUpdate,
                    imageLoader = imageLoader,
                    fieldColor = backgroundColor,
                    textColor = textColor,
                    deeplinkHandler = deeplinkHandler,
                    pollApiRepository = pollApiRepository,
                    durationFormatter = durationFormatter,
                    userDetails = viewModel.userDetails,
                    dateFormatter = dateFormatter,
                    onImageClick = { images, imageIndex -> viewModel.navigator.openImageViewer(imageIndex, images) },
                    // The author of a post on this profile opens only when it is someone else.
                    onUserClick = { userId ->
                        if (userId != state.userProfileId) viewModel.navigator.openUserProfile(userId)
                    },
                    onCommentClick = { viewModel.navigator.openPostDetail(StreamItem(socialUpdate), false) },
                    onLike = { updateId, liked ->
                        coroutineScope.launch { viewModel.togglePostLiked(socialUpdate, updateId, liked) }
                    },
                    triggerConfirmationMessage = { message ->
                        viewModel.setState(viewModel.state.value.copy(confirmationMessage = message))
                    },
                    onLinkClick = { viewModel.navigator.openPostDetail(StreamItem(socialUpdate), false) }
                )
                HorizontalDivider(thickness = contentSpacing(), color = colorResource(id = R.color.off_white))
            }
        }
        if (state.isLoadingNextPage) {
            item {
                Box(modifier = Modifier.fillMaxWidth().padding(keyline1()), contentAlignment = Alignment.Center) {
                    BrandAwareLoader(spinnerTint = backgroundColor)
                }
            }
        }
        // Room for the bottom navigation bar of the Me tab.
        item { Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.bottom_navigation_height))) }
    }

    // The next page is asked for once the last item is on screen and no page is loading.
    LaunchedEffect(listState, page) {
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
            .collect { lastVisibleIndex ->
                val totalItems = listState.layoutInfo.totalItemsCount
                if (lastVisibleIndex != null && totalItems > 1 && lastVisibleIndex >= totalItems - 1 &&
                    !viewModel.state.value.isLoadingNextPage
                ) {
                    if (isPostsPage) {
                        viewModel.loadPosts(reset = false, fetchNextPage = true)
                    } else {
                        viewModel.loadSocialUpdates(reset = false, fetchNextPage = true)
                    }
                }
            }
    }
}

/** Totals of the profile as stat cards (a tap opens the stat's detail sheet) and the progress widgets. */
@Composable
private fun ProfilePerformancePage(
    state: UserProfileState,
    userProfile: UserProfile,
    viewModel: UserProfileViewModel,
    imageLoader: ImageLoader
) {
    val stats = listOfNotNull(
        userProfile.totalMin?.let { ProfileStat.Duration(it) },
        userProfile.totalKcal?.let { ProfileStat.Calories(it) },
        userProfile.totalKm?.let { ProfileStat.Distance(it) }
    )
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = keyline1(), vertical = contentSpacing()),
            horizontalArrangement = Arrangement.spacedBy(contentSpacing())
        ) {
            stats.forEach { stat ->
                StatCard(
                    modifier = Modifier.weight(1f),
                    stat = stat,
                    imageUrl = stat.buildBadgeImageUrl(imageLoader),
                    onClick = { viewModel.onStatClicked(stat) }
                )
            }
        }
        ProgressWidget(Modifier.fillMaxWidth(), state.shouldShowProgressWidgets)
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.bottom_navigation_height)))
    }
}

@Composable
private fun ProfileClubPage(state: UserProfileState, backgroundColor: Color) {
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .heightIn(min = LocalConfiguration.current.screenHeightDp.dp - dimensionResource(id = R.dimen.bottom_navigation_height)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        QuickActions(state.clubQuickActions, backgroundColor)
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.bottom_navigation_height)))
    }
}

@Composable
private fun ProfileAchievementsPage(
    state: UserProfileState,
    viewModel: UserProfileViewModel,
    imageLoader: ImageLoader,
    progressBarColor: Color,
    dateFormatter: DateFormatter
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize().navigationBarsPadding(),
        state = rememberLazyListState()
    ) {
        items(state.achievements.chunked(2)) { row ->
            Row(modifier = Modifier.fillMaxWidth().padding(horizontal = keyline1())) {
                row.forEach { achievement ->
                    ProfileAchievementCard(
                        modifier = Modifier.weight(1f),
                        achievement = achievement,
                        imageLoader = imageLoader,
                        viewModel = viewModel,
                        progressBarColor = progressBarColor,
                        dateFormatter = dateFormatter
                    )
                }
                // A lone last card keeps half the width.
                if (row.size == 1) {
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
        }
    }
}

@Suppress("LongMethod")
@Composable
private fun ProfileAchievementCard(
    modifier: Modifier,
    achievement: Achievement,
    imageLoader: ImageLoader,
    viewModel: UserProfileViewModel,
    progressBarColor: Color,
    dateFormatter: DateFormatter
) {
    val context = LocalContext.current
    Column(
        modifier = modifier
            .padding(bottom = keyline1())
            .clickable { viewModel.onAchievementClicked(achievement) }
    ) {
        // Locked achievements all share one server image.
        val imageUrl = imageLoader.platformUrl.getBaseUrl() + "/images/achievements/" +
            if (achievement.isAchieved) achievement.definition.thumb else "not_achieved.png"
        Icon(
            painter = rememberAsyncImagePainter(
                model = imageUrl,
                placeholder = painterResource(id = R.drawable.achievement_placeholder),
                error = painterResource(id = R.drawable.achievement_placeholder),
                contentScale = ContentScale.Crop
            ),
            contentDescription = "profile_photo_action",
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .size(88.dp)
                .aspectRatio(1f)
                .clip(CircleShape),
            tint = if (achievement.isAchieved) Color.Unspecified else colorResource(id = R.color.off_white)
        )

        if (achievement.isAchieved) {
            Icon(
                painter = painterResource(id = R.drawable.achievement_shadow),
                contentDescription = stringResource(R.string.achievements_title),
                modifier = Modifier
                    .padding(bottom = labelSpacing())
                    .width(32.dp)
                    .height(contentSpacing())
                    .align(Alignment.CenterHorizontally)
            )
            Box(modifier = Modifier.align(Alignment.CenterHorizontally)) {
                Text(
                    text = achievement.title,
                    modifier = Modifier.padding(horizontal = contentSpacing()),
                    textAlign = TextAlign.Center,
                    maxLines = 2,
                    style = typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold)
                )
                // A red dot marks achievements earned since the last visit.
                if (achievement.isNew()) {
                    Surface(
                        modifier = Modifier.size(contentSpacing()).align(Alignment.TopEnd),
                        shape = CircleShape,
                        color = Color.Red,
                        content = {}
                    )
                }
            }
            Text(
                text = dateFormatter.formatDayLabel(context, achievement.timestamp),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = colorResource(id = R.color.fg_text_secondary),
                style = typography.bodySmall
            )
        } else {
            Spacer(modifier = Modifier.height(keyline1()))
            // Progress is a percentage: 45 fills the bar to 0.45.
            val progress = achievement.progress.toFloat() / 100
            LinearProgressIndicator(
                progress = { progress },
                modifier = Modifier
                    .clip(RoundedCornerShape(labelSpacing()))
                    .height(contentSpacing())
                    .width(dimensionResource(id = R.dimen.keyline_2_minus_8dp))
                    .align(Alignment.CenterHorizontally),
                color = progressBarColor,
                trackColor = colorResource(id = R.color.off_white),
                strokeCap = StrokeCap.Butt
            )
            Text(
                text = achievement.title,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = contentSpacing()),
                textAlign = TextAlign.Center,
                maxLines = 2,
                style = typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold)
            )
        }
    }
}
