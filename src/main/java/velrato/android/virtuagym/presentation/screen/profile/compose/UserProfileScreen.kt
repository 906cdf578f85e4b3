/*
 * Renders the user profile screen in Compose: a collapsing toolbar over a horizontal pager, with
 * dialogs, a confirmation banner and bottom sheets layered around it, plus the tab composables for
 * posts, updates, club, performance and achievements. UserProfileScreen collects
 * UserProfileViewModel state and branches on it. The tabs and sheets read state from the same view
 * model and report taps back to it, so each action returns as new state that recomposes the tree.
 * One PagerState is given to both the toolbar and the pager, and one
 * CollapsingToolbarScaffoldState is handed to the tabs so any of them can collapse the toolbar
 * when the state's collapse flag is set.
 */
package velrato.android.virtuagym.presentation.screen.profile.compose

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.ScrollState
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
import androidx.compose.foundation.layout.offset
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
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import androidx.lifecycle.Lifecycle
import coil.compose.rememberAsyncImagePainter
import velrato.android.common.data.image.SelectImageOptions
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.api.media.client.PollApiRepository
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.domain.conversion.DurationFormatter
import velrato.android.common.domain.model.socialupdate.SocialUpdate
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.common.presentation.permission.PermissionRequester
import velrato.android.compose.androidview.CustomAndroidView
import velrato.android.compose.bottomsheet.OptionsBottomSheetContent
import velrato.android.compose.collapsingscaffold.CollapsingToolbarScaffold
import velrato.android.compose.collapsingscaffold.CollapsingToolbarScaffoldState
import velrato.android.compose.collapsingscaffold.rememberCollapsingToolbarScaffoldState
import velrato.android.compose.dialog.BrandAwareAlertDialog
import velrato.android.compose.emptystate.NoNetworkState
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
import velrato.android.compose.theme.typography as VirtuagymTypography
import velrato.android.features.achievements.domain.model.achievement.Achievement
import velrato.android.features.achievements.presentation.view.AchievementDetailBottomSheetContent
import velrato.android.features.progress.domain.bmi.BmiInteractor
import velrato.android.features.progress.presentation.widget.bmi.BmiWidget
import velrato.android.features.progress.presentation.widget.bodycomposition.card.view.BodyCompositionCard
import velrato.android.features.progress.presentation.widget.card.ProgressWidget
import velrato.android.features.progress.presentation.widget.card.view.ProgressCard
import velrato.android.virtuagym.presentation.navigation.DeeplinkHandler
import velrato.android.virtuagym.presentation.screen.home.community.view.UploadImageBottomSheetContent
import velrato.android.virtuagym.presentation.screen.home.me.view.club.AccountClubView
import velrato.android.virtuagym.presentation.screen.profile.UserProfileActivity
import velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.components.PostRow
import velrato.android.virtuagym.presentation.widget.stream.model.StreamItem
import velrato.android.virtuagym.presentation.screen.profile.model.ReportUserBottomSheetOptions
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileState
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileViewModel
import velrato.android.virtuagym.presentation.screen.streamitem.detail.FitnessImageInteractor
import velrato.android.virtuagym.presentation.widget.card.history.view.HistoryCard
import velrato.android.virtuagym.presentation.widget.card.productscard.view.HomeMeProductsCard
import velrato.android.virtuagym.presentation.widget.dialog.post.WritePostWidget
import velrato.android.virtuagym.presentation.widget.dialog.social.EmailNotVerifiedDialog
import velrato.android.virtuagym.presentation.widget.dialog.social.EmailVerificationDialog
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Top-level profile composable. It branches on state.userDetails: a centered loader while loading,
 * the collapsing scaffold on success, and nothing on error or any other result. The confirmation
 * message and dialogs are emitted before that branch, so they show whatever the user details
 * result is. Lifecycle handlers tie view model state to the screen's foreground time: resetState
 * is launched on every resume and clearState on every pause. All launches use the
 * composition-bound scope, which is cancelled when the screen leaves composition.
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
    // A single read per recomposition; every branch and lambda below closes over this same
    // snapshot.
    val state = viewModel.collectState()

    val collapsingToolbarScaffoldState = rememberCollapsingToolbarScaffoldState()

    // The list states are remembered here, above the HorizontalPager, so the posts and updates
    // scroll positions are held outside the pager's pages and survive those pages leaving and
    // re-entering composition.
    val postsListState = rememberLazyListState()
    val updatesListState = rememberLazyListState()

    val coroutineScope = rememberCoroutineScope()
    // skipPartiallyExpanded makes every sheet shown with this state open straight to full height,
    // with no half-open stop.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )

    val bottomNavBarHeight = dimensionResource(R.dimen.bottom_navigation_height)

    val backgroundColor = primaryColor()
    val textColor = accentColor()

    val pullToRefreshState = rememberPullToRefreshState()
    // The refresh is launched in the composition scope, so leaving the screen cancels a refresh
    // that is still running.
    val onRefreshList = {
        coroutineScope.launch {
            viewModel.syncRefresh()
        }
    }

    SetSystemBarsColor(
        R.color.transparent,
        R.color.transparent,
        true
    )

    // Pairs with the ON_PAUSE handler below: each pause launches clearState and each later resume,
    // including the first one, launches resetState.
    OnLifecycleEvent(Lifecycle.Event.ON_RESUME) {
        coroutineScope.launch {
            viewModel.resetState()
        }
    }

    OnLifecycleEvent(Lifecycle.Event.ON_PAUSE) {
        coroutineScope.launch {
            viewModel.clearState()
        }
    }

    // confirmation message
    state.confirmationMessage?.let { message ->
        val modifier = Modifier
            .fillMaxSize()
            .zIndex(1f)
            .navigationBarsPadding()
            .thenIf(state.isHomeTab) { padding(bottom = bottomNavBarHeight) }

        // zIndex 1 draws the message above the scaffold, which sits at zIndex -1. On the home tab
        // the extra bottom padding of the bottom navigation height keeps it above that bar. The
        // box exists only while state.confirmationMessage is non-null, so it disappears once the
        // view model clears the message after onConfirmationMessageDismiss.
        Box(modifier, contentAlignment = Alignment.BottomCenter) {
            ConfirmationMessage(
                message,
                viewModel::onConfirmationMessageDismiss
            )
        }
    }

    // At most one dialog shows at a time, chosen by state.dialogType, and any other value shows
    // none. Each case is given a lambda that calls resetDialogs.
    when (state.dialogType) {
        // The confirm button uses the settings label and calls openAppSettings, and dismissing the
        // dialog calls resetDialogs.
        UserProfileViewModel.DialogType.CAMERA_PERMISSION_DENIED -> BrandAwareAlertDialog(
            titleRes = R.string.camera_permission_denied_title,
            onDismissRequest = {
                viewModel.resetDialogs()
            },
            dialogMainComponent = {
                Text(text = stringResource(R.string.camera_permission_denied))
            },
            confirmTextRes = R.string.settings,
            defaultColor = backgroundColor,
            onRightButtonClicked = {
                viewModel.openAppSettings()
            }
        )
        // The resend lambda launches resendEmailVerification in the composition scope. The
        // dialog's text comes from state.resendEmailText.
        UserProfileViewModel.DialogType.EMAIL_NOT_VERIFIED -> EmailNotVerifiedDialog(
            backgroundColor,
            {
                viewModel.resetDialogs()
            },
            {
                coroutineScope.launch {
                    viewModel.resendEmailVerification()
                }
            },
            state.resendEmailText
        )
        // ERROR_MESSAGE reuses the verification dialog with state.resendEmailText as its message.
        // EMAIL_VERIFICATION_SENT below shows a fixed confirmation string in the same dialog.
        UserProfileViewModel.DialogType.ERROR_MESSAGE -> EmailVerificationDialog(
            {
                viewModel.resetDialogs()
            },
            state.resendEmailText,
            backgroundColor
        )
        UserProfileViewModel.DialogType.EMAIL_VERIFICATION_SENT -> EmailVerificationDialog(
            {
                viewModel.resetDialogs()
            },
            stringResource(R.string.email_sent_confirmation),
            backgroundColor
        )
        else -> {}
    }

    // Error and any other result render nothing here. The dialogs and the confirmation message
    // above are still composed.
    when (state.userDetails) {
        is ApiResult.Loading -> {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                BrandAwareLoader(
                    spinnerTint = backgroundColor
                )
            }
        }
        is ApiResult.Success -> {
            // The loaded profile's avatar and cover image id feed the toolbar's image URLs below.
            val userProfile = (state.userDetails as ApiResult.Success).data
            // The bottom navigation height becomes the scaffold's bottom padding on the home tab
            // only, so the scaffold ends above that bar there and reaches the bottom elsewhere.
            val collapsingBarsHeight = dimensionResource(R.dimen.bottom_navigation_height)
            // A white background at zIndex -1 keeps the scaffold below the confirmation message
            // box, which uses zIndex 1.
            val collapsingBarsModifier = Modifier
                .background(Color.White)
                .fillMaxSize()
                .zIndex(-1f)

            val collapsingToolbarTab = collapsingBarsModifier.thenIf(state.isHomeTab) {
                padding(bottom = collapsingBarsHeight)
            }

            // Inside the toolbar, the avatar path is the fixed default image when
            // showDefaultAvatar is set and the profile's own avatar otherwise. The avatar and
            // cover id go through getThumbUrl with the community thumb and profile cover quality
            // paths. The toolbar model prefers state.userProfileModel and falls back to the loaded
            // user details when it is null. Toolbar actions pass the current state to
            // onToolbarActionClicked, and tab taps launch onTabSelected. In the body, the pager
            // content gets both colors as their packed ULong values converted to Long.
            CollapsingToolbarScaffold(
                modifier = collapsingToolbarTab,
                state = collapsingToolbarScaffoldState,
                toolbar = {
                    val avatarResource = if (state.showDefaultAvatar) {
                        "/images/profile_pic.png"
                    } else {
                        userProfile.userAvatar
                    }

                    val userProfileModel = state.userProfileModel
                        ?: (state.userDetails as ApiResult.Success).data

                    UserProfileCollapsibleToolbar(
                        userProfileModel,
                        collapsingToolbarScaffoldState,
                        Modifier,
                        Modifier.pin(),
                        imageLoader.getThumbUrl(avatarResource, ImageQualityPath.COMMUNITY_THUMB_220_220),
                        imageLoader.getThumbUrl(userProfile.coverImageId, ImageQualityPath.USER_PROFILE_COVER_THUMB_1000_250),
                        backgroundColor,
                        textColor,
                        state.pages,
                        pagerState,
                        state.isOwnProfile,
                        state.isOwnProfile,
                        !state.isInNonFitnessClub,
                        state.showDefaultAvatar,
                        !state.isHomeTab,
                        state.badgeCount,
                        { action ->
                            viewModel.onToolbarActionClicked(action, state)
                        },
                        { tabIndex ->
                            coroutineScope.launch {
                                viewModel.onTabSelected(tabIndex)
                            }
                        }
                    )
                },
                body = {
                    val postsScrollState = rememberScrollState()
                    val updatesScrollState = rememberScrollState()
                    val isRefreshing = state.requestingProfile && state.isHomeTab

                    val paddingValues = PaddingValues(top = keyline1())
                    PullToRefreshBoxWithHideableIndicator(
                        pullToRefreshState,
                        isRefreshing,
                        indicatorColor = textColor,
                        contentPadding = paddingValues,
                        showIndicator = state.isHomeTab,
                        onRefresh = { onRefreshList() }
                    ) {
                        // Each page shows the tab of state.pages at its index, the order of the
                        // toolbar tabs driven by the same pagerState.
                        HorizontalPager(state = pagerState) { pageIndex ->
                            UserProfilePagerContent(
                                state,
                                viewModel,
                                collapsingToolbarScaffoldState,
                                backgroundColor.value.toLong(),
                                postsListState,
                                imageLoader,
                                textColor.value.toLong(),
                                deeplinkHandler,
                                durationFormatter,
                                dateFormatter,
                                pollApiRepository,
                                postsScrollState,
                                updatesListState,
                                updatesScrollState
                            )(this, pageIndex)
                        }
                        // Emitted after the pager inside the refresh box, so an open sheet is
                        // composed over the pages. The refresh indicator above it spins only while
                        // requestingProfile is set and is shown only on the home tab.
                        DisplayBottomSheet(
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
                }
            )
        }
        is ApiResult.Error -> {}
        else -> {}
    }
}

/**
 * Picks the sheet content from state.bottomSheetType, and only while state.isBottomSheetVisible is
 * true. Any other type renders nothing. Each sheet receives the shared SheetState and coroutine
 * scope, and each case wires a lambda that calls hideBottomSheet.
 */
@Suppress("LongMethod", "LongParameterList")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DisplayBottomSheet(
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
    if (state.isBottomSheetVisible) {
        when (state.bottomSheetType) {
            UserProfileViewModel.BottomSheetType.ADD_PHOTO_OPTIONS -> {
                // Request codes depend on the upload flow
                val isChangeAvatarFlow =
                    state.uploadImageFlowType == UserProfileViewModel.UploadImageFlowType.CHANGE_AVATAR
                // The change-avatar flow uses gallery 998 and camera 999, and every other upload
                // flow uses 40 and 39. This gives the two flows distinct codes for the same two
                // options.
                val galleryRequestCode = if (isChangeAvatarFlow) 998 else 40
                val cameraRequestCode = if (isChangeAvatarFlow) 999 else 39
                // Both options are offered in this branch, with the camera first.
                val options = arrayListOf(SelectImageOptions.TAKE_PICTURE, SelectImageOptions.PICK_FROM_GALLERY)
                UploadImageBottomSheetContent(
                    imageInteractor,
                    options,
                    bottomSheetState,
                    {
                        // The camera choice goes through the view model with cameraRequestCode,
                        // along with the activity, interactor and permission requester. The
                        // gallery code is handed straight to the sheet content as requestCode.
                        viewModel.onTakePictureClicked(activity, imageInteractor, permissionRequester, cameraRequestCode)
                    },
                    {
                        viewModel.hideBottomSheet()
                    },
                    activity,
                    backgroundColor,
                    requestCode = galleryRequestCode,
                    scope = scope
                )
            }
            UserProfileViewModel.BottomSheetType.REPORT_USER -> {
                // Block and unblock are chosen by state.showDefaultAvatar, and REPORT is always
                // appended after them. The list is therefore either [UNBLOCK, REPORT] or [BLOCK,
                // REPORT], and a tapped index of 1 maps to REPORT in both cases.
                val options = if (state.showDefaultAvatar) {
                    arrayListOf(ReportUserBottomSheetOptions.UNBLOCK)
                } else {
                    arrayListOf(ReportUserBottomSheetOptions.BLOCK)
                }
                options.add(ReportUserBottomSheetOptions.REPORT)
                OptionsBottomSheetContent(
                    bottomSheetState,
                    scope,
                    options,
                    {
                        viewModel.hideBottomSheet()
                    },
                    { index ->
                        scope.launch {
                            // The hide is launched but not awaited, so the option handler below
                            // runs right away while the sheet is still closing.
                            bottomSheetState.hide()
                        }
                        // options is the same list given to the sheet, so the index the sheet
                        // reports selects the tapped entry.
                        viewModel.onReportUserOptionClicked(options[index])
                    }
                )
            }
            UserProfileViewModel.BottomSheetType.CLUB_CONTACT -> {
                OptionsBottomSheetContent(
                    bottomSheetState,
                    scope,
                    state.clubContactOptions,
                    {
                        viewModel.hideBottomSheet()
                    },
                    { index ->
                        scope.launch {
                            bottomSheetState.hide()
                        }
                        // The index is mapped into state.clubContactOptions from this
                        // composition's state, which is the same list the sheet was built from.
                        viewModel.onClubContactOptionClicked(state.clubContactOptions[index])
                    }
                )
            }
            UserProfileViewModel.BottomSheetType.ACHIEVEMENT_DETAIL -> {
                // Only shows when an achievement is selected. With none selected, this branch
                // draws nothing even though the sheet is marked visible.
                state.selectedAchievement?.let { achievement ->
                    AchievementDetailBottomSheetContent(
                        Modifier,
                        achievement,
                        imageLoader,
                        backgroundColor,
                        dateFormatter,
                        bottomSheetState,
                        scope,
                        {
                            viewModel.hideBottomSheet()
                        }
                    )
                } ?: {}
            }
            UserProfileViewModel.BottomSheetType.STAT_DETAIL -> {
                // The stat sheet gets the platform base URL rather than a thumb URL. Like the
                // achievement case, it draws nothing when no stat is selected.
                state.selectedStat?.let { stat ->
                    UserProfileStatDetailBottomSheetContent(
                        Modifier,
                        stat,
                        imageLoader.platformUrl.getBaseUrl(),
                        bottomSheetState,
                        {
                            viewModel.hideBottomSheet()
                        }
                    )
                } ?: {}
            }
            else -> {}
        }
    }
}

/**
 * Posts tab. Once state.postData is Success, it shows PostsPage with the write-post row and with
 * state.posts as its items, not postData's payload. On Error it keeps a write-post widget above a
 * no-network view that scrolls with the given ScrollState. On Loading or any other value it shows
 * a loader 100dp below the top.
 */
@Suppress("LongParameterList")
@Composable
internal fun PostsTab(
    state: UserProfileState,
    page: UserProfileViewModel.Page,
    scrollState: LazyListState,
    model: UserProfileViewModel,
    imageLoader: ImageLoader,
    backgroundColor: Color,
    textColor: Color,
    deeplinkHandler: DeeplinkHandler,
    durationFormatter: DurationFormatter,
    dateFormatter: DateFormatter,
    pollApiRepository: PollApiRepository,
    collapsingToolbarScaffoldState: CollapsingToolbarScaffoldState,
    scrollStatePostsTab: ScrollState
) {
    when (state.postData) {
        is ApiResult.Success -> {
            PostsPage(
                items = state.posts,
                page = page,
                listState = scrollState,
                viewModel = model,
                imageLoader = imageLoader,
                backgroundColor = backgroundColor,
                textColor = textColor,
                deeplinkHandler = deeplinkHandler,
                durationFormatter = durationFormatter,
                pollApiRepository = pollApiRepository,
                isOwnProfile = state.isOwnProfile,
                isPostsTab = true,
                scaffoldState = collapsingToolbarScaffoldState,
                shouldShowWritePost = true,
                dateFormatter = dateFormatter
            )
        }
        is ApiResult.Error -> {
            Column(modifier = Modifier) {
                // On one's own profile, whether inside UserProfileActivity or on the home tab, the
                // write-post text gets a null click handler and so does nothing. Everywhere else
                // it calls onAddPostClicked. In the Success path the click is always wired.
                val hideHeaderAction = state.isOwnProfile &&
                    ((LocalContext.current as AppCompatActivity) is UserProfileActivity || state.isHomeTab)
                val clickableTextClick: (() -> Unit)? = if (hideHeaderAction) {
                    null
                } else {
                    { model.onAddPostClicked() }
                }

                WritePostWidget(
                    modifier = Modifier.padding(top = contentSpacing(), bottom = keyline1()),
                    imageUrl = state.profileString,
                    imageLoader = imageLoader,
                    iconTint = textColor,
                    placeholderTextResId = R.string.write_a_post_hint,
                    showIconButton = state.isOwnProfile,
                    onWritePostClick = clickableTextClick,
                    onIconClick = { model.onGalleryIconClicked() },
                    // The widget has one image icon; its sheet offers the camera too (model.onCameraIconClicked)
                )
                // The 100dp top padding matches the loader's offset in the branch below, so the
                // error and loading views start at the same height.
                NoNetworkState(
                    Modifier.padding(top = 100.dp).fillMaxSize(),
                    backgroundColor,
                    scrollStatePostsTab
                )
            }
        }
        else -> {
            Box(
                modifier = Modifier.fillMaxSize().padding(top = 100.dp),
                contentAlignment = Alignment.TopCenter
            ) {
                BrandAwareLoader(
                    spinnerTint = backgroundColor
                )
            }
        }
    }
}

/**
 * Mirrors PostsTab for state.updatesData, using state.updates as the items. It passes isPostsTab =
 * false and hides the write-post row. On Error it shows only the no-network view, without any
 * write-post widget.
 */
@Suppress("LongParameterList")
@Composable
internal fun UpdatesTab(
    state: UserProfileState,
    page: UserProfileViewModel.Page,
    scrollState: LazyListState,
    model: UserProfileViewModel,
    imageLoader: ImageLoader,
    backgroundColor: Color,
    textColor: Color,
    deeplinkHandler: DeeplinkHandler,
    durationFormatter: DurationFormatter,
    dateFormatter: DateFormatter,
    pollApiRepository: PollApiRepository,
    collapsingToolbarScaffoldState: CollapsingToolbarScaffoldState,
    scrollStatePostsTab: ScrollState
) {
    when (state.updatesData) {
        is ApiResult.Success -> {
            PostsPage(
                items = state.updates,
                page = page,
                listState = scrollState,
                viewModel = model,
                imageLoader = imageLoader,
                backgroundColor = backgroundColor,
                textColor = textColor,
                deeplinkHandler = deeplinkHandler,
                durationFormatter = durationFormatter,
                pollApiRepository = pollApiRepository,
                isOwnProfile = state.isOwnProfile,
                isPostsTab = false,
                scaffoldState = collapsingToolbarScaffoldState,
                shouldShowWritePost = false,
                dateFormatter = dateFormatter
            )
        }
        is ApiResult.Error -> {
            NoNetworkState(
                Modifier.padding(top = 100.dp).fillMaxSize(),
                backgroundColor,
                scrollStatePostsTab
            )
        }
        else -> {
            Box(
                modifier = Modifier.fillMaxSize().padding(top = 100.dp),
                contentAlignment = Alignment.TopCenter
            ) {
                BrandAwareLoader(
                    spinnerTint = backgroundColor
                )
            }
        }
    }
}

/**
 * Scrollable column holding the club card, quick actions and the products card. Its minimum height
 * is the screen height minus the bottom navigation height. For example, an 800dp screen and a 56dp
 * bar give a 744dp minimum.
 */
@Composable
internal fun ClubTab(
    state: UserProfileState,
    model: UserProfileViewModel,
    collapsingToolbarScaffoldState: CollapsingToolbarScaffoldState,
    backgroundColor: Color
) {
    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier
            .verticalScroll(scrollState)
            .heightIn(
                min = LocalConfiguration.current.screenHeightDp.dp -
                    dimensionResource(id = R.dimen.bottom_navigation_height)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val viewModifier = Modifier.fillMaxWidth()
        CustomAndroidView(viewModifier, { context ->
            // The club card is shown without a title, as on the account screen; updateVisibility
            // runs its onVisible, which shows the club's name.
            AccountClubView(context).apply { setTitle(null); updateVisibility() }
        }, state.showLeftPadding)

        QuickActions(state.quickActions, backgroundColor)

        val sharedClubsViewModifier = Modifier.fillMaxWidth()
        CustomAndroidView(sharedClubsViewModifier, { context ->
            HomeMeProductsCard(context)
        }, state.showLeftPadding)

        // Add here space for the height of the bottom navigation bar
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.bottom_navigation_height)))
        // The effect sits inside this column and scrolls this column's own ScrollState back to 0
        // when the collapse flag is set.
        ScrollEffect(
            collapseToolbarOnScroll = state.shouldCollapseToolbarOnScroll,
            scrollState = scrollState,
            collapsingToolbarScaffoldState = collapsingToolbarScaffoldState,
            onBadgeTapped = model::onBadgeTapped
        )
    }
}

/**
 * Stacks performance widgets according to state flags. The training progress group holds the
 * progress widget, an optional body composition card and the BMI widget. The goal progress card
 * and the workouts history card follow, each shown only when its flag is set. The negative offsets
 * move cards up only when drawn. Offsets don't change layout, so the space each card reserves
 * below stays the same.
 */
@Composable
internal fun PerformanceTab(
    state: UserProfileState,
    model: UserProfileViewModel,
    collapsingToolbarScaffoldState: CollapsingToolbarScaffoldState
) {
    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier.verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (state.shouldShowTrainingProgress) {
            ProgressWidget(
                Modifier.fillMaxWidth(),
                state.showLeftPadding
            )
            if (state.shouldShowProgressTrackerWidget) {
                CustomAndroidView(
                    Modifier
                        .fillMaxWidth()
                        .offset(y = (-8).dp),
                    { context -> BodyCompositionCard(context) },
                    state.showLeftPadding
                )
            }
            // The BMI widget is drawn 20dp higher under the body composition card and 8dp higher
            // otherwise. It takes model.userDetails directly rather than a value from state, and a
            // new BmiInteractor is built on each recomposition.
            BmiWidget(
                Modifier
                    .padding(horizontal = dimensionResource(id = R.dimen.keyline1))
                    .offset(y = if (state.shouldShowProgressTrackerWidget) (-20).dp else (-8).dp),
                model.userDetails,
                BmiInteractor()
            )
        }

        if (state.shouldShowGoalProgress) {
            CustomAndroidView(
                Modifier.fillMaxWidth(),
                { context -> ProgressCard(context) },
                state.showLeftPadding
            )
        }

        // Unlike the CustomAndroidView cards above, this card uses AndroidView directly, and its
        // update block copies showLeftPadding into the view's enabled flag.
        if (state.shouldShowWorkoutsThisMonth) {
            // update runs on each recomposition, so the history card (the workouts of the period
            // it shows) follows the screen's selection without being recreated.
            AndroidView(
                factory = { context ->
                    HistoryCard(context)
                },
                modifier = Modifier.fillMaxWidth(),
                update = { view ->
                    view.isEnabled = state.showLeftPadding
                }
            )
        }
        // Add here space for the height of the bottom navigation bar
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.bottom_navigation_height)))
        ScrollEffect(
            collapseToolbarOnScroll = state.shouldCollapseToolbarOnScroll,
            scrollState = scrollState,
            collapsingToolbarScaffoldState = collapsingToolbarScaffoldState,
            onBadgeTapped = model::onBadgeTapped
        )
    }
}

/**
 * Lazy list used by both the posts and updates tabs: an optional write-post row, then one PostRow
 * per SocialUpdate. It collects view model state itself for the profile image, the profile id, the
 * collapse flag and the refresh key. It asks for more data through onPageRequested(page) whenever
 * the last item becomes visible. Navigation from a row goes through viewModel.navigator.
 */
@Suppress("LongMethod", "LongParameterList")
@Composable
fun PostsPage(
    items: List<SocialUpdate>,
    page: UserProfileViewModel.Page,
    listState: LazyListState,
    viewModel: UserProfileViewModel,
    imageLoader: ImageLoader,
    backgroundColor: Color,
    textColor: Color,
    deeplinkHandler: DeeplinkHandler,
    durationFormatter: DurationFormatter,
    pollApiRepository: PollApiRepository,
    isOwnProfile: Boolean,
    isPostsTab: Boolean,
    scaffoldState: CollapsingToolbarScaffoldState,
    shouldShowWritePost: Boolean,
    dateFormatter: DateFormatter
) {
    val coroutineScope = rememberCoroutineScope()

    // Collected here as well as in the calling tab, from the same view model, so this page does
    // not depend on the tab passing its state along.
    val state = viewModel.collectState()
    val isListEmpty = items.isEmpty()

    val mutex = Mutex()

    // A minimum of one full screen height keeps a short or empty list as tall as the viewport.
    val containerModifier = Modifier.heightIn(min = LocalConfiguration.current.screenHeightDp.dp)

    LazyColumn(
        modifier = containerModifier,
        state = listState,
        content = {
            if (shouldShowWritePost) {
                // When shown, this is always item 0, so post rows start at index 1. The pagination
                // check below counts this row in totalItemsCount.
                item {
                    WritePostWidget(
                        modifier = Modifier.padding(top = contentSpacing(), bottom = keyline1()),
                        imageUrl = state.profileString,
                        imageLoader = imageLoader,
                        iconTint = textColor,
                        placeholderTextResId = R.string.write_a_post_hint,
                        showIconButton = isOwnProfile,
                        onWritePostClick = { viewModel.onAddPostClicked() },
                        onIconClick = { viewModel.onGalleryIconClicked() },
                        // The widget has one image icon; its sheet offers the camera too (viewModel.onCameraIconClicked)
                    )
                }
            }
            if (!isListEmpty) {
                // onImageClick receives images then index and passes them to openImageViewer in
                // the order index then images. The comment button opens the post detail for this
                // update wrapped in a StreamItem.
                items(items) { socialUpdate ->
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
                        onImageClick = { images, index -> viewModel.navigator.openImageViewer(index, images) },
                        // The profile's own user opens nothing; other authors open their profile.
                        onUserClick = { userId -> if (userId != state.userProfileId) viewModel.navigator.openUserProfile(userId) },
                        onCommentClick = { viewModel.navigator.openPostDetail(StreamItem(socialUpdate), false) },
                        // The like shows at once on the shared update; the view model rolls it back on failure.
                        onLike = { updateId, isLiked ->
                            if (isLiked) socialUpdate.like() else socialUpdate.unlike()
                            coroutineScope.launch { viewModel.togglePostLiked(socialUpdate, updateId, isLiked) }
                        },
                        triggerConfirmationMessage = { message -> viewModel.showMessage(message) }
                    )
                }
            }
        }
    )

    // When the collapse flag is set, the list jumps to item 0, the toolbar collapses, and
    // onBadgeTapped runs last. The effect leaves composition when the flag clears and runs again
    // the next time it is set.
    if (state.shouldCollapseToolbarOnScroll) {
        LaunchedEffect(true) {
            listState.scrollToItem(0)
            scaffoldState.toolbarState.collapse()
            viewModel.onBadgeTapped()
        }
    }

    // Requests the next page once the end of the list is reached
    LaunchedEffect(listState, state.refreshPosts) {
        // snapshotFlow emits only when the last visible index changes. For example, with the
        // write-post row and 10 posts, totalItemsCount is 11. Once index 10 is visible, 10 >= 11 -
        // 1 holds and a page is requested. A list with only the write-post row has total 1 and
        // last index 0, so it requests at once. Keying on state.refreshPosts restarts collection,
        // so the same index can trigger again after a refresh.
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
            .collect { lastVisibleIndex ->
                if (lastVisibleIndex != null && lastVisibleIndex >= listState.layoutInfo.totalItemsCount - 1) {
                    coroutineScope.launch {
                        // Requests launched from one run of this effect share its mutex, so they
                        // run one after another instead of overlapping.
                        mutex.withLock {
                            viewModel.onPageRequested(page)
                        }
                    }
                }
            }
    }
}

/**
 * Two-column achievement grid built from a LazyColumn. Achievements are chunked into pairs, and
 * each pair becomes a Row of equal-weight cards. For example, 5 achievements give rows of 2, 2 and
 * 1.
 */
@Composable
internal fun AchievementsTab(
    model: UserProfileViewModel,
    imageLoader: ImageLoader,
    collapsingToolbarScaffoldState: CollapsingToolbarScaffoldState,
    achievementProgressBarColor: Color,
    dateFormatter: DateFormatter
) {
    val state = model.collectState()
    val scrollState = rememberLazyListState()

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding(),
        state = scrollState,
        content = {
            items(state.achievements.chunked(2)) { row ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = keyline1())
                ) {
                    row.forEach { achievement ->
                        AchievementCard(
                            modifier = Modifier.weight(1f),
                            achievement = achievement,
                            imageLoader = imageLoader,
                            model = model,
                            progressBarColor = achievementProgressBarColor,
                            dateFormatter = dateFormatter
                        )
                    }
                    // The lone card in an odd last row gets a weighted Spacer beside it, so it
                    // keeps half the width instead of spanning the row.
                    if (row.size == 1) {
                        Spacer(modifier = Modifier.weight(1f))
                    }
                }
            }
        }
    )

    // The same collapse sequence as PostsPage, run on this tab's own list state.
    if (state.shouldCollapseToolbarOnScroll) {
        LaunchedEffect(true) {
            scrollState.scrollToItem(0)
            collapsingToolbarScaffoldState.toolbarState.collapse()
            model.onBadgeTapped()
        }
    }
}

/**
 * Collapse sequence for column-based tabs. While collapseToolbarOnScroll is true, an effect keyed
 * on a constant starts once when this block enters composition. It scrolls the column to 0,
 * collapses the toolbar, then calls onBadgeTapped. Each step is a suspend call or runs after one,
 * so the steps happen in that order. If the flag turns false, the effect leaves composition and is
 * cancelled if still running. It starts again the next time the flag turns true.
 */
@Composable
fun ScrollEffect(
    collapseToolbarOnScroll: Boolean,
    scrollState: ScrollState,
    collapsingToolbarScaffoldState: CollapsingToolbarScaffoldState,
    onBadgeTapped: () -> Unit
) {
    if (collapseToolbarOnScroll) {
        LaunchedEffect(true) {
            scrollState.scrollTo(0)
            collapsingToolbarScaffoldState.toolbarState.collapse()
            onBadgeTapped()
        }
    }
}

/**
 * Card for one achievement. An achieved one shows its thumb in full color with a shadow, its
 * title, a red dot when isNew, and the day it was earned. An unachieved one shows a generic image
 * tinted off_white, a progress bar and the title. A tap launches onAchievementClicked in the
 * card's own coroutine scope.
 */
@Suppress("LongMethod")
@Composable
fun AchievementCard(
    modifier: Modifier,
    achievement: Achievement,
    imageLoader: ImageLoader,
    model: UserProfileViewModel,
    progressBarColor: Color,
    dateFormatter: DateFormatter
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    Column(
        modifier = modifier
            .padding(bottom = keyline1())
            .clickable {
                coroutineScope.launch {
                    model.onAchievementClicked(
                        achievement
                    )
                }
            }
    ) {
        // The image URL is the platform base URL plus the achievements path plus either the
        // definition's thumb or the not-achieved image. Both loading and failure show the
        // placeholder drawable.
        Icon(
            painter = rememberAsyncImagePainter(
                model = imageLoader.platformUrl.getBaseUrl() +
                    "/images/achievements/" +
                    if (achievement.isAchieved) {
                        achievement.definition.thumb
                    } else {
                        "not_achieved.png"
                    },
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
            tint = when {
                // Color.Unspecified leaves the loaded image untinted. The off_white tint paints
                // the not-achieved image in that single color.
                achievement.isAchieved -> Color.Unspecified
                else -> colorResource(id = R.color.off_white)
            }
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
            Box(
                modifier = Modifier.align(Alignment.CenterHorizontally)
            ) {
                Text(
                    text = achievement.title,
                    modifier = Modifier.padding(horizontal = contentSpacing()),
                    textAlign = TextAlign.Center,
                    maxLines = 2,
                    style = VirtuagymTypography.bodyMedium.copy(
                        fontWeight = FontWeight.SemiBold
                    )
                )
                // The red dot is aligned to the top end of the box that wraps the title, so it
                // sits at the title's corner.
                if (achievement.isNew()) {
                    Surface(
                        modifier = Modifier
                            .size(contentSpacing())
                            .align(Alignment.TopEnd),
                        shape = CircleShape,
                        color = Color.Red,
                        content = {}
                    )
                }
            }
            // formatDayLabel takes the Android context from LocalContext together with the
            // achievement's timestamp.
            Text(
                text = dateFormatter.formatDayLabel(
                    context,
                    achievement.timestamp
                ),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally),
                color = colorResource(id = R.color.fg_text_secondary),
                style = VirtuagymTypography.bodySmall
            )
        } else {
            Spacer(modifier = Modifier.height(keyline1()))
            // progress is treated as a percentage and converted to Float before dividing, which
            // keeps the fraction: 45 becomes 0.45 rather than 0.
            val progress = achievement.progress.toFloat() / 100
            // Butt caps, zero gap and an empty stop indicator give a plain filled bar, whose ends
            // are then rounded by the clip.
            LinearProgressIndicator(
                progress = { progress },
                modifier = Modifier
                    .clip(RoundedCornerShape(labelSpacing()))
                    .height(contentSpacing())
                    .width(dimensionResource(id = R.dimen.keyline_2_minus_8dp))
                    .align(Alignment.CenterHorizontally),
                color = progressBarColor,
                trackColor = colorResource(id = R.color.off_white),
                strokeCap = StrokeCap.Butt,
                gapSize = 0.dp,
                drawStopIndicator = { }
            )
            Text(
                text = achievement.title,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = contentSpacing()),
                textAlign = TextAlign.Center,
                maxLines = 2,
                style = VirtuagymTypography.bodyMedium.copy(
                    fontWeight = FontWeight.SemiBold
                )
            )
        }
    }
}
