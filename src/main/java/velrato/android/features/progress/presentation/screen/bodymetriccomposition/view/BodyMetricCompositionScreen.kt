/*
 * Draws a body-composition screen in Jetpack Compose. It has a top bar whose back button finishes
 * the hosting activity, an optional bottom bar for a selected coach client, a row of metric tabs
 * and a content area. The selected tab, a value-view flag and a loading flag are remembered
 * locally, and everything else comes from the view model's state. The pager's current page drives
 * the value-view flag. The tab, flag, pager state and coroutine scope all go to
 * BodyMetricCompositionContent, which builds the content inside a constraints box. The tab row
 * scrolls to whichever tab is current, and each value card renders one labelled figure.
 */
package velrato.android.features.progress.presentation.screen.bodymetriccomposition.view

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.compose.components.SelectedCoachClientBar
import velrato.android.compose.extensions.accentColor
import velrato.android.compose.extensions.contentSpacing
import velrato.android.compose.extensions.keyline1
import velrato.android.compose.extensions.keyline1Minus4Dp
import velrato.android.compose.extensions.labelSpacing
import velrato.android.compose.theme.typography
import velrato.android.compose.topbar.VgTopAppBar
import velrato.android.features.progress.presentation.screen.bodymetriccomposition.BodyMetricCompositionActivity
import velrato.android.features.progress.presentation.screen.bodymetriccomposition.BodyMetricCompositionActivity.Companion.BodyMetricTab
import velrato.android.features.progress.presentation.screen.bodymetriccomposition.model.BodyMetricCompositionViewModel
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.flow.collectLatest

@Composable
internal fun BodyMetricCompositionScreen(
    viewModel: BodyMetricCompositionViewModel,
    imageLoader: ImageLoader
) {
    // Starts on the first BodyMetricTab entry; the same MutableState goes to both the tab row and
    // the content, so a change made through either is seen by the other.
    val currentTab = remember { mutableStateOf(BodyMetricTab.entries.first()) }
    // Written only by the pager collector below: page 0 gives false, any later page gives true.
    val isValueView = remember { mutableStateOf(false) }
    val state = viewModel.subscribeToState()
    // The as? cast yields null when the composition's context is not a
    // BodyMetricCompositionActivity, and the back handler then does nothing.
    val activity = LocalContext.current as? BodyMetricCompositionActivity
    // One page per BodyMetricTab entry: three entries give pages 0 to 2, however many tabs
    // state.bodyMetricTabs lists.
    val pagerState = rememberPagerState(initialPage = 0, pageCount = { BodyMetricTab.entries.size })
    val coroutineScope = rememberCoroutineScope()
    val isDataLoading = remember { mutableStateOf(false) }
    val isDarkMode = isSystemInDarkTheme()

    // Keyed on the remembered MutableState object rather than its value, so it runs when first
    // composed and marks data as loading.
    LaunchedEffect(currentTab) {
        isDataLoading.value = true
    }

    LaunchedEffect(pagerState) {
        // collectLatest receives each new current page, so page 2 sets isValueView to true and
        // returning to page 0 sets it back to false.
        snapshotFlow { pagerState.currentPage }.collectLatest { currentPage ->
            isValueView.value = currentPage > 0
        }
    }
    // The modifier background and the container colour use the same screen colour, so no other
    // colour shows behind the bars.
    Scaffold(
        modifier = Modifier
            .statusBarsPadding()
            .background(colorResource(id = R.color.bg_screen_primary)),
        topBar = {
            VgTopAppBar(
                title = stringResource(id = R.string.body_composition_tab),
                onBackNavigationButtonClicked = {
                    activity?.finish()
                }
            )
        },
        bottomBar = {
            if (state.isCoachClientSelected) {
                // Shown only when the state says a coach client is selected, with that client's
                // name, picture and pro flag.
                SelectedCoachClientBar(
                    name = state.coachClientName,
                    imageUrl = state.coachClientPicture,
                    isPro = state.isCoachClientPro,
                    imageLoader = imageLoader,
                ) {
                    // A tap on the client bar is passed to the view model.
                    viewModel.onCoachClientClicked()
                }
            }
        },
        containerColor = colorResource(id = R.color.bg_screen_primary)
    ){ padding ->
        HorizontalPager(
            state = pagerState,
        ){
        }
        // The scaffold padding keeps this column clear of the top bar and the optional bottom bar.
        Column(
            modifier = Modifier
                .padding(padding)
                .background(colorResource(id = R.color.bg_screen_primary)),
        ) {
            // The tab row is left out when the state offers one tab or none.
            if (state.bodyMetricTabs.size > 1)
                BodyMetricTabs(currentTab, accentColor(), state.bodyMetricTabs)

            // BoxWithConstraints exposes the space left below the tabs to the content builder
            // through its scope.
            BoxWithConstraints (
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = contentSpacing()),
            ) {
                // BodyMetricCompositionContent returns a function that is invoked at once with
                // this BoxWithConstraintsScope; the !! requires the screen to be hosted in a
                // BodyMetricCompositionActivity and throws NullPointerException otherwise.
                BodyMetricCompositionContent(currentTab, activity!!, isValueView, state, state.userGender, isDarkMode, viewModel, pagerState, coroutineScope)(this)
            }
        }
    }
}

/**
 * Horizontal, scrollable row of metric tabs that reads and writes the shared selected-tab state
 * and keeps the selected tab scrolled into view.
 */
@Composable
fun BodyMetricTabs(
    currentTab: MutableState<BodyMetricTab>,
    selectedColor: Color,
    bodyMetricTabs: List<BodyMetricTab>
) {
    val tabsRowState = rememberLazyListState()

    // Re-runs whenever the selected tab value changes and jumps the row to that tab's position in
    // bodyMetricTabs, so a selection made elsewhere is brought into view.
    LaunchedEffect(currentTab.value) {
        tabsRowState.scrollToItem(bodyMetricTabs.indexOf(currentTab.value))
    }

    LazyRow(
        state = tabsRowState,
        // The builder lays out one tab per entry of bodyMetricTabs.
        content = BodyMetricTabsRowBuilder(bodyMetricTabs, currentTab, selectedColor)
    )
}

/**
 * Card showing a coloured bold label over a large value with an optional subtitle; pro cards swap
 * the value for a pro badge.
 */
@Composable
fun BodyMetricValueCard(
    modifier: Modifier,
    label: String,
    value: String,
    subtitle: String?,
    isPro: Boolean,
    color: Color,
    isHighlighted: Boolean = false,
    onClick: (() -> Unit)?
) {
    // A highlighted card gets a 1 dp border in the label colour, and any other card gets none.
    val dynamicBorderStyle = if (isHighlighted) BorderStroke(1.dp, color) else null
    // The card is always clickable; with a null onClick a tap still registers but does nothing.
    Card(
        modifier = modifier
            .clickable(onClick = { onClick?.invoke() }),
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.items_corner_radius)),
        colors = CardDefaults.cardColors(
            containerColor = colorResource(id = R.color.bg_primary_light_secondary_dark),
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = dimensionResource(id = R.dimen.card_elevation)
        ),
        border = dynamicBorderStyle
    ) {
        Column (modifier = Modifier.padding(all = keyline1())) {
            Row {
                Text(
                    text = label,
                    color = color,
                    fontWeight = FontWeight.Bold,
                    style = typography.bodySmall,
                )
            }
            Row {
                // When isPro is true, the badge takes the place of both value and subtitle, so
                // neither is drawn.
                if (isPro)
                    Image(
                        painter = painterResource(id = R.drawable.ic_pro_label_no_spacing),
                        contentDescription = stringResource(id = R.string.pro),
                        modifier = Modifier
                            .padding(top = keyline1Minus4Dp())
                            .align(Alignment.CenterVertically)
                    )
                else
                    Row {
                        Text(
                            text = value,
                            modifier = Modifier.align(Alignment.Bottom),
                            color = colorResource(id = R.color.fg_text_primary),
                            fontWeight = FontWeight.Bold,
                            style = typography.displaySmall,
                        )
                        // The subtitle is drawn only when non-null, bottom-aligned next to the
                        // value and nudged 2 dp up from the baseline edge.
                        subtitle?.let {
                            Text(
                                text = it,
                                modifier = Modifier
                                    .align(Alignment.Bottom)
                                    .padding(start = labelSpacing(), bottom = 2.dp),
                                color = colorResource(id = R.color.fg_text_secondary),
                                fontWeight = FontWeight.Bold,
                                style = typography.bodyLarge,
                            )
                        }
                    }
            }
        }
    }
}
