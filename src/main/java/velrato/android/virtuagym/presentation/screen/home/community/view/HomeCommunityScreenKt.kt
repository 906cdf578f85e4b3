/*
 * Composables for the home community tab. HomeCommunityScreen reads community and leaderboard
 * state from their view models, sets up pager, list, bottom sheet, pull-to-refresh and collapsing
 * app bar state, shows the dialog selected by communityState.dialogType, and hands all of it to
 * HomeCommunityScreenHomeCommunityScreenClosure7x2 as the refresh box content. DisplayBottomSheet
 * picks the sheet body from bottomSheetType. JoinedGroupsList draws up to five group rows plus a
 * "+N" summary row, and each row shows an unread badge. User actions go back through view model
 * calls such as dismissBottomSheet, onGroupClicked and onLeaderboardPeriodSelected, which update
 * the state these composables read again.
 */
package velrato.android.virtuagym.presentation.screen.home.community.view

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import coil.compose.rememberAsyncImagePainter
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.image.SelectImageOptions
import velrato.android.common.domain.api.media.client.PollApiRepository
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.domain.conversion.DurationFormatter
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.common.presentation.permission.PermissionRequester
import velrato.android.compose.bottomsheet.SingleChoiceBottomSheetContent
import velrato.android.compose.dialog.BrandAwareAlertDialog
import velrato.android.compose.extensions.accentColor
import velrato.android.compose.extensions.contentSpacing
import velrato.android.compose.extensions.primaryColor
import velrato.android.compose.extensions.shimmerEffect
import velrato.android.compose.pulltorefresh.PullToRefreshBoxWithHideableIndicator
import velrato.android.compose.theme.typography
import velrato.android.features.fitpoints.presentation.screen.leaderboard.model.LeaderboardPeriodOption
import velrato.android.features.fitpoints.presentation.screen.leaderboard.model.LeaderboardState
import velrato.android.features.fitpoints.presentation.screen.leaderboard.model.LeaderboardViewModel
import velrato.android.virtuagym.presentation.navigation.DeeplinkHandler
import velrato.android.virtuagym.presentation.screen.group.overview.model.GroupOverviewItem
import velrato.android.virtuagym.presentation.screen.home.community.model.CommunityState
import velrato.android.virtuagym.presentation.screen.home.overview.view.HomeActivity
import velrato.android.virtuagym.presentation.screen.streamitem.detail.FitnessImageInteractor
import velrato.android.virtuagym.presentation.widget.dialog.social.EmailNotVerifiedDialog
import velrato.android.virtuagym.presentation.widget.dialog.social.EmailVerificationDialog
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DisplayBottomSheet(
    communityViewModel: CommunityViewModel,
    communityState: CommunityState,
    bottomSheetState: SheetState,
    scope: CoroutineScope,
    imageInteractor: FitnessImageInteractor,
    list: ArrayList<SelectImageOptions>,
    activity: HomeActivity,
    permissionRequester: PermissionRequester,
    accentColor: Color,
    primaryColor: Color,
    leaderboardViewModel: LeaderboardViewModel,
    leaderboardState: LeaderboardState
) {
    // Nothing is composed while the sheet is not visible. Both sheet bodies are padded at the
    // bottom by the bottom navigation height, and any other sheet type renders nothing.
    if (communityState.isBottomSheetVisible) {
        when (communityState.bottomSheetType) {
            CommunityState.BottomSheetType.ADD_PHOTO_OPTIONS -> {
                Box(
                    modifier = Modifier.padding(bottom = dimensionResource(R.dimen.bottom_navigation_height))
                ) {
                    UploadImageBottomSheetContent(
                        imageInteractor = imageInteractor,
                        imageList = list,
                        bottomSheetState = bottomSheetState,
                        onCameraOptionPicked = {
                            // The photo is written to pictureUri; HomeActivity opens the post
                            // editor with it when the camera returns (request code 39). Without
                            // camera permission, permission is asked first and the capture starts
                            // once it is granted.
                            fun takePicture() {
                                // Each call overwrites activity.pictureUri with whatever
                                // takePicture returns. The local function passes itself as the
                                // callback, so a later call after permission is granted stores its
                                // own result there.
                                activity.pictureUri = imageInteractor.takePicture(
                                    activity,
                                    permissionRequester,
                                    { takePicture() },
                                    39
                                )
                            }
                            takePicture()
                        },
                        onDismissRequest = { communityViewModel.dismissBottomSheet() },
                        activity = activity,
                        iconTint = accentColor,
                        scope = scope
                    )
                }
            }
            // primaryColor is passed in the accentColor slot of
            // LeaderboardPeriodBottomSheetContent, so the period list uses the primary color.
            CommunityState.BottomSheetType.LEADERBOARD_TIMEFRAME -> {
                Box(
                    modifier = Modifier.padding(bottom = dimensionResource(R.dimen.bottom_navigation_height)),
                ){
                    LeaderboardPeriodBottomSheetContent(
                        leaderboardViewModel, communityViewModel, leaderboardState, bottomSheetState, scope, primaryColor
                    )
                }
            }
            else -> {}
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeCommunityScreen(
    communityViewModel: CommunityViewModel,
    leaderboardViewModel: LeaderboardViewModel,
    imageLoader: ImageLoader,
    imageInteractor: FitnessImageInteractor,
    permissionRequester: PermissionRequester,
    deeplinkHandler: DeeplinkHandler,
    durationFormatter: DurationFormatter,
    dateFormatter: DateFormatter,
    pollApiRepository: PollApiRepository,
    onHowToEarnFitpointsClicked: () -> Unit
) {
    // Both states are read on every recomposition. The lambdas built below capture the values from
    // the composition that created them.
    val communityState = communityViewModel.subscribeToState()
    val leaderboardState = leaderboardViewModel.subscribeToState()

    val coroutineScope = rememberCoroutineScope()


    // Two separate list states are remembered so their scroll positions survive recomposition, and
    // both are passed into the content.
    val loadingState = rememberLazyListState()
    val feedListState = rememberLazyListState()

    // The cast throws ClassCastException if the composition's context is not a HomeActivity, so
    // this screen must be hosted in one.
    val activity: HomeActivity = LocalContext.current as HomeActivity

    // With partial expansion skipped, the sheet is either fully expanded or hidden.
    val bottomSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )

    // pageIndex and clickIndex are handed to the content, which can update them. Their sum, held
    // in state, drives the app bar height.
    val pageIndex = remember { mutableIntStateOf(0) }
    val clickIndex = remember { mutableIntStateOf(0) }

    // The derived value is the plain sum. For example, pageIndex 120 and clickIndex 40 give 160.
    val state = remember {
        derivedStateOf { pageIndex.intValue + clickIndex.intValue }
    }

    // Because the key is the sum, any change to it drops the current connection along with its
    // collapseOffset and builds a new one from the new value.
    val scrollConnection = remember(state.value) {
        CollapsingAppBarNestedScrollConnection(state.value)

    }
    val density = LocalDensity.current

    val accentColor = accentColor()
    val primaryColor = primaryColor()

    // Visible height of the collapsing app bar
    val collapsingAppBarHeight = remember(density, state.value, scrollConnection.collapseOffset.intValue) {
        derivedStateOf {
            with(density) { (state.value + scrollConnection.collapseOffset.intValue).toDp() }
        }
    }

    // The stored tab name is compared with each enum name. An unknown name falls back to
    // COMMUNITY. If that page is not in communityState.pages, indexOf gives -1, which is coerced
    // to 0. This runs only on first composition.
    val initialPageIndex = remember {
        val selectedPage = CommunityState.Page.values().firstOrNull {
            it.name == VelratoAppBase.getPrefs().getString("profile.selected_social_tab", "COMMUNITY")
        } ?: CommunityState.Page.COMMUNITY
        communityState.pages.indexOf(selectedPage)
            .coerceAtLeast(0)
    }


    // initialPage applies only when the pager state is first created. The page count is read from
    // the view model through the lambda.
    val pagerState = rememberPagerState(initialPage = initialPageIndex) {
        communityViewModel.getPageCount()
    }
    // The list is rebuilt on every recomposition in the same order: camera option first, then
    // gallery.
    val imageOptions = arrayListOf(
        SelectImageOptions.TAKE_PICTURE, SelectImageOptions.PICK_FROM_GALLERY,
    )
    val pullToRefreshState = rememberPullToRefreshState()

    val onPullToRefresh: () -> Unit = {
        // Community reloads the feed from its first page and syncs the joined groups (their list
        // is read again when the sync completes); the leaderboard page reloads the leaderboard.
        val currentPage = communityState.pages[pagerState.currentPage]
        if (currentPage == CommunityState.Page.COMMUNITY) {
            // communityState.pages is indexed with the pager's current page, so getPageCount and
            // pages must agree in size or this lookup goes out of range.
            coroutineScope.launch {
                communityViewModel.currentPage = 1
                communityViewModel.loadSocialUpdates(false, false)
            }
            // The sync is started directly, not inside the launched coroutine, so it runs without
            // waiting for the feed reload. Its completion callback starts a new coroutine to read
            // the groups.
            communityViewModel.syncJoinedGroups(true) {
                coroutineScope.launch { communityViewModel.getJoinedGroups() }
            }
        }
        if (communityState.pages[pagerState.currentPage] == CommunityState.Page.LEADERBOARD) {
            // The leaderboard view model is handed to the community view model, which performs the
            // refresh. Only one of the two branches can match the current page.
            coroutineScope.launch { communityViewModel.refreshCommunityAndLeaderboard(leaderboardViewModel) }
        }
    }

    // At most one dialog is shown, chosen by dialogType. Every dialog's dismiss action clears it
    // through dismissDialog, and any other type shows nothing.
    when(communityState.dialogType){
        CommunityState.DialogType.CAMERA_PERMISSION_DENIED -> {
            // The confirm button opens the app settings screen; dismissing only clears the dialog.
            BrandAwareAlertDialog(
                titleRes = R.string.camera_permission_denied_title,
                onDismissRequest = { communityViewModel.dismissDialog() },
                dialogMainComponent = { Text(text = stringResource(R.string.camera_permission_denied_message)) },
                confirmTextRes = R.string.settings,
                defaultColor = accentColor,
                onRightButtonClicked = { communityViewModel.openAppSettings() }
            )
        }

        CommunityState.DialogType.EMAIL_NOT_VERIFIED ->{
            EmailNotVerifiedDialog(
                accentColor,
                { communityViewModel.dismissDialog() },
                {
                    // The dialog is cleared first, then the verification email is sent in the same
                    // coroutine.
                    coroutineScope.launch {
                        communityViewModel.dismissDialog()
                        communityViewModel.sendVerificationEmail()
                    }
                },
                text = communityState.errorMessage
            )
        }

        // A failed verification shows the error message from the state.
        CommunityState.DialogType.EMAIL_VERIFICATION_FAILED -> {
            EmailVerificationDialog(
                { communityViewModel.dismissDialog() },
                communityState.errorMessage,
                accentColor
            )
        }

        // A sent verification reuses the same dialog with a fixed confirmation string instead of
        // the state's message.
        CommunityState.DialogType.EMAIL_VERIFICATION_SENT -> {
            EmailVerificationDialog(
                { communityViewModel.dismissDialog() },
                stringResource(R.string.email_sent_confirmation),
                accentColor
            )
        }

        else -> {}
    }

    // zIndex -1 draws the scaffold beneath sibling layouts at the same level. The refresh
    // indicator follows isPullDownRefreshing, and a pull runs onPullToRefresh.
    Scaffold(
        modifier = Modifier
            .statusBarsPadding()
            .zIndex(-1f)
            .fillMaxHeight(),
        containerColor = colorResource(id = R.color.bg_screen_primary)
    ) { paddingValues ->
        PullToRefreshBoxWithHideableIndicator(
            state = pullToRefreshState,
            refreshing = communityState.isPullDownRefreshing,
            indicatorColor = primaryColor,
            contentPadding = PaddingValues(top = contentSpacing()),
            onRefresh = { onPullToRefresh() },
            content = HomeCommunityScreenHomeCommunityScreenClosure7x2(
                communityViewModel,
                communityState,
                bottomSheetState,
                coroutineScope,
                imageInteractor,
                imageOptions,
                activity,
                permissionRequester,
                accentColor,
                primaryColor,
                leaderboardViewModel,
                leaderboardState,
                scrollConnection,
                pagerState,
                paddingValues,
                density,
                collapsingAppBarHeight,
                loadingState,
                imageLoader,
                deeplinkHandler,
                durationFormatter,
                dateFormatter,
                pollApiRepository,
                feedListState,
                onHowToEarnFitpointsClicked,
                state,
                pageIndex,
                clickIndex
            )
        )
    }
}

@Composable
fun JoinedGroupsList(
    imageLoader: ImageLoader,
    viewModel: CommunityViewModel,
    accentColor: Color
) {
    val state = viewModel.subscribeToState()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .animateContentSize()
            .background(colorResource(id = R.color.bg_screen_primary)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only the first five groups get their own rows. An empty list leaves the column empty.
        state.joinedGroups.take(5).forEach { group ->
            JoinedGroupsListItem(viewModel, group, null, imageLoader, accentColor)
        }
        // For example, 8 joined groups give five rows and a summary row showing "+3". With five or
        // fewer, the count is zero or less and no summary row is added.
        val remainingCount = state.joinedGroups.size - 5
        if (remainingCount > 0) {
            // A null group with a non-null count marks the row as the summary row.
            JoinedGroupsListItem(viewModel, null, remainingCount, imageLoader, accentColor)
        }
    }
}

/**
 * Draws one row, either for a group or for the remaining-groups summary. If both group and
 * moreCount are null, only the "other groups" label is shown, with no avatar and no badge.
 */
@Composable
fun JoinedGroupsListItem(
    viewModel: CommunityViewModel,
    group: GroupOverviewItem?,
    moreCount: Int?,
    imageLoader: ImageLoader,
    accentColor: Color
) {
    val state = viewModel.subscribeToState()
    // The badge count is remembered per row but reassigned from the state during each composition,
    // so it always follows the latest state read.
    var numberOfNotifications by remember { mutableStateOf(0) }


    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // For the summary row, the click handler receives null as the group.
                viewModel.onGroupClicked(group)
            }
            .padding(vertical = dimensionResource(R.dimen.label_spacing))
            .padding(horizontal = dimensionResource(R.dimen.keyline1)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        if (group != null) {
            // Map.getValue throws NoSuchElementException if the group id is not a key, so every
            // shown group needs an entry in unreadNotificationPerGroup.
            numberOfNotifications = state.unreadNotificationPerGroup.getValue(group.groupId)
            val imageUrl =
                imageLoader.loadThumb(group.avatar, ImageQualityPath.ACTIVITY_STREAM_THUMB_64_64)
            // The same placeholder drawable is shown while loading and when the load fails.
            Image(
                painter = rememberAsyncImagePainter(
                    model = imageUrl,
                    error = painterResource(R.drawable.placeholder_group),
                    placeholder = painterResource(R.drawable.placeholder_group)
                ),
                contentDescription = stringResource(R.string.groups),
                modifier = Modifier
                    .padding(end = dimensionResource(R.dimen.keyline1_minus_4dp))
                    .size(40.dp)
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.content_spacing))),
                contentScale = ContentScale.Crop
            )
        } else if (moreCount != null) {
            // The summary row's badge uses the combined count kept for the groups beyond the first
            // five.
            numberOfNotifications = state.remainingNotificationCount
            Box(
                modifier = Modifier
                    .padding(end = dimensionResource(R.dimen.keyline1_minus_4dp))
                    .size(40.dp)
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.content_spacing)))
                    .background(accentColor.copy(alpha = 0.25f)),

                ) {
                Text(
                    text = "+$moreCount",
                    modifier = Modifier.align(Alignment.Center),
                    color = accentColor,
                    style = typography.bodyLarge,
                    fontWeight = FontWeight.SemiBold,
                )
            }
        }

        // The group name is limited to one line; the summary row uses a fixed label.
        Text(
            text = group?.name ?: stringResource(R.string.other_groups),
            modifier = Modifier.align(Alignment.CenterVertically),
            fontWeight = FontWeight.Normal,
            style = typography.bodyLarge,
            textAlign = TextAlign.Start,
            maxLines = 1,
        )

        // The badge appears only for a positive count. The weighted spacer pushes it to the row's
        // end.
        if (numberOfNotifications > 0) {
            Spacer(modifier = Modifier.weight(1f))
            Box(
                modifier = Modifier
                    .size(dimensionResource(R.dimen.keyline1))
                    .clip(CircleShape)
                    .align(Alignment.CenterVertically)
                    .background(colorResource(id = R.color.red)),
            ) {
                Text(
                    text = numberOfNotifications.toString(),
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(bottom = 1.dp),
                    color = Color.White,
                    fontWeight = FontWeight.SemiBold,
                    style = typography.labelMedium
                )
            }
        }
    }
}

@Composable
fun JoinedGroupsLoadingItem(count: Int) {
    // Draws count placeholder rows; a count of zero draws nothing. The empty Text keeps the body
    // text height, so the shimmer bar matches a real name line.
    repeat(count) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.keyline1))
                .padding(vertical = dimensionResource(R.dimen.label_spacing)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Shimmer Effect for Avatar Placeholder
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.content_spacing)))
                    .background(Color.Gray)
                    .shimmerEffect()
            )

            // Shimmer Effect for Text Placeholder
            Text(
                text = "",
                modifier = Modifier
                    .padding(start = dimensionResource(R.dimen.keyline1_minus_4dp))
                    .weight(1f) // Take remaining space
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.label_spacing)))
                    .shimmerEffect(),
                style = typography.bodyLarge
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LeaderboardPeriodBottomSheetContent(
    leaderboardViewModel: LeaderboardViewModel,
    commnityViewModel: CommunityViewModel,
    state: LeaderboardState,
    bottomSheetState: SheetState,
    scope: CoroutineScope,
    accentColor: Color
) {
    // The order of this list defines the indexes used both for the selection and for the click
    // callback.
    val options = listOf(
        LeaderboardPeriodOption.THIS_MONTH,
        LeaderboardPeriodOption.PREVIOUS_MONTH
    )
    // Names are resolved in the same order as options, so a clicked index maps back to the
    // matching option.
    val optionNames = options.map { stringResource(it.nameResId) }
    // indexOf returns -1 if the state's period is not one of the two options.
    val selectedIndex = options.indexOf(state.selectedPeriodOption)


    SingleChoiceBottomSheetContent(
        sheetState = bottomSheetState,
        titleRes = R.string.time_frame,
        items = ArrayList(optionNames),
        selectedIndex = selectedIndex,
        clearColor = accentColor,
        textColor = accentColor,
        onDismiss = {
            commnityViewModel.dismissBottomSheet()
        },
        onItemClicked = { index ->
            scope.launch {
                // The hide animation is awaited before the sheet is dismissed in the view model.
                // Only after that is the chosen period passed on together with the leaderboard
                // view model.
                bottomSheetState.hide()
                commnityViewModel.dismissBottomSheet()
                leaderboardViewModel.let { commnityViewModel.onLeaderboardPeriodSelected(options[index], it) }
            }
        }
    )
}
