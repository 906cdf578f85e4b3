/*
 * Draws one tile of the habit library grid as ColumnScope content: a header row with the habit's
 * frequency and an optional pro badge, then the habit-type icon, its name and a subtitle, spaced
 * over the tile's height. A tap anywhere in the column passes the habit to onClick. isAdded
 * switches the icon tint and title color between the habit type's own colors and secondary or
 * neutral ones, and the activity is used only to format the subtitle.
 */
package velrato.android.features.habits.presentation.screen.library

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import velrato.android.compose.extensions.contentSpacing
import velrato.android.compose.extensions.keyline1Minus4Dp
import velrato.android.compose.extensions.keyline1Plus8Dp
import velrato.android.compose.extensions.labelSpacing
import velrato.android.compose.text.GarsaTra
import velrato.android.compose.theme.typography
import velrato.android.features.habits.domain.model.habit.Habit
import velrato.android.virtuagym.pro.huxsport.R

internal class HabitLibraryScreenHabitCardClosure(
    private val onClick: (Habit) -> Unit,
    private val habit: Habit,
    private val isAdded: Boolean,
    private val activity: Activity,
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(scope: ColumnScope) {
        // clickable comes before padding, so the tap area includes the padded edge, and
        // SpaceBetween spreads the four children from the top to the bottom of the filled tile.
        Column(
            modifier = Modifier
                .clickable { onClick(habit) }
                .fillMaxSize()
                .padding(keyline1Minus4Dp),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween) {
                // Shows the daily string when isDailyHabit is true and the weekly string
                // otherwise, uppercased with the current locale so the casing follows the device
                // language.
                val frequencyText = if (habit.isDailyHabit) {
                    stringResource(R.string.daily)
                } else {
                    stringResource(R.string.weekly)
                }.toUpperCase(Locale.current)
                Text(
                    text = frequencyText,
                    color = colorResource(R.color.fg_text_secondary),
                    style = typography.bodySmall.copy(fontWeight = FontWeight.Bold),
                    fontWeight = FontWeight.Bold,
                )
                // The badge appears only for pro habits; with SpaceBetween it sits at the row's
                // right end, while the frequency label stays at the left.
                if (habit.isProHabit) {
                    Image(
                        painter = painterResource(R.drawable.ic_pro_label_no_spacing),
                        contentDescription = "Icon",
                        modifier = Modifier.width(20.dp)
                    )
                }
            }
            // The type's own color tints the icon only when the habit is added, and the neutral
            // color is used otherwise; the title below follows the same switch between primary and
            // secondary text colors.
            Icon(
                painter = painterResource(habit.habitType.iconResId),
                contentDescription = "Icon",
                modifier = Modifier
                    .padding(top = contentSpacing)
                    .size(keyline1Plus8Dp)
                    .align(Alignment.CenterHorizontally),
                tint = colorResource(if (isAdded) habit.habitType.colorResId else R.color.neutral)

            )
            // The title is limited to one line and uses GarsaTra, which presumably adapts
            // the text so long habit names fit the tile width.
            GarsaTra(
                text = stringResource(habit.habitType.nameResId),
                color = colorResource(if (isAdded) R.color.fg_text_primary else R.color.fg_text_secondary),
                style = typography.bodyLarge.copy(fontWeight = FontWeight.Bold),
                textAlign = TextAlign.Center,
                maxLines = 1,
                alignment = Alignment.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = labelSpacing)
            )
            // The subtitle text comes from getHabitSubtitleText, which picks between an inactive
            // label and the habit's formatted summary.
            Text(
                text = getHabitSubtitleText(habit, activity),
                color = colorResource(R.color.fg_text_secondary),
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth(),
                style = typography.bodyMedium,
            )
        }
    }
}

/**
 * A habit that is not open-ended gets the inactive string, and an open-ended one gets
 * formatSummary built with the activity. The function must be composable because stringResource
 * can only be called during composition.
 */
@Composable
private fun getHabitSubtitleText(habit: Habit, activity: Activity): String {
    val result = if (!habit.isOpenEnded()) {
        stringResource(R.string.inactive)
    } else {
        habit.formatSummary(activity)
    }
    return result
}
