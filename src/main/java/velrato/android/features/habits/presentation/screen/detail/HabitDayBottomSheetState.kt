/*
 * Shows a modal bottom sheet for one habit day, with a date heading, a status sentence, completion
 * and goal rows and an optional action button. The nullable day, habit and timestamp are turned
 * into flags at the top, and those flags decide which sections appear. Dismissing first hides the
 * sheet in a coroutine and then calls the caller's callback. The action button reports the day's
 * own timestamp, or the passed timestamp when there is no day.
 */
package velrato.android.features.habits.presentation.screen.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.extensions.formatDecimalTrimmed
import velrato.android.compose.bottomsheet.DefaultModalBottomSheet
import velrato.android.compose.extensions.contentSpacing
import velrato.android.compose.extensions.keyline1
import velrato.android.compose.extensions.keyline1Minus4Dp
import velrato.android.compose.theme.typography
import velrato.android.features.habits.domain.model.habit.Habit
import velrato.android.features.habits.domain.model.habit.HabitDay
import velrato.android.features.habits.presentation.screen.settings.detail.model.HabitSettingsDetailInteractor
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

@Composable
fun HabitDayBottomSheetState(
    sheetState: SheetState,
    day: HabitDay?,
    habit: Habit?,
    timestamp: Timestamp?,
    accentColor: Color,
    dateFormatter: DateFormatter,
    habitSettingsDetailInteractor: HabitSettingsDetailInteractor,
    bottomSheetCompleteButtonVisibility: Int,
    buttonsEnabled: Boolean,
    onActionButtonClicked: (timestamp: Timestamp) -> Unit,
    onDismissRequest: () -> Unit
) {
    val context = LocalContext.current
    // Null when there is no habit, so the elvis below makes the day count as not preferred.
    val preferredDayIndices = habit?.preferredDays?.map { it.dayIndex }
    val dayOfWeek = day?.day?.dayOfWeek
    val thisDayIsPreferred = preferredDayIndices?.contains(dayOfWeek) ?: false
    // Rebuilt on every recomposition because it is not remembered; it is used only to pick the
    // plural unit resource for the goal row.
    val detailItem = habit?.let {
        habitSettingsDetailInteractor.createDetailItem(it)
    }
    // Needs a non-null day. A future day counts as enabled even when the habit is not enabled on
    // it, so it still gets the progress rows and can get the button.
    val thisDayIsEnabled = day != null && (day.isHabitEnabledOnDay || day.day.isFuture())
    val scope = rememberCoroutineScope()
    DefaultModalBottomSheet(
        sheetState = sheetState,
        onDismissRequest = remember(scope, sheetState, onDismissRequest) {
            {
                // Hiding before calling onDismissRequest lets the sheet animate out before the
                // caller removes it. The enclosing remember, keyed on scope, sheetState and
                // callback, keeps this lambda stable across recompositions.
                scope.launch {
                    sheetState.hide()
                    onDismissRequest()
                }
            }
        }
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Falls back to the timestamp argument when day is null, and throws if both are null.
            val selectedTimeStamp = day?.day ?: timestamp!!
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = keyline1())
                    .padding(
                        vertical = keyline1Minus4Dp()
                    ),
                text = dateFormatter.formatDayLabel(context, selectedTimeStamp),
                style = typography.headlineLarge,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start
            )
            // The branches are checked in order, so inactive wins over everything else. For
            // example, an enabled future day with buttonsEnabled false shows the
            // no-progress-future text even if it is a preferred day. The timestamp!! runs only for
            // enabled days, so an enabled day also needs a non-null timestamp.
            val text = if (!thisDayIsEnabled) {
                R.string.habit_progress_inactive_text
            } else if (timestamp!!.isFuture() && !buttonsEnabled) {
                R.string.no_progress_future_day
            } else if (thisDayIsPreferred) {
                R.string.habit_progress_committed_day_text
            } else {
                R.string.habit_progress_not_commited_day_text
            }
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = keyline1()),
                text = stringResource(text),
                style = typography.bodyLarge,
                color = colorResource(R.color.fg_text_secondary),
                textAlign = TextAlign.Start
            )
            if (thisDayIsEnabled) {
                // The day is non-null here because thisDayIsEnabled requires it. The percentage is
                // rounded to a whole number, so 66.6 becomes 67.
                val completion = day!!.valuePercent.roundToInt()
                // A day that is not preferred shows these rows only when some progress has been
                // recorded.
                if (thisDayIsPreferred || completion > 0) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = keyline1())
                            .padding(
                                vertical = keyline1Minus4Dp()
                            ),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            text = stringResource(R.string.completion_rate),
                            style = typography.bodyLarge,
                            textAlign = TextAlign.Start
                        )
                        Text(
                            text = "$completion%",
                            style = typography.bodyMedium,
                            textAlign = TextAlign.Start,
                            color = colorResource(R.color.fg_text_secondary)
                        )
                    }
                    // The plural form is chosen from the goal truncated to Int, so a goal of 2.5
                    // selects the form for 2. It is null when there is no habit.
                    val unit = detailItem?.let {
                        pluralStringResource(it.unitPluralResId, day.goal.toInt())
                    }
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = keyline1())
                            .padding(bottom = contentSpacing()),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            text = stringResource(R.string.goal),
                            style = typography.bodyLarge,
                            textAlign = TextAlign.Start
                        )
                        // Value and goal are formatted with formatDecimalTrimmed(2) and followed
                        // by the unit, for example 1.5/3 with the unit word after it.
                        Text(
                            text = "${day.value.formatDecimalTrimmed(2)}/${day.goal.formatDecimalTrimmed(2)} $unit",
                            style = typography.bodyMedium,
                            textAlign = TextAlign.End,
                            color = colorResource(R.color.fg_text_secondary)
                        )
                    }
                }
            }
            // Uses the same future/buttonsEnabled test as the status text, so the button appears
            // exactly when that text is not the inactive or no-progress-future message.
            if (thisDayIsEnabled && (!timestamp!!.isFuture() || buttonsEnabled)) {
                // Builds the label content from the visibility code and the accent colour. It is
                // invoked inside the TextButton's row scope below.
                val buttonText = HabitDayBottomSheetStateButtonLabel(
                    bottomSheetCompleteButtonVisibility,
                    accentColor
                )
                // Keyed on the callback, day and timestamp, so a click always reports the values
                // from the latest composition.
                val onClick = remember(onActionButtonClicked, day, timestamp) {
                    {
                        onActionButtonClicked(day?.day ?: requireNotNull(timestamp))
                    }
                }
                // Overrides the column's centred alignment so the button sits at the start edge,
                // inset by the content spacing.
                val buttonModifier = Modifier
                    .align(Alignment.Start)
                    .padding(start = contentSpacing())
                TextButton(
                    modifier = buttonModifier,
                    onClick = onClick,
                    content = { buttonText(this) }
                )
            }
        }
    }
}
