/*
 * Renders the fitpoints leaderboard tab as a lazy list whose content comes from a remembered
 * LeaderboardListBuilder. Three effects drive the list: one runs the page-load block once, one
 * checks scrolling to load further pages, and one reacts to the scrolled flag. LeaderboardTab
 * shares the LeaderboardState, the LazyListState, the coroutine scope and one Mutex between the
 * builder and those effects. LeaderboardItem draws one ranked row. InitialLoader and
 * LeaderboardLocked are the standalone loading and locked views.
 */
package velrato.android.features.fitpoints.presentation.screen.leaderboard

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.compose.emptystate.EmptyState
import velrato.android.compose.extensions.keyline1
import velrato.android.compose.loader.BrandAwareLoader
import velrato.android.compose.theme.typography
import velrato.android.features.fitpoints.domain.model.LeaderboardEntry
import velrato.android.features.fitpoints.presentation.screen.leaderboard.model.LeaderboardState
import velrato.android.features.fitpoints.presentation.screen.leaderboard.model.LeaderboardViewModel
import velrato.android.virtuagym.pro.huxsport.R

import java.text.NumberFormat
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

@Composable
fun LeaderboardTab(
    leaderboardViewModel: LeaderboardViewModel,
    leaderboardState: LeaderboardState,
    listState: LazyListState,
    scope: CoroutineScope,
    imageLoader: ImageLoader,
    loaderColor: Color,
    highlightColor: Color,
    ondropdownClick: () -> Unit,
    onUserProfileClicked: (LeaderboardEntry) -> Unit,
    onPageLoad: () -> Unit,
    onHowToEarnFitpointsClicked: () -> Unit,
) {
    // One Mutex is kept across recompositions, so the paging effect below serialises its loads
    // between passes.
    val mutex = remember { Mutex() }
    // Keyed on Unit, so this block runs once when the tab enters composition and is not restarted
    // by later recompositions.
    LaunchedEffect(Unit, block = LeaderboardTabPageLoadEffect(onPageLoad))
    
    // A new builder is made only when one of these keys changes. A new LeaderboardState therefore
    // gives the list fresh content, while an unchanged state reuses the same builder. listState
    // and onPageLoad are not keys because the builder does not take them.
    val builder =
        remember(
            leaderboardState,
            leaderboardViewModel,
            onUserProfileClicked,
            highlightColor,
            ondropdownClick,
            onHowToEarnFitpointsClicked,
            imageLoader,
            loaderColor,
            scope,
        ) {
            LeaderboardListBuilder(
                leaderboardState,
                leaderboardViewModel,
                highlightColor,
                ondropdownClick,
                onHowToEarnFitpointsClicked,
                imageLoader,
                onUserProfileClicked,
                loaderColor,
                scope,
            )
        }
    // Only the height is filled. The width comes from the parent and from what each item sets for
    // itself.
    LazyColumn(
        state = listState,
        modifier =
            Modifier
                .fillMaxHeight(),
        content = builder,
    )

    // This effect is cancelled and restarted whenever the list state, the entry list or the
    // next-page loading flag changes. The paging check therefore runs again after each page
    // arrives or loading finishes, and the shared Mutex keeps those runs from overlapping.
    LaunchedEffect(
        listState,
        leaderboardState.allLoaderboardEntries,
        leaderboardState.isLoadingNextPage,
        block = LeaderboardTabScrollPagingEffect(listState, leaderboardState, scope, mutex, leaderboardViewModel),
    )

    // This effect restarts each time isScrolled changes value, in either direction. Other state
    // changes do not restart it.
    LaunchedEffect(
        leaderboardState.isScrolled,
        block = LeaderboardTabScrollToTopEffect(leaderboardState, listState, leaderboardViewModel),
    )
}

/**
 * Centres the brand loader in a full-width box with a fixed 150 dp gap above and keyline1 padding
 * below, keeping it clear of content at the top of the list.
 */
@Composable
fun InitialLoader(loaderColor: Color) {
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(top = 150.dp, bottom = dimensionResource(R.dimen.keyline1)),
        contentAlignment = Alignment.Center,
    ) {
        BrandAwareLoader(Modifier.fillMaxSize(), loaderColor)
    }
}

/**
 * Draws one row with a 36 dp rank slot on the left and a clickable card beside it. The card's body
 * comes from a closure built from the entry and its formatted score. Highlighted rows get a tinted
 * card, no elevation and an accent-coloured rank.
 */
@Composable
fun LeaderboardItem(
    entry: LeaderboardEntry,
    imageLoader: ImageLoader,
    accentColor: Color,
    isHighlighted: Boolean,
    onUserClick: (LeaderboardEntry) -> Unit,
) {
    val rank = entry.rank
    // Single digit ranks are zero padded, ranks from 1000 on are shown in thousands.
    val rankText =
        when {
            // Worked values: rank 0 gives an empty label, 7 gives "07.", 42 gives "42." and 1500
            // gives "1K+", because integer division truncates.
            rank == 0 -> ""
            rank in 1 until 10 -> "0$rank."
            rank in 10 until 1000 -> "$rank."
            else -> "${rank / 1000}K+"
        }
    // The accent colour at 15% alpha tints the highlighted card. All other rows use a plain white
    // card.
    val cardColor = if (isHighlighted) accentColor.copy(alpha = 0.15f) else Color.White
    val rankColor = if (isHighlighted) accentColor else colorResource(R.color.fg_text_secondary)
    val elevation = if (isHighlighted) 0.dp else dimensionResource(R.dimen.card_elevation)
    // The score is grouped by the device's default locale, so 12345 becomes "12,345" under an
    // English US locale.
    val points = NumberFormat.getInstance(Locale.getDefault()).format(entry.totalScore)

    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(bottom = dimensionResource(R.dimen.content_spacing)),
    ) {
        // isLoading is compared to true, so a null value is treated like false and shows the rank
        // text.
        if (entry.isLoading == true) {
            // The loader sits in the same 36 dp slot as the rank but is drawn at half scale and
            // starts 8 dp from the edge.
            BrandAwareLoader(
                Modifier
                    .padding(start = 8.dp)
                    .width(36.dp)
                    .scale(0.5f)
                    .align(Alignment.CenterStart),
                accentColor,
            )
        } else {
            Text(
                text = rankText,
                modifier =
                    Modifier
                        .padding(start = 16.dp)
                        .width(36.dp)
                        .align(Alignment.CenterStart),
                color = rankColor,
                maxLines = 1,
                style = typography.bodyMedium,
            )
        }
        // The 52 dp start padding equals the rank slot's 16 dp padding plus its 36 dp width, so
        // the card begins where the rank label ends and never overlaps it.
        Card(
            onClick = { onUserClick(entry) },
            modifier =
                Modifier
                    .padding(start = 52.dp)
                    .fillMaxWidth()
                    .padding(end = keyline1()),
            shape = RoundedCornerShape(dimensionResource(R.dimen.items_corner_radius)),
            colors = CardDefaults.cardColors(containerColor = cardColor),
            elevation = CardDefaults.cardElevation(defaultElevation = elevation),
            content = LeaderboardTabLeaderboardItemClosure(imageLoader, entry, points),
        )
    }
}

/**
 * Shows a lock empty state with a join button, followed by a centred explanation in secondary
 * text. Pressing the button launches a coroutine in the passed scope that asks the view model to
 * set the leaderboard privacy setting to open.
 */
@Composable
fun LeaderboardLocked(
    accentColor: Color,
    buttonColor: Color,
    scope: CoroutineScope,
    leaderboardViewModel: LeaderboardViewModel,
) {
    Column {
        EmptyState(
            Modifier.padding(top = 32.dp),
            stringResource(R.string.leaderboard_empty_state_privacy_message),
            stringResource(R.string.leaderboard_empty_state_leaderboard_locked),
            R.drawable.ic_lock_toned,
            accentColor,
            false,
            true,
            true,
            R.string.join_leaderboard,
            buttonColor,
            { scope.launch { leaderboardViewModel.setLeaderboardPrivacySettingToOpen() } },
        )
        Text(
            text = stringResource(R.string.leaderboard_empty_state_leaderboard_locked_explenation),
            modifier =
                Modifier.padding(
                    start = dimensionResource(R.dimen.keyline_2_minus_16dp),
                    top = dimensionResource(R.dimen.keyline1),
                    end = dimensionResource(R.dimen.keyline_2_minus_16dp),
                ),
            color = colorResource(R.color.fg_text_secondary),
            textAlign = TextAlign.Center,
            style = typography.bodySmall,
        )
    }
}
