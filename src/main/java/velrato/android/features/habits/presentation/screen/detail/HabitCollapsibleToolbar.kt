/*
 * Draws the header of the habit detail screen: a coloured background, a top bar and a column with
 * the progress badge, logging buttons and the goal text. The surrounding scaffold owns
 * scaffoldState, and its toolbar progress decides whether the top bar shows a small title. Values
 * from the habit and the optional week decide which buttons appear and whether they are enabled.
 * Clicks never change state here: they go out through onHeaderActionClicked, onIncreaseAction,
 * onOpenTimerAction, or end the activity. The goal subtitle comes from
 * habitSettingsInteractor.resourceRetriever, with one wording per habit type.
 */
package velrato.android.features.habits.presentation.screen.detail

import android.annotation.SuppressLint
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import velrato.android.common.extensions.formatDecimalTrimmed
import velrato.android.compose.collapsingscaffold.CollapsingToolbarScaffoldState
import velrato.android.compose.extensions.contentSpacing
import velrato.android.compose.extensions.keyline1
import velrato.android.compose.extensions.keyline1Plus8Dp
import velrato.android.compose.extensions.keyline2
import velrato.android.compose.extensions.thenIf
import velrato.android.compose.theme.typography
import velrato.android.features.habits.domain.model.habit.Habit
import velrato.android.features.habits.domain.model.habit.HabitType
import velrato.android.features.habits.domain.model.habit.HabitWeek
import velrato.android.features.habits.presentation.screen.settings.overview.model.HabitSettingsInteractor
import velrato.android.virtuagym.pro.huxsport.R

import kotlinx.coroutines.launch

/**
 * The week may be null, and the code then treats progress as 0. dailyGoalProgress is the limit the
 * latest goal progress must stay below for the increase button to be enabled. Either action
 * callback may be null.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
internal fun HabitCollapsibleToolbar(
    modifier: Modifier,
    habit: Habit,
    week: HabitWeek?,
    scaffoldState: CollapsingToolbarScaffoldState,
    onHeaderActionClicked: (HabitDetailViewModel.HeaderClickAction) -> Unit,
    habitSettingsInteractor: HabitSettingsInteractor,
    dailyGoalProgress: Float,
    onIncreaseAction: ((Int) -> Unit)?,
    onOpenTimerAction: (() -> Unit)?,
) {
    // The composition context must be an AppCompatActivity itself; any other context makes this
    // cast throw, so previews or wrapped contexts fail here.
    val activity = LocalContext.current as AppCompatActivity
    val scope = rememberCoroutineScope()

    // aspectRatio is width over height, so a larger value gives a shorter background. On a 390dp
    // wide screen, 1.3 gives 300dp for manual-input habits and 1.15 gives about 339dp for the
    // rest.
    val collapsedHeightProgress = when (habit.habitType.hasManualInput) {
        true -> 1.3f
        false -> 1.15f
    }
    // Background in the habit type's colour with an elliptical lower edge; it has no children and
    // takes none of the caller's modifier.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(collapsedHeightProgress)
            .background(
                color = colorResource(habit.habitType.colorResId),
                shape = EllipticalBottomShape(),
            ),
    )

    // Top bar placed below the status bar, holding the back button, a conditional title and the
    // trailing actions.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .statusBarsPadding(),
    ) {
        // The small title appears only while toolbar progress is under 0.125, so at 0.1 it shows
        // and at 0.2 it is gone; the large name further down is always drawn.
        if (scaffoldState.toolbarState.progress < 0.125f) {
            Text(
                modifier = Modifier
                    .align(Alignment.Center),
                text = stringResource(habit.habitType.nameResId),
                textAlign = TextAlign.Center,
                color = Color.White,
                overflow = TextOverflow.Ellipsis,
                style = typography.bodyLarge.copy(fontWeight = FontWeight.SemiBold),
            )
        }
        // Going back ends the whole activity instead of popping a navigation entry.
        IconButton(
            modifier = Modifier
                .align(Alignment.CenterStart),
            onClick = { activity.finish() },
        ) {
            Icon(
                painter = rememberVectorPainter(image = Icons.Rounded.ArrowBack),
                contentDescription = stringResource(id = R.string.navigate_up),
            )
        }
        Row(
            modifier = Modifier
                .align(Alignment.CenterEnd),
            verticalAlignment = Alignment.Top,
        ) {
            // The pro label takes a fixed 32 by 20 dp and is centred on its own, while the rest of
            // the row keeps top alignment.
            if (habit.isProHabit) {
                Image(
                    modifier = Modifier
                        .width(32.dp)
                        .height(20.dp)
                        .align(Alignment.CenterVertically),
                    painter = painterResource(R.drawable.ic_pro_label_no_spacing),
                    contentDescription = null,
                )
            }
            // The click runs inside the composition's coroutine scope, so the callback runs on
            // that scope and is cancelled with it when the toolbar leaves composition.
            val onHeaderActionClickedIntermediate: () -> Unit = {
                scope.launch {
                    onHeaderActionClicked.invoke(HabitDetailViewModel.HeaderClickAction.HABIT_SETTINGS)
                }
            }
            IconButton(
                onClick = onHeaderActionClickedIntermediate,
                content = HabitCollapsibleToolbarEditIcon(this),
            )
        }
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = keyline2()),
    ) {
        // Shared size passed to the progress icon so both crossfade states take the same space.
        val badgeSize = 128.dp
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top,
        ) {
            // toInt truncates, so 99.9 percent gives 99 and the goal badge only shows once the
            // week reaches a full 100. A null week gives 0.
            val totalCount = week?.progressPercentage?.toInt() ?: 0
            val isCustomDurationBasedHabit = habit.habitType.isCustomDurationBasedHabit
            val showGoalAchievedBadge = totalCount >= 100

            // Decreasing is offered only for manual-input types that are not custom-duration
            // based; other types get a 40dp spacer so the badge stays centred by SpaceEvenly.
            if (habit.habitType.hasManualInput && !isCustomDurationBasedHabit) {
                // With nothing logged (totalCount 0), decreasing is disabled, so progress cannot
                // be taken below zero from here.
                val onDecreaseEnabled = totalCount > 0
                val onDecreaseModifier = Modifier
                    .align(Alignment.CenterVertically)
                    .size(40.dp)
                    .background(
                        color = colorResource(habit.habitType.colorResId),
                        shape = CircleShape,
                    )
                    .thenIf(!onDecreaseEnabled) {
                        clickable(enabled = false, onClick = {})
                    }
                    .border(
                        width = 2.dp,
                        color = Color.White,
                        shape = CircleShape,
                    )
                // Decrease reuses onIncreaseAction with a delta of -1; if that callback is null,
                // the click does nothing.
                IconButton(
                    enabled = onDecreaseEnabled,
                    modifier = onDecreaseModifier,
                    onClick = { onIncreaseAction?.invoke(-1) },
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_minus),
                        contentDescription = null,
                    )
                }
            } else {
                Spacer(modifier = modifier.size(40.dp))
            }

            // Swaps between the progress badge and the achieved badge over 1500 ms whenever the
            // 100 percent threshold is crossed, in either direction.
            Crossfade(
                targetState = showGoalAchievedBadge,
                animationSpec = tween(1500),
                label = "transition_animation",
                content = HabitCollapsibleToolbarProgressIcon(badgeSize, habit, totalCount),
            )

            // The increase button exists for every manual-input type, including custom-duration
            // ones that have no decrease button.
            if (habit.habitType.hasManualInput) {
                // Enabled while the latest goal progress is below dailyGoalProgress, for example 3
                // against 4, and disabled at 4 against 4. Custom-duration habits are always
                // enabled. A null week counts as 0, which stays enabled as long as
                // dailyGoalProgress is above 0.
                val onIncreaseEnabled =
                    (week?.getLatestGoalProgress() ?: 0f) < dailyGoalProgress || isCustomDurationBasedHabit
                val onIncreaseModifier = Modifier
                    .align(Alignment.CenterVertically)
                    .size(40.dp)
                    .background(
                        color = colorResource(habit.habitType.colorResId),
                        shape = CircleShape,
                    )
                    .thenIf(!onIncreaseEnabled) {
                        clickable(
                            enabled = false,
                            onClick = {},
                        )
                    }
                    .border(
                        width = 2.dp,
                        color = Color.White,
                        shape = CircleShape,
                    )
                // The button takes its enabled flag from onIncreaseEnabled and also gets a
                // disabled clickable for the off state, so taps do not act while the goal is met.
                IconButton(
                    modifier = onIncreaseModifier,
                    enabled = onIncreaseEnabled,
                    onClick = {
                        if (onOpenTimerAction != null && isCustomDurationBasedHabit) {
                            onOpenTimerAction.invoke()
                        } else {
                            onIncreaseAction?.invoke(1)
                        }
                    },
                    content = HabitCollapsibleToolbarLogButtonIcon(isCustomDurationBasedHabit),
                )
            } else {
                Spacer(
                    modifier = Modifier
                        .size(40.dp),
                )
            }
        }
        // Always shows the habit name, whatever the toolbar progress is.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = keyline1()),
            textAlign = TextAlign.Center,
            text = stringResource(habit.habitType.nameResId),
            color = Color.White,
            style = typography.headlineLarge.copy(fontWeight = FontWeight.SemiBold),
        )
        // The when is used as an expression over HabitType, so every type needs a branch; adding a
        // type without one stops compilation. dailyGoal.toInt() truncates, so a goal of 2.7 shows
        // as 2.
        Text(
            modifier = Modifier
                .fillMaxWidth(),
            textAlign = TextAlign.Center,
            text = when (habit.habitType) {
                // Strength counts sets per day across the preferred days.
                HabitType.STRENGTH -> habitSettingsInteractor.resourceRetriever.getFormattedString(
                    resId = R.string.habit_settings_week_subtitle_sets,
                    habit.preferredDays.size,
                    habit.dailyGoal.toInt(),
                )

                // These two types share the weekly minutes wording with studying, meditation and yoga.
                HabitType.CARDIO,
                HabitType.EXERCISE,
                -> habitSettingsInteractor.resourceRetriever.getFormattedString(
                    resId = R.string.habit_settings_week_subtitle_minutes,
                    habit.preferredDays.size,
                    habit.dailyGoal.toInt(),
                )

                // Steps uses the habit's own formatted goal instead of converting dailyGoal here.
                HabitType.STEPS -> habitSettingsInteractor.resourceRetriever.getStringWithArgument(
                    resId = R.string.habit_steps_settings_subtitle,
                    habit.dailyGoalFormatted,
                )

                // Water keeps up to two decimals, unlike the integer goals of most other types.
                HabitType.WATER -> habitSettingsInteractor.resourceRetriever.getStringWithArgument(
                    resId = R.string.habit_water_settings_subtitle,
                    habit.dailyGoal.formatDecimalTrimmed(maxDecimals = 2),
                )

                // ADL and reading share the daily minutes wording, unlike the weekly minutes
                // wording, which also takes the number of preferred days.
                HabitType.ADL -> habitSettingsInteractor.resourceRetriever.getString(
                    R.string.habit_settings_subtitle_minutes,
                    habit.dailyGoal.toInt(),
                )

                // The types counted in times share one "times" wording, so changing that string
                // affects all five of them.
                HabitType.STRETCHING -> habitSettingsInteractor.resourceRetriever.getString(
                    R.string.habit_settings_subtitle_times,
                    habit.dailyGoal.toInt(),
                )

                HabitType.MEDICATION -> habitSettingsInteractor.resourceRetriever.getString(
                    R.string.habit_settings_subtitle_times,
                    habit.dailyGoal.toInt(),
                )

                HabitType.BREATHING -> habitSettingsInteractor.resourceRetriever.getString(
                    R.string.habit_settings_subtitle_times,
                    habit.dailyGoal.toInt(),
                )

                HabitType.GRATITUDE -> habitSettingsInteractor.resourceRetriever.getString(
                    R.string.habit_settings_subtitle_times,
                    habit.dailyGoal.toInt(),
                )

                HabitType.VITAMINS -> habitSettingsInteractor.resourceRetriever.getString(
                    R.string.habit_settings_subtitle_times,
                    habit.dailyGoal.toInt(),
                )

                // Sleep shows hours with at most one decimal.
                HabitType.SLEEP -> habitSettingsInteractor.resourceRetriever.getStringWithArgument(
                    R.string.x_hours_work,
                    habit.dailyGoal.formatDecimalTrimmed(1),
                )

                HabitType.READING -> habitSettingsInteractor.resourceRetriever.getString(
                    R.string.habit_settings_subtitle_minutes,
                    habit.dailyGoal.toInt(),
                )

                // First argument is the number of preferred days, second the daily goal, the same
                // order used by the other weekly wordings.
                HabitType.STUDYING -> habitSettingsInteractor.resourceRetriever.getFormattedString(
                    R.string.habit_settings_week_subtitle_minutes,
                    habit.preferredDays.size,
                    habit.dailyGoal.toInt(),
                )

                // Vegetables and fruit each have their own string with the integer goal as the
                // only argument.
                HabitType.VEGETABLES -> habitSettingsInteractor.resourceRetriever.getString(
                    R.string.habit_vegetables_settings_subtitle,
                    habit.dailyGoal.toInt(),
                )

                HabitType.FRUIT -> habitSettingsInteractor.resourceRetriever.getString(
                    R.string.habit_fruit_settings_subtitle,
                    habit.dailyGoal.toInt(),
                )

                HabitType.MEDITATION -> habitSettingsInteractor.resourceRetriever.getFormattedString(
                    resId = R.string.habit_settings_week_subtitle_minutes,
                    habit.preferredDays.size,
                    habit.dailyGoal.toInt(),
                )

                HabitType.YOGA -> habitSettingsInteractor.resourceRetriever.getFormattedString(
                    resId = R.string.habit_settings_week_subtitle_minutes,
                    habit.preferredDays.size,
                    habit.dailyGoal.toInt(),
                )
            },
            color = Color.White,
            style = typography.labelLarge,
        )

        // The faded description appears only for types without manual input, which also have
        // neither logging button.
        if (!habit.habitType.hasManualInput) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = contentSpacing())
                    .padding(horizontal = keyline1Plus8Dp()),
                text = stringResource(R.string.habit_detail_description),
                textAlign = TextAlign.Center,
                color = Color.White.copy(alpha = 0.5f),
                style = typography.labelLarge,
            )
        }
    }
}
