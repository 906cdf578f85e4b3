/*
 * Renders a bold, coloured bottom-sheet button label from a string resource; because it implements
 * a composable function over RowScope, an instance can be passed wherever a button expects its row
 * content lambda.
 */
package velrato.android.features.habits.presentation.screen.detail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import velrato.android.compose.theme.typography

// Bold label shown inside a TextButton of the habit day bottom sheet.
internal class HabitDayBottomSheetStateButtonLabel(
  private val stringResId: Int,
  private val textColor: Color,
) : @Composable (RowScope) -> Unit {
  @Composable
  override operator fun invoke(scope: RowScope) {
    // stringResource reads the text from the current resources during composition, so stringResId
    // must name a string resource.
    Text(
      text = stringResource(stringResId),
      color = textColor,
      fontWeight = FontWeight.Bold,
      style = typography.bodyLarge,
    )
  }
}
