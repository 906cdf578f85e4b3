/*
 * Builds the content lambda for a BoxScope that lays out the community screen. It first composes
 * the bottom sheet, then a box that passes nested scroll events to the given connection. Inside
 * that box, a horizontal pager sits below the top inset, and a header column is drawn over it; the
 * header holds the title, an optional user search button and the page tabs. The heights of the
 * header row and the tabs are written into the two MutableIntState holders passed in, and a
 * confirmation message is overlaid at the bottom while the state holds one. The pager and the tabs
 * get the same PagerState, and a tab switch is handed to a coroutine on the given scope.
 */
package velrato.android.virtuagym.presentation.screen.home.community.view

import kotlinx.coroutines.launch
import velrato.android.common.data.image.SelectImageOptions
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.IconButton
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

import velrato.android.common.domain.api.media.client.PollApiRepository
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.domain.conversion.DurationFormatter
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.permission.PermissionRequester
import velrato.android.compose.extensions.keyline1Minus4Dp
import velrato.android.compose.extensions.keyline2
import velrato.android.compose.interactivecards.ConfirmationMessage
import velrato.android.compose.tabs.ChipTabs
import velrato.android.compose.theme.typography
import velrato.android.features.fitpoints.presentation.screen.leaderboard.model.LeaderboardState
import velrato.android.features.fitpoints.presentation.screen.leaderboard.model.LeaderboardViewModel
import velrato.android.virtuagym.presentation.navigation.DeeplinkHandler
import velrato.android.virtuagym.presentation.screen.home.community.model.CommunityState
import velrato.android.virtuagym.presentation.screen.home.overview.view.HomeActivity
import velrato.android.virtuagym.presentation.screen.streamitem.detail.FitnessImageInteractor
import velrato.android.virtuagym.pro.huxsport.R

import kotlinx.coroutines.CoroutineScope

/** Content of the community screen's refresh box: page pager, header with title and page tabs, confirmation message. */
@Suppress("LongMethod", "CyclomaticComplexity")
internal fun HomeCommunityScreenHomeCommunityScreenClosure7x2(
    communityViewModel: CommunityViewModel,
    communityState: CommunityState,
    sheetState: SheetState,
    scope: CoroutineScope,
    imageInteractor: FitnessImageInteractor,
    goalClientRepository: ArrayList<*>,
    activity: HomeActivity,
    permissionRequester: PermissionRequester,
    accentColor: Color,
    iconColor: Color,
    leaderboardViewModel: LeaderboardViewModel,
    leaderboardState: LeaderboardState,
    nestedScrollConnection: CollapsingAppBarNestedScrollConnection,
    pagerState: PagerState,
    paddingValues: PaddingValues,
    density: Density,
    topInsetDpState: State<Dp>,
    listState: LazyListState,
    imageLoader: ImageLoader,
    deeplinkHandler: DeeplinkHandler,
    durationFormatter: DurationFormatter,
    dateFormatter: DateFormatter,
    pollRepository: PollApiRepository,
    feedListState: LazyListState,
    onRefresh: () -> Unit,
    headerHeightPxState: State<Int>,
    firstTabWidthState: MutableIntState,
    chipTabsWidthState: MutableIntState,
): @Composable BoxScope.() -> Unit = {
    val boxScope = this
    @Suppress("UNCHECKED_CAST")
    DisplayBottomSheet(
        communityViewModel = communityViewModel,
        communityState = communityState,
        bottomSheetState = sheetState,
        scope = scope,
        imageInteractor = imageInteractor,
        list = goalClientRepository as ArrayList<SelectImageOptions>,
        activity = activity,
        permissionRequester = permissionRequester,
        accentColor = accentColor,
        primaryColor = iconColor,
        leaderboardViewModel = leaderboardViewModel,
        leaderboardState = leaderboardState,
    )

    Box(
        modifier = Modifier
            .nestedScroll(nestedScrollConnection)
            .fillMaxHeight(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Composed first in the Box, so the header column and the message below are drawn on top
        // of it. The top padding is read from topInsetDpState on each recomposition. Each page
        // builds a new Closure7x2x1x1 from the shared state and invokes it with the PagerScope
        // receiver and the page index.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxSize()
                .padding(top = topInsetDpState.value),
            pageContent = { page -> HomeCommunityScreenHomeCommunityScreenClosure7x2x1x1(
                communityState,
                communityViewModel,
                listState,
                imageLoader,
                deeplinkHandler,
                durationFormatter,
                dateFormatter,
                pollRepository,
                scope,
                accentColor,
                leaderboardViewModel,
                leaderboardState,
                feedListState,
                iconColor,
                onRefresh,
            ).invoke(this, page) },
        )

        // Header overlay over the pager.
        Column(
            modifier = Modifier
                .padding(paddingValues = paddingValues)
                .offset(
                    y = topInsetDpState.value - with(density) {
                        // The header offset is topInset minus the header height, with the height
                        // converted from px to dp via density. For example, 270 px at density 3 is
                        // 90dp, so with a 120dp inset the column sits 30dp down; if the header is
                        // taller than the inset, the offset goes negative and the column moves up.
                        headerHeightPxState.value.toDp()
                    },
                )
                .align(Alignment.TopCenter),
            horizontalAlignment = Alignment.Start,
        ) {
            // onGloballyPositioned comes before the padding modifiers, so the height stored in
            // firstTabWidthState includes the keyline1 horizontal padding, the keyline1 bottom
            // padding and the content_spacing top padding. The value is rewritten on every layout
            // pass.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .onGloballyPositioned(
                        onGloballyPositioned = { coordinates -> firstTabWidthState.intValue = coordinates.size.height },
                    )
                    .padding(
                        horizontal = dimensionResource(R.dimen.keyline1),
                        vertical = 0.dp,
                    )
                    .padding(bottom = dimensionResource(R.dimen.keyline1))
                    .padding(top = dimensionResource(R.dimen.content_spacing)),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // The explicit Unspecified and null arguments defer to typography.displayMedium,
                // so only the bold weight, start alignment, single line and clipping override the
                // style.
                Text(
                    text = stringResource(R.string.social_tab_title),
                    color = Color.Unspecified,
                    fontSize = TextUnit.Unspecified,
                    fontStyle = null,
                    fontWeight = FontWeight.Companion.Bold,
                    fontFamily = null,
                    letterSpacing = TextUnit.Unspecified,
                    textDecoration = null,
                    textAlign = TextAlign.Companion.Start,
                    lineHeight = TextUnit.Unspecified,
                    overflow = TextOverflow.Companion.Clip,
                    softWrap = true,
                    maxLines = 1,
                    minLines = 1,
                    style = typography.displayMedium,
                )
                // The search button appears only when the pages list includes COMMUNITY, so a
                // leaderboard-only setup shows just the title.
                if (CommunityState.Page.COMMUNITY in communityState.pages) {
                    // The button is sized to keyline1_plus_8dp, and its icon content is built from
                    // iconColor.
                    IconButton(
                        // Opens the user search.
                        onClick = { communityViewModel.navigator.openSearchUsers(false) },
                        modifier = Modifier.size(dimensionResource(R.dimen.keyline1_plus_8dp)),
                            content = HomeCommunityScreenHomeCommunityScreenClosure7x2x1x3x2x2(iconColor),
                    )
                }
            }

            // With zero or one page no tabs are composed, and chipTabsWidthState keeps whatever
            // value it last held.
            if (communityState.pages.size > 1) {
                // Tab titles are mapped from communityState.pages in the same order, so a tab
                // index lines up with pages[index] in both callbacks. The PagerState given here is
                // the same object the HorizontalPager above uses. As with the row, the stored
                // height includes the 8dp bottom padding added after onGloballyPositioned.
                ChipTabs(
                    Modifier
                        .fillMaxWidth()
                        .onGloballyPositioned(
                            onGloballyPositioned = { coordinates -> chipTabsWidthState.intValue = coordinates.size.height },
                        )
                        .padding(
                            start = 0.dp,
                            top = 0.dp,
                            end = 0.dp,
                            bottom = 8.dp,
                        ),
                    ArrayList(communityState.pages.map { page: CommunityState.Page ->
                        stringResource(page.pageTitleResId)
                    }),
                    pagerState,
                    accentColor,
                    { index: Int ->
                        // A tab tap clears the community error, or scrolls the leaderboard
                        // header back in.
                        when (communityState.pages[index]) {
                            // The when covers both Page values with no else branch, so adding a
                            // Page value requires a branch here.
                            CommunityState.Page.COMMUNITY -> communityViewModel.clearErrorState()
                            // The leaderboard state is read at tap time and copied, so only
                            // isScrolled changes and every other field keeps its current value.
                            CommunityState.Page.LEADERBOARD -> leaderboardViewModel.setState(
                                leaderboardViewModel.state.value.copy(isScrolled = false)
                            )
                        }
                    },
                    { index: Int ->
                        // Stores the selected tab and reports the switch.
                        scope.launch(
                            block = HomeCommunityScreenHomeCommunityScreenClosure7x2x1x3x6x1x1(
                                communityViewModel,
                                communityState,
                                index
                            )
                        )
                    },
                )
            }
        }

        // Reading the property once into a local means the null check and the value passed to
        // ConfirmationMessage refer to the same object.
        val confirmationMessage = communityState.confirmationMessage
        // A null message composes nothing, so the overlay only exists while the state carries a
        // message.
        if (confirmationMessage != null) {
            // The two bottom paddings stack, so the message sits keyline2 plus keyline1Minus4Dp
            // above the bottom edge of the outer Box, centred horizontally across its full width.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .padding(
                        start = 0.dp,
                        top = 0.dp,
                        end = 0.dp,
                        bottom = keyline2(),
                    )
                    .padding(
                        start = 0.dp,
                        top = 0.dp,
                        end = 0.dp,
                        bottom = keyline1Minus4Dp(),
                    ),
            ) {
                // The dismiss lambda calls communityViewModel.showErrorMessage with null. The
                // overlay is removed only when a later communityState arrives with a null
                // confirmationMessage.
                ConfirmationMessage(
                    confirmationMessage,
                    { communityViewModel.showErrorMessage(null) },
                )
            }
        }
    }
}
