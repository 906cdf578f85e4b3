/*
 * Builds the RowScope content for a top bar's trailing slot. It shows a bold, clickable save label
 * only while the state is not loading and reports changes; otherwise the slot stays empty. A click
 * runs a NotificationScreenLauncher built from the coroutine scope, viewModel, navController and
 * 1. The caller's interaction source receives the press interactions.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.notifications.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.navigation.NavController
import velrato.android.compose.theme.typography
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.virtuagym.presentation.screen.settings.screen.notifications.FitnessSettingsNotificationViewModel
import velrato.android.virtuagym.presentation.screen.settings.screen.notifications.SettingsNotificationState
import kotlinx.coroutines.CoroutineScope

internal fun SocialNotificationScreenSocialNotificationScreenClosure2x1(
    state: SettingsNotificationState,
    interactionSource: MutableInteractionSource,
    coroutineScope: CoroutineScope,
    viewModel: FitnessSettingsNotificationViewModel,
    navController: NavController,
    textColor: Color
): @Composable RowScope.() -> Unit = {
    val scope = this
    // Save action in the top bar, only offered when there is something to save
    if (!state.isLoading && state.hasChanges) {
        val text = stringResource(R.string.save)
        val textStyle = typography.labelMedium
        val fontWeight = FontWeight.Bold
        // Modifier.align with a vertical alignment is only available inside RowScope, so the
        // captured row scope is entered to center the label. The end padding of keyline1 is then
        // applied after it.
        val modifierClickable = with(scope) { Modifier.align(Alignment.CenterVertically) }
            .padding(end = dimensionResource(R.dimen.keyline1))
        // Keyed on all three inputs, so the click handler is rebuilt only when the scope,
        // viewModel or navController changes, not on every recomposition.
        val onClick = remember(coroutineScope, viewModel, navController) {
            NotificationScreenLauncher(coroutineScope, viewModel, navController, 1) as () -> Unit
        }
        // indication = null removes the visual press feedback. Clicks still register, and press
        // events still flow into the shared interactionSource.
        Text(
            text = text,
            modifier = modifierClickable.clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick
            ),
            color = textColor,
            fontWeight = fontWeight,
            style = textStyle
        )
    }
}
