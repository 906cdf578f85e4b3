/*
 * Builds the habit library screen: a top bar, an optional filter bar, a three-column grid of habit
 * cards and a modal sheet for choosing a filter. All content comes from the state returned by
 * viewModel.subscribeToState(), and clicks go back to the view model through onUserInteraction or
 * closeHabitFilterBottomSheet. The grid's scroll position feeds a flag that sets the filter bar's
 * shadow. The sheet appears only when the state asks for the filter sheet and filter options
 * exist. Picking an option hides the sheet and sends the choice to the view model, with null
 * meaning the choice was cleared.
 */
package velrato.android.features.habits.presentation.screen.library

import android.app.Activity
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.Surface
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import velrato.android.common.domain.branding.AccentColor
import velrato.android.compose.bottomsheet.SingleChoiceBottomSheetContent
import velrato.android.compose.extensions.contentSpacing
import velrato.android.compose.topbar.VgTopAppBar
import velrato.android.features.habits.domain.model.habit.Habit
import velrato.android.features.habits.domain.model.habit.HabitFilterType
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HabitLibraryScreen(
    viewModel: HabitLibraryViewModel,
    accentColor: AccentColor,
) {
    // The hosting context must be a HabitLibraryActivity or this cast throws a ClassCastException;
    // the activity is used for back navigation and is passed on to each card.
    val activity =
        LocalContext.current as HabitLibraryActivity
    val state = viewModel.subscribeToState()
    val gridState = rememberLazyGridState()
    // Despite its name, this flag is set by the scroll collector and read only for the filter
    // bar's elevation; whether the sheet is shown comes from the state instead.
    val showSheet = remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()
    // With partial expansion skipped, the sheet is either fully open or hidden, so hide() in the
    // pick handler closes it in one step.
    val bottomSheetState =
        rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Keyed on gridState, so collection restarts only if the grid state object changes;
    // snapshotFlow emits only when the index actually differs from the last value.
    LaunchedEffect(gridState) {
        // Each change of the first visible row is handed to the collector along with showSheet,
        // which drives the filter bar's shadow below: the bar is lifted once the grid is scrolled.
        snapshotFlow { gridState.firstVisibleItemIndex }
            .collect(HabitLibraryScreenScrolledCollector(showSheet))
    }

    Scaffold(
        modifier = Modifier.statusBarsPadding(),
        containerColor = colorResource(id = R.color.bg_screen_primary),
        topBar = {
            VgTopAppBar(
                title = stringResource(id = R.string.goals_library),
                iconRes = R.drawable.ic_arrow_back_black_24dp,
                onBackNavigationButtonClicked = activity::finish
            )
        }
    ) { paddingValues ->
        DisplayBottomSheet(
            state,
            viewModel,
            bottomSheetState,
            accentColor,
            coroutineScope
        )

        val habits = state.habits

        Column(
            modifier = Modifier.padding(paddingValues)
        ) {
            // The bar appears whenever options exist, even if the list is empty, and is left out
            // entirely while they are null.
            if (state.filterOptions != null) {
                // With no filter type selected, the label falls back to the "all" string.
                val filterName = state.habitFilterType?.let {
                    stringResource(id = it.nameResId)
                } ?: stringResource(id = R.string.plan_goal_0_all)

                // Lift the filter bar above the grid while the flag is set
                val elevation = if (showSheet.value) 4.dp else 0.dp

                // zIndex 1 draws this surface above the grid, so its shadow falls over the cards
                // instead of being covered by them.
                Surface(
                    modifier = Modifier.zIndex(1f),
                    shadowElevation = elevation,
                    content = {
                        HabitLibraryScreenFilterHeader(
                        filterName,
                        accentColor,
                        state,
                        viewModel
                    )() }
                )
            }

            // Lazy grid keys must be unique, so two habits with the same typeTechnicalValue would
            // make the grid throw.
            LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                modifier = Modifier.padding(horizontal = contentSpacing),
                state = gridState,
                content = {
                    items(
                        items = habits,
                        key = { it.typeTechnicalValue }
                    ) { habit ->
                        HabitCard(
                            modifier = Modifier.fillMaxWidth(),
                            habit = habit,
                            activity = activity,
                            onCardClicked = {
                                viewModel.onUserInteraction(
                                    HabitLibraryUserInteraction
                                        .OnHabitClicked(
                                            habit.typeTechnicalValue
                                        )
                                )
                            }
                        )
                    }
                }
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DisplayBottomSheet(
    state: HabitLibraryState,
    viewModel: HabitLibraryViewModel,
    bottomSheetState: SheetState,
    accentColor: AccentColor,
    scope: CoroutineScope
) {
    // Both the visibility flag and the filter sheet kind must match; any other sheet kind renders
    // nothing here.
    if (state.isBottomSheetVisible &&
        state.bottomSheetState ==
        HabitLibraryState.BottomSheetState.HABIT_FILTER) {
        // Null options render no sheet even when the state asks for one.
        state.filterOptions?.let {
            HabitFilterBottomSheet(
                options = it,
                selectedFilterType = state.habitFilterType,
                bottomSheetState = bottomSheetState,
                accentColor = accentColor,
                onDismissRequest = viewModel::closeHabitFilterBottomSheet,
                onFilterPicked = { filterType ->
                    scope.launch {
                        // The hide animation runs in its own coroutine, so the selection below is
                        // sent at once without waiting for the sheet to finish closing.
                        bottomSheetState.hide()
                    }

                    viewModel.onUserInteraction(
                        HabitLibraryUserInteraction.OnHabitFilterOptionSelected(
                            filterType
                        )
                    )
                }
            )
        }
    }
}

@Composable
fun HabitCard(
    modifier: Modifier?,
    habit: Habit,
    activity: Activity,
    onCardClicked: (Habit) -> Unit
) {
    // This flag picks the card style: open-ended habits get an elevation equal to contentSpacing
    // and no border, while others are flat with a 1dp grey border.
    val isOpenEnded = habit.isOpenEnded()

    Card(
        modifier = Modifier
            .padding(contentSpacing)
            .fillMaxWidth(),
        elevation = CardDefaults.cardElevation(
            defaultElevation = if (isOpenEnded) {
                contentSpacing
            } else {
                0.dp
            }
        ),
        shape = RoundedCornerShape(
            dimensionResource(id = R.dimen.items_corner_radius)
        ),
        colors = CardDefaults.cardColors(
            containerColor =
                colorResource(id = R.color.bg_screen_primary)
        ),
        border = if (!isOpenEnded) {
            BorderStroke(
                width = 1.dp,
                color = colorResource(id = R.color.divider_grey)
            )
        } else {
            null
        },
        content = HabitLibraryScreenHabitCardClosure(onCardClicked, habit, isOpenEnded, activity)
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HabitFilterBottomSheet(
    options: List<HabitFilterType>,
    selectedFilterType: HabitFilterType?,
    bottomSheetState: SheetState,
    accentColor: AccentColor,
    onDismissRequest: () -> Unit,
    onFilterPicked: (HabitFilterType?) -> Unit
) {
    // Names keep the order of options, so an index from the sheet maps straight back to
    // options[index].
    val optionNames = ArrayList(options.map { stringResource(id = it.nameResId) })
    // Null when nothing is selected; indexOf gives -1 if the selected type is missing from
    // options.
    val selectedIndex = selectedFilterType?.let { options.indexOf(it) }

    // Clearing reports null to the picker callback, and choosing an item reports the
    // HabitFilterType at that index.
    SingleChoiceBottomSheetContent(
        bottomSheetState,
        R.string.filter_category,
        optionNames,
        selectedIndex = selectedIndex,
        clearColor = Color(accentColor.resolveColor()),
        onClear = { onFilterPicked(null) },
        onDismiss = { onDismissRequest() },
        onItemClicked = { index -> onFilterPicked(options[index]) }
    )
}
