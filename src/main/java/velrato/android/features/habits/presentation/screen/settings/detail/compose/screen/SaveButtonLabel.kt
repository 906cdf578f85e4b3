/*
 * Composable that draws the localized save string in semi-bold bodyMedium type with the given
 * color; HabitSettingsDetailsScreenSaveAction uses it as the content of its icon button.
 */
package velrato.android.features.habits.presentation.screen.settings.detail.compose.screen

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import velrato.android.compose.theme.typography
import velrato.android.virtuagym.pro.huxsport.R

internal class SaveButtonLabel(
    private val color: Color,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(
            text = stringResource(R.string.save),
            color = color,
            fontWeight = FontWeight.SemiBold,
            style = typography.bodyMedium,
        )
    }
}
