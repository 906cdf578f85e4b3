/*
 * Renders a habit's detail screen in Compose. It has a collapsing toolbar with the habit header
 * and progress controls. Below it is a scrolling body with the streak summary, a week calendar and
 * content chosen by habit type. Habit data comes from one state value read from the view model,
 * and user actions go back to view model methods; suspending ones are launched in a coroutine
 * scope remembered by the screen. That scope and the modal sheet state are handed to
 * DisplayBottomSheet, which picks a day sheet or a streak info sheet from state flags, while the
 * other composables only draw values and report clicks through lambdas.
 */
package velrato.android.features.habits.presentation.screen.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import coil.compose.rememberAsyncImagePainter
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.compose.calendar.ComposeCalendar
import velrato.android.compose.collapsingscaffold.CollapsingToolbarScaffold
import velrato.android.compose.collapsingscaffold.rememberCollapsingToolbarScaffoldState
import velrato.android.compose.extensions.keyline1
import velrato.android.compose.extensions.keyline1Plus8Dp
import velrato.android.compose.theme.typography
import velrato.android.features.habits.domain.model.habit.HabitType
import velrato.android.features.habits.presentation.screen.detail.HabitDetailState.BottomSheetState
import velrato.android.features.habits.presentation.screen.settings.detail.model.HabitSettingsDetailInteractor
import velrato.android.features.habits.presentation.screen.settings.overview.model.HabitSettingsInteractor
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Connects the view model to the scaffold. Both the toolbar and the body dereference state.habit
 * with !!, so a habit must already be present in the state when this screen first composes.
 */
@Composable
fun HabitDetailScreen(
    viewModel: HabitDetailViewModel,
    dateFormatter: DateFormatter,
    habitSettingsInteractor: HabitSettingsInteractor,
    habitSettingsDetailInteractor: HabitSettingsDetailInteractor,
    accentColor: AccentColor
) {

    // Remembered here so the body's scroll position is kept across recompositions instead of being
    // reset each time the state changes.
    val verticalScrollState = rememberScrollState()
    // Read once per composition and passed down, so the toolbar, calendar, streak header and
    // sheets all draw from the same state value.
    val state = viewModel.subscribeToState()
    val toolbarState = rememberCollapsingToolbarScaffoldState()
    // Bound to this composition, so coroutines launched from callbacks here and in
    // DisplayBottomSheet are cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()
    // skipPartiallyExpanded = true makes the sheet open straight to fully expanded, with no
    // half-open stop in between.
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // The same toolbarState goes to the scaffold and to HabitCollapsibleToolbar, so both use one
    // collapse state; the toolbar is pinned so it stays in place while the scaffold collapses.
    CollapsingToolbarScaffold(
        modifier = Modifier
            .background(Color.White)
            .fillMaxSize(),
        state = toolbarState,
        toolbar = {
            HabitCollapsibleToolbar(
                modifier = Modifier.pin(),
                habit = state.habit!!,
                week = state.habitWeek,
                scaffoldState = toolbarState,
                onHeaderActionClicked = { action -> viewModel.onHeaderActionClicked(action) },
                habitSettingsInteractor = habitSettingsInteractor,
                dailyGoalProgress = state.habit!!.dailyGoal,
                // Plus and minus log one unit more or less of the habit's body metric.
                onIncreaseAction = { step -> scope.launch { viewModel.updateBodyMetricValue(step > 0) } },
                onOpenTimerAction = null,
            )
        },
        body = {
            DisplayBottomSheet(
                bottomSheetState = bottomSheetState,
                scope = scope,
                state = state,
                accentColor = accentColor,
                habitSettingsDetailInteractor = habitSettingsDetailInteractor,
                dateFormatter = dateFormatter,
                viewModel = viewModel
            )

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(verticalScrollState)
                    .navigationBarsPadding(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The streak header comes first in the scrolling column; its info icon only asks
                // the view model to navigate, and the sheet then appears through
                // DisplayBottomSheet once the state says so.
                HabitStreakHeader(
                    state = state,
                    accentColor = accentColor,
                    onInfoIconClicked = { viewModel.navigateToStreakInfo() }
                )

                // Taken once for the calendar header colour and for the habit-type branch below.
                val habit = state.habit!!

                // Paging forward and paging back both call the same suspending updateCalendarWeeks
                // with the loaded week's start timestamp, launched in the screen scope. A day tap
                // calls selectCenterDay with no arguments.
                ComposeCalendar(
                    loadedDates = state.visibleDates,
                    calendarWeekStates = state.calendarWeekStates,
                    currentDate = state.selectedMonth,
                    onNextDateLoaded = { weekStartTimestamp ->
                        scope.launch { viewModel.updateCalendarWeeks(weekStartTimestamp) }
                    },
                    onDayClicked = {
                        viewModel.selectCenterDay()
                    },
                    onPreviousDateLoaded = { weekStartTimestamp ->
                        scope.launch { viewModel.updateCalendarWeeks(weekStartTimestamp) }
                    },
                    dateFormatter = dateFormatter,
                    headerColor = colorResource(id = habit.habitType.colorResId),
                )

                // STEPS shows either the connected-source card or the promotion card, ADL embeds a
                // classic Android view, and any other type adds nothing below the calendar.
                when (habit.habitType) {
                    HabitType.STEPS -> {
                        // Copied to a local val so the null check below can smart-cast it to
                        // non-null for the property reads.
                        val activeConnection = state.activeConnection
                        // Both conditions are needed: if a connection exists but
                        // isActivityCalendarEnabled is false, the promotion card is shown instead.
                        if (state.isActivityCalendarEnabled && activeConnection != null) {
                            ActiveConnectionCard(
                                name = activeConnection.connectionName,
                                iconRes = activeConnection.iconRes,
                                onCardClicked = {
                                    viewModel.openActiveConnection()
                                }
                            )
                        } else {
                            HealthConnectPromotionCard(
                                onCardClicked = {
                                    viewModel.openHealthConnect()
                                }
                            )
                        }
                    }

                    HabitType.ADL -> {
                        // The factory runs once to create the view. Because update is empty, later
                        // state changes never reach the view after it is created.
                        AndroidView(
                            factory = { context ->
                                ActivityFactoryView(context)
                            },
                            modifier = Modifier
                                .fillMaxWidth(),
                            update = {}
                        )
                    }

                    else -> {
                        // No additional content for other habit types
                    }
                }
            }
        }
    )
}

/**
 * Composes nothing unless isBottomSheetVisible is true; bottomSheetState then selects the sheet.
 * Both sheets report dismissal through hideBottomSheet.
 */
@Composable
fun DisplayBottomSheet(
    bottomSheetState: SheetState,
    scope: CoroutineScope,
    state: HabitDetailState,
    accentColor: AccentColor,
    habitSettingsDetailInteractor: HabitSettingsDetailInteractor,
    dateFormatter: DateFormatter,
    viewModel: HabitDetailViewModel
) {
    if (state.isBottomSheetVisible) {
        when (state.bottomSheetState) {
            BottomSheetState.CALENDAR_DAY -> {
                val selectedDay = state.selectedHabitDay
                val modifiedHabitWeek = state.habitWeek
                // The habit attached to habitWeek is preferred; the lookup over state.habits is
                // only used when it is null.
                val calendarHabit = modifiedHabitWeek?.habit
                // Falls back to the habit of the week that contains the selected day
                val resolvedHabit = calendarHabit ?: state.habits.firstOrNull { week ->
                    week.days.contains(selectedDay)
                }?.habit

                // True only when a habit was resolved and its type names a connected body metric
                // type; a null habit counts as no metric.
                val hasMetric = resolvedHabit != null && resolvedHabit.habitType.connectedBodyMetricType != null

                // Chooses the button label. For example, a metric habit whose selected day has
                // value 3f gives edit_value; a value of 0f or a null day gives log_value; a habit
                // without a metric gives open_calendar.
                val buttonText = if (hasMetric) {
                    if ((selectedDay?.value ?: 0f) > 0f) {
                        R.string.edit_value
                    } else {
                        R.string.log_value
                    }
                } else {
                    R.string.open_calendar
                }

                // buttonsEnabled is the inverse of hasMetric. The action button launches the hide
                // animation and calls selectCenterDay right away, without waiting for the sheet to
                // finish closing.
                HabitDayBottomSheetState(
                    sheetState = bottomSheetState,
                    day = state.selectedHabitDay,
                    habit = resolvedHabit,
                    timestamp = state.selectedHabitDayTimestamp,
                    accentColor = Color(accentColor.resolveColor()),
                    dateFormatter = dateFormatter,
                    habitSettingsDetailInteractor = habitSettingsDetailInteractor,
                    bottomSheetCompleteButtonVisibility = buttonText,
                    buttonsEnabled = !hasMetric,
                    onActionButtonClicked = {
                        scope.launch { bottomSheetState.hide() }
                        viewModel.selectCenterDay()
                    },
                    onDismissRequest = {
                        viewModel.hideBottomSheet()
                    }
                )
            }

            // Shows the longest streak only. If streakData is missing, the level becomes 0 and
            // both start and end times become 0L.
            BottomSheetState.STREAK_INFO -> {
                HabitStreakInfoBottomSheet(
                    sheetState = bottomSheetState,
                    isDaily = state.habit!!.isDailyHabit,
                    dateFormatter = dateFormatter,
                    level = state.streakData?.longestStreak ?: 0,
                    startTime = state.streakData?.longestStreakStart ?: 0L,
                    endTime = state.streakData?.longestStreakEnd ?: 0L,
                    scope = scope,
                    onDismissRequest = {
                        viewModel.hideBottomSheet()
                    }
                )
            }

            else -> {
                // No action for unspecified cases
            }
        }
    }
}

/**
 * Two columns of equal weight share the row width, and the info button takes only its own size at
 * the end.
 */
@Composable
fun HabitStreakHeader(
    state: HabitDetailState,
    accentColor: AccentColor,
    onInfoIconClicked: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = keyline1())
            .padding(horizontal = keyline1()),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            modifier = Modifier
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A streak above zero is shown as its number after the fixed prefix; zero or missing
            // streak data shows "-". For example, 5 renders as the prefix plus "5".
            val currentStreak = state.streakData?.currentStreak ?: 0
            Text(
                text = "\uD83D\uDD25 " + (if (currentStreak > 0) currentStreak.toString() else "-"),
                textAlign = TextAlign.Center,
                style = typography.displaySmall.copy(
                    fontWeight = FontWeight.Bold
                )
            )
            Text(
                text = stringResource(id = R.string.current_streak),
                color = colorResource(id = R.color.fg_text_secondary),
                textAlign = TextAlign.Start,
                style = typography.bodySmall
            )
        }

        Column(
            modifier = Modifier
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Same zero-to-dash rule as the current streak, but without the prefix.
            val longestStreak = state.streakData?.longestStreak ?: 0
            Text(
                text = if (longestStreak > 0) longestStreak.toString() else "-",
                textAlign = TextAlign.Center,
                style = typography.displaySmall.copy(
                    fontWeight = FontWeight.Bold
                )
            )
            Text(
                text = stringResource(id = R.string.longest_streak),
                color = colorResource(id = R.color.fg_text_secondary),
                textAlign = TextAlign.Start,
                style = typography.bodySmall
            )
        }

        // Setting the minimum interactive size to Dp.Unspecified removes Material's enforced
        // minimum touch target, so the icon button takes only the size of its content and does not
        // push the row taller.
        CompositionLocalProvider(
            LocalMinimumInteractiveComponentSize provides Dp.Unspecified,
        ) {
            // The button's content is supplied by HabitDetailScreenHabitStreakHeaderClosure, built
            // from the accent color.
            IconButton(
                onClick = onInfoIconClicked,
                content = HabitDetailScreenHabitStreakHeaderClosure(accentColor)
            )
        }
    }

}

/**
 * Shows the connected data source's icon and name. clickable is applied before padding, so the
 * whole padded row, not just its content, responds to taps.
 */
@Composable
fun ActiveConnectionCard(
    name: String,
    iconRes: Int,
    onCardClicked: () -> Unit
) {
    Card(
        modifier = Modifier
            .padding(horizontal = keyline1())
            .padding(vertical = keyline1Plus8Dp()),
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.items_corner_radius)),
        elevation = CardDefaults.cardElevation(defaultElevation = dimensionResource(id = R.dimen.card_elevation)),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    onClick = onCardClicked
                )
                .padding(keyline1()),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The resource id is passed to Coil's async painter, which loads the drawable instead
            // of going through painterResource.
            Image(
                painter = rememberAsyncImagePainter(iconRes),
                contentDescription = "connection_name",
                modifier = Modifier.size(48.dp)
            )

            // weight(1f) lets the name fill the remaining space, which pushes the check mark to
            // the trailing edge.
            Text(
                text = name,
                modifier = Modifier
                    .padding(start = keyline1())
                    .weight(1f),
                style = typography.bodyLarge.copy(
                    fontWeight = FontWeight.Bold
                ),
            )

            // A fixed 16dp icon tinted with the green colour resource, drawn for every connection
            // the card shows.
            Icon(
                painter = painterResource(R.drawable.ic_check_mark),
                contentDescription = "check_mark",
                modifier = Modifier
                    .padding(start = keyline1())
                    .size(16.dp),
                tint = colorResource(R.color.green),
            )
        }
    }
}

/**
 * Flat card with a secondary background and zero elevation. The whole column is clickable and
 * forwards taps to onCardClicked.
 */
@Composable
fun HealthConnectPromotionCard(
    onCardClicked: () -> Unit
) {
    Card(
        modifier = Modifier
            .padding(horizontal = keyline1())
            .padding(vertical = keyline1Plus8Dp()),
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.items_corner_radius)),
        colors = CardDefaults.cardColors(
            containerColor = colorResource(id = R.color.bg_screen_secondary)
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    onClick = onCardClicked
                )
                .padding(keyline1()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Loaded through Coil like the connection icon, with 20dp of top spacing inside the
            // card's own padding.
            Image(
                painter = rememberAsyncImagePainter(R.drawable.ic_health_connect),
                contentDescription = "health connect",
                modifier = Modifier
                    .padding(top = 20.dp)
                    .size(92.dp)
            )

            // Fills the width so the centred text wraps evenly under the image; the vertical
            // padding separates it from the image and from the card edge.
            Text(
                text = stringResource(R.string.health_connect_promotion_subtitle),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 20.dp),
                color = colorResource(id = R.color.fg_text_secondary),
                textAlign = TextAlign.Center,
                style = typography.bodyMedium
            )
        }
    }
}
