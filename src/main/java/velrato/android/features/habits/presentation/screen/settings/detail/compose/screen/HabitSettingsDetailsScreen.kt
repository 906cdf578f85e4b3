/*
 * Renders the goal settings screen for one habit and the bottom sheet that edits it, driven by
 * state from HabitSettingsDetailViewModel. Pending edits in that state (newGoal, newPreferredDays)
 * take precedence over the stored habit wherever a value is shown or used to seed a picker. Taps
 * and switch changes are passed to view model callbacks. Each sheet's confirmation launches a
 * closure in the screen's coroutine scope, which receives that sheet's state. While the state
 * reports saving, a loader replaces the form. Millilitre amounts are formatted as millilitres or
 * litres by toFormattedMlString.
 */
package velrato.android.features.habits.presentation.screen.settings.detail.compose.screen

import android.text.format.DateUtils
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.Language
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.extensions.formatDecimalTrimmed
import velrato.android.compose.bottomsheet.GridOption
import velrato.android.compose.bottomsheet.MultiChoiceBottomSheetContent
import velrato.android.compose.bottomsheet.NumberPickerBottomSheetContent
import velrato.android.compose.bottomsheet.SingleChoiceGridBottomSheet
import velrato.android.compose.extensions.contentSpacing
import velrato.android.compose.extensions.keyline1
import velrato.android.compose.extensions.labelSpacing
import velrato.android.compose.loader.BrandAwareLoader
import velrato.android.compose.theme.typography
import velrato.android.compose.topbar.VgTopAppBar
import velrato.android.features.habits.domain.db.habitstreak.models.HabitWaterUnit
import velrato.android.features.habits.domain.model.habit.Habit
import velrato.android.features.habits.domain.model.habit.HabitType
import velrato.android.features.habits.presentation.screen.settings.detail.compose.model.HabitSettingsDetailViewModel.BottomSheetType
import velrato.android.features.habits.presentation.screen.settings.detail.compose.model.HabitSettingsDetailState
import velrato.android.features.habits.presentation.screen.settings.detail.compose.model.HabitSettingsDetailViewModel
import velrato.android.features.habits.presentation.screen.settings.detail.model.HabitSettingsDetailItem
import velrato.android.features.habits.presentation.screen.settings.detail.view.HabitSettingsDetailActivity
import velrato.android.settings.models.SettingsOption
import velrato.android.settings.reusable_components.SettingsListCard
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.text.NumberFormat
import kotlin.math.ceil
import kotlin.math.roundToInt

/**
 * Both colour parameters are packed ARGB Long values and are turned into Compose colours with
 * Color(Long) at each use. detailItem supplies the habit, its advice and unit resources, and the
 * goal bounds and increment used by the goal picker.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HabitSettingsDetailsScreen(
    viewModel: HabitSettingsDetailViewModel,
    backgroundPrimary: Long,
    chartCallToActionColor: Long,
    detailItem: HabitSettingsDetailItem,
) {
    // Every branch below reads this state object, so a change emitted by the view model recomposes
    // the header, the option list and the bottom sheet together.
    val state = viewModel.subscribeToState()
    // The cast throws ClassCastException if the screen is hosted by any other activity. The typed
    // activity is needed for finishWithHabit on close and is passed to the save action.
    val activity = LocalActivity.current as HabitSettingsDetailActivity
    // One scroll state drives both the column scrolling and the top bar elevation, which turns on
    // as soon as the content is scrolled past zero.
    val scrollState = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()
    // With skipPartiallyExpanded the sheet opens straight to full height. The goal and water unit
    // sheets share this state, while the preferred days sheet remembers its own.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    Scaffold(
        modifier = Modifier.statusBarsPadding(),
        topBar = {
            VgTopAppBar(
                title = stringResource(R.string.goal_settings),
                iconRes = R.drawable.ic_close,
                elevated = scrollState.value > 0,
                actions =
                    { HabitSettingsDetailsScreenSaveAction(
                        state,
                        coroutineScope,
                        viewModel,
                        activity,
                        Color(chartCallToActionColor),
                    )(this) },
                onBackNavigationButtonClicked = {
                    viewModel.onCloseClickedButton()
                    activity.finishWithHabit()
                },
            )
        },
        containerColor = colorResource(R.color.bg_screen_primary),
    ) { paddingValues ->

        DisplayBottomSheet(
            sheetState,
            state,
            viewModel,
            detailItem.habit,
            detailItem,
            coroutineScope,
            chartCallToActionColor,
        )

        // The bottom sheet above is composed before this check, so it is still present while
        // saving. The loader fills the area with backgroundPrimary in place of the form.
        if (state.isSaving) {
            BrandAwareLoader(
                modifier = Modifier.fillMaxSize().background(Color(backgroundPrimary)),
                spinnerTint = null,
            )
        } else {
            // The content column scrolls with the shared scrollState, so the top bar elevation
            // follows how far it has been scrolled.
            Column(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .verticalScroll(scrollState)
                        .statusBarsPadding()
                        .navigationBarsPadding()
                        .padding(paddingValues),
            ) {
                // The header row holds the habit type name and the enable switch, vertically
                // centred against each other.
                Row(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = keyline1()),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // weight(1f) gives the title all width left over by the switch, which keeps
                    // the switch pinned at the end. maxLines = 1 keeps a long name to a single
                    // line.
                    Text(
                        modifier =
                            Modifier
                                .weight(1f)
                                .padding(start = labelSpacing()),
                        text = stringResource(detailItem.habit.habitType.nameResId),
                        style = typography.displaySmall,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Start,
                        maxLines = 1,
                    )
                    // The switch reflects state.isHabitEnabled, and changes go to the view model.
                    // The option list below is composed only while this flag is true.
                    Switch(
                        checked = state.isHabitEnabled,
                        colors =
                            SwitchDefaults.colors(
                                checkedThumbColor = Color.White,
                                checkedTrackColor = Color(chartCallToActionColor),
                            ),
                        onCheckedChange = viewModel::onHabitEnabled,
                    )
                }
                Row(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = keyline1())
                            .padding(top = keyline1()),
                ) {
                    // The summary text comes from the habit type, so every habit of the same type
                    // shows the same description.
                    Text(
                        text = stringResource(detailItem.habit.habitType.summaryResId),
                        textAlign = TextAlign.Start,
                        style = typography.bodyMedium,
                    )
                }
                // Required habits label their advice as coming from the World Health Organization.
                // All other habits use the general advice label, and a colon is appended in both
                // cases.
                val generalAdviceText =
                    if (detailItem.isRequired) {
                        "${stringResource(R.string.habit_world_health_organization_advises)}:"
                    } else {
                        "${stringResource(R.string.general_advice)}:"
                    }
                Row(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = keyline1())
                            .padding(top = labelSpacing()),
                ) {
                    // The label and the advice resource are joined with one space, for example
                    // "General advice: " followed by the advice text.
                    Text(
                        text = "$generalAdviceText ${stringResource(detailItem.adviceResId)}",
                        style = typography.bodySmall,
                        color = colorResource(R.color.fg_text_secondary),
                        textAlign = TextAlign.Start,
                    )
                }

                // Habit options are only shown while the habit is enabled
                if (state.isHabitEnabled) {
                    // Daily Goal Settings
                    val habitGoal = state.newGoal ?: detailItem.habit.dailyGoal
                    // Exactly 1 uses quantity 1; other goals rounding to 1 use quantity 0
                    val unitName =
                        pluralStringResource(
                            detailItem.unitPluralResId,
                            when {
                                // A goal of 1.0 is the only value that selects the singular
                                // quantity.
                                habitGoal == 1.0f -> 1
                                // Other values round normally, so 2.5 gives quantity 3. Values
                                // from 0.5 up to just below 1.5, such as 0.6 or 1.4, give quantity
                                // 0 and use the plural form for zero.
                                habitGoal.roundToInt() == 1 -> 0
                                else -> habitGoal.roundToInt()
                            },
                        )
                    // The number is formatted with the app's supported locale rather than the
                    // device default, so the decimal separator follows the app language. For
                    // example, 1.5 shows as "1,5" in a locale that uses comma decimals.
                    val formattedGoal =
                        NumberFormat
                            .getNumberInstance(Language.getSupportedLocale())
                            .format(habitGoal)

                    // The list always starts with the daily goal row. The trailing content shows
                    // the formatted goal followed by its unit name, and further rows are appended
                    // by habit type.
                    val settingsOptions =
                        mutableListOf(
                            SettingsOption(
                                labelRes = R.string.daily_goal,
                                textStyle = typography.bodyMedium,
                                onClick = { viewModel.onGoalClicked() },
                                trailing =
                                    { HabitSettingsDetailsScreenHabitSettingsDetailsScreenHabitOptionsClosure(
                                        Color(backgroundPrimary),
                                        formattedGoal,
                                        unitName,
                                    )() },
                            ),
                        )

                    // Add depending on habit type
                    if (detailItem.habit.habitType.isWeeklyHabit) {
                        // Pending day edits override the stored preferred days until they are
                        // saved, matching how the goal is resolved above.
                        val prefDays = state.newPreferredDays ?: detailItem.habit.preferredDays
                        settingsOptions.add(
                            SettingsOption(
                                labelRes = R.string.days,
                                textStyle = typography.bodyMedium,
                                onClick = { viewModel.onPreferredDaysClicked() },
                                trailing =
                                    { HabitSettingsDetailsScreenPreferredDaysText(
                                        prefDays,
                                        Color(backgroundPrimary),
                                    )() },
                            ),
                        )
                    } else {
                        // Habits that are not weekly get at most one extra row, chosen by type.
                        // Types other than STEPS and WATER show only the daily goal row.
                        when (detailItem.habit.habitType) {
                            // This row passes no onClick, unlike the others, and its trailing
                            // content is built directly from state rather than wrapped in a
                            // lambda.
                            HabitType.STEPS -> {
                                settingsOptions.add(
                                    SettingsOption(
                                        labelRes = R.string.source,
                                        textStyle = typography.bodyMedium,
                                        trailing =
                                            HabitSettingsDetailsScreenStepSourceText(state),
                                    ),
                                )
                            }

                            // This row opens the water unit picker, and its trailing content shows
                            // the unit currently held in state.
                            HabitType.WATER -> {
                                settingsOptions +=
                                    SettingsOption(
                                        labelRes = R.string.glass_volume,
                                        textStyle = typography.bodyMedium,
                                        onClick = { viewModel.onWaterUnitClicked() },
                                        trailing =
                                            { HabitSettingsDetailsScreenWaterUnitText(
                                                state,
                                                Color(backgroundPrimary),
                                            )() },
                                    )
                            }

                            else -> {
                                // no-op
                            }
                        }
                    }

                    // Show option list
                    SettingsListCard(
                        options = settingsOptions,
                        modifier = Modifier.padding(top = keyline1()),
                    )
                    // The goal is multiplied by 1000, so it is treated as litres and divided by
                    // the glass size in millilitres, then rounded up. For example, 2.0 L with 250
                    // ml gives 8, and 1.5 L with 330 ml gives 4.55, which rounds up to 5. A unit
                    // size of zero yields Float infinity, which toInt turns into Int.MAX_VALUE.
                    if (detailItem.habit.habitType == HabitType.WATER) {
                        Text(
                            text =
                                stringResource(
                                    R.string.glasses_goal_amount,
                                    ceil(habitGoal * 1000 / state.userWaterUnitMl).toInt(),
                                ),
                            color = colorResource(R.color.fg_text_secondary),
                            style = typography.bodySmall,
                            modifier =
                                Modifier
                                    .padding(horizontal = keyline1())
                                    .padding(top = labelSpacing()),
                        )
                    }
                }
            }
        }
    }
}

/**
 * Composes nothing unless state.isBottomSheetVisible is true. state.bottomSheetType then selects
 * one of three pickers, and any other type also composes nothing. Dismissing any sheet calls
 * viewModel.dismissBottomSheet. Confirming one launches a closure that receives the view model and
 * the sheet state to hide.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DisplayBottomSheet(
    sheetState: SheetState,
    state: HabitSettingsDetailState,
    viewModel: HabitSettingsDetailViewModel,
    habit: Habit,
    item: HabitSettingsDetailItem,
    coroutineScope: CoroutineScope,
    chartCallToActionColor: Long,
) {
    if (state.isBottomSheetVisible) {
        when (state.bottomSheetType) {
            BottomSheetType.GOAL_PICKER -> {
                // The picker opens on the pending goal if one exists, otherwise on the stored
                // daily goal.
                val currentGoal = state.newGoal ?: habit.dailyGoal
                // The picker moves in steps of item.dailyGoalIncrement.value between item.minValue
                // and item.maxValue.
                val increment = item.dailyGoalIncrement.value
                NumberPickerBottomSheetContent(
                    minValue = item.minValue,
                    maxValue = item.maxValue,
                    initialValue = currentGoal,
                    stepSize = increment,
                    buttonColor = Color(chartCallToActionColor),
                    onSelectionConfirmed = { value: Float ->
                        // Hiding animates the sheet, so it has to run in a coroutine. The
                        // selected value is stored as the pending goal first.
                        coroutineScope.launch(
                            block = HabitSettingsDetailsScreenPickGoalClosure(viewModel, value, sheetState)
                        )
                    },
                    onDismissRequest = { viewModel.dismissBottomSheet() },
                    bottomSheetState = sheetState,
                )
            }

            BottomSheetType.PREFERRED_DAYS -> {
                val currentlyPreferredDays = state.newPreferredDays ?: habit.preferredDays
                // dayInts holds the Calendar day numbers of the currently preferred days and is
                // used for membership checks below.
                val dayInts = currentlyPreferredDays.map { it.dayIndex }.toSet()
                val firstDayOfWeek = Timestamp.now().toCalendar().firstDayOfWeek
                // Sheet position i maps to Calendar day ((i + firstDayOfWeek - 1) % 7) + 1, so the
                // list starts on the locale's first weekday. With Monday first (2), position 0 is
                // 2 (Monday) and position 6 is (6 + 1) % 7 + 1 = 1 (Sunday). A position is
                // preselected only when that day number is in dayInts.
                val selectedInts = (0..6).filter { i -> (i + firstDayOfWeek - 1) % 7 + 1 in dayInts }
                // This sheet has its own state, remembered only while this branch is composed, so
                // it starts fresh each time the days sheet opens. The confirm closure hides this
                // state, not the shared one.
                val preferredDaysSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
                // The first weekday is read again for the labels using the same formula, so label
                // positions line up with the indices in selectedInts.
                val firstDayOfWeekForStrings = Timestamp.now().toCalendar().firstDayOfWeek

                // getDayOfWeekString takes a Calendar day number, and LENGTH_LONG gives the full
                // day name. The seven labels therefore run in locale order from the first weekday.
                MultiChoiceBottomSheetContent(
                    options = ArrayList((0..6).map { i -> DateUtils.getDayOfWeekString((i + firstDayOfWeekForStrings - 1) % 7 + 1, DateUtils.LENGTH_LONG) }),
                    selectedIndices = ArrayList(selectedInts),
                    color = Color(chartCallToActionColor),
                    onSelectionConfirmed = { selectedDays ->
                        coroutineScope.launch(
                            block = HabitSettingsDetailsScreenPickPreferredDaysClosure(selectedDays, viewModel, preferredDaysSheetState)
                        )
                    },
                    onDismissRequest = { viewModel.dismissBottomSheet() },
                    bottomSheetState = preferredDaysSheetState,
                )
            }

            BottomSheetType.WATER_UNIT_PICKER -> {
                // The current unit is read straight from preferences under "habit_water_unit"
                // rather than from state. It falls back to the GLASS unit's technical value when
                // nothing is stored.
                val currentValue = VelratoAppBase.prefs.getStringWithDefault("habit_water_unit", HabitWaterUnit.GLASS.technicalValue)
                // The order of this array defines the grid indices. The same array goes to the
                // confirm closure, so selectedIndex maps back to the unit shown at that position.
                val waterUnitItems = HabitWaterUnit.entries.toTypedArray()
                // Each grid cell shows the unit's icon, name and size. Only the cell whose
                // technical value matches the stored unit has warning set to true.
                SingleChoiceGridBottomSheet(
                    bottomSheetState = sheetState,
                    gridOptions =
                        ArrayList(waterUnitItems.map { item ->
                            GridOption(
                                resId = item.iconResId,
                                warning = item.technicalValue == currentValue,
                                title = stringResource(item.nameResId),
                                subtitle = item.unitSizeMl.toFormattedMlString(),
                            )
                        }),
                    itemSelectedWithWarningColor = Color(chartCallToActionColor),
                    scope = coroutineScope,
                    onDismissRequest = { viewModel.dismissBottomSheet() },
                    onSelectionConfirmed = { selectedIndex: Int ->
                        coroutineScope.launch(
                            block = HabitSettingsDetailsScreenPickWaterUnitClosure(viewModel, waterUnitItems, selectedIndex, sheetState)
                        )
                    },
                )
            }
            else -> {
                // no-op
            }
        }
    }
}

/**
 * This is composable because it resolves string resources. Sizes below 1000 are shown as
 * millilitres, and larger ones as litres with at most two decimals.
 */
@Composable
fun Int.toFormattedMlString(): String =
    when {
        // The value is passed unchanged, for example 250 gives the short millilitre string for
        // 250. Zero and negative values also take this branch.
        this < 1000 -> {
            stringResource(
                R.string.x_milliliters_short,
                this,
            )
        }

        else -> {
            // The size is divided by 1000 as a float before formatting. For example, 1500 becomes
            // 1.5 and 1000 becomes 1.0, both formatted with maxDecimals = 2.
            stringResource(
                R.string.x_liters_short,
                (this / 1000.0f).formatDecimalTrimmed(maxDecimals = 2),
            )
        }
    }
