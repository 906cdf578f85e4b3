/*
 * Composable Modifier transform that makes content clickable through a caller-owned interaction
 * source with no visual indication. Clicks go through a ThrottledClickAction built from
 * guardInterval, onClick and remembered state.
 */
package velrato.android.compose.extensions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

internal class ExtensionsComposeClickableWithClickGuardClosure2(
    val interactionSource: MutableInteractionSource,
    val guardInterval: Long,
    val onClick: () -> Unit,
) : @Composable (Modifier) -> Modifier {
    @Composable
    override fun invoke(modifier: Modifier): Modifier {
        val lastClickTimeDelta = remember {
            mutableStateOf(0L)
        }

        // Rebuilt only when guardInterval or onClick changes, while lastClickTimeDelta carries its
        // value over into the new action.
        val onClickAction: () -> Unit = remember(guardInterval, onClick) {
            ThrottledClickAction(guardInterval, onClick, lastClickTimeDelta, 1)
        }
        // indication = null draws no press feedback, and with no enabled argument the click stays
        // active.
        return modifier.clickable(interactionSource = interactionSource, indication = null, onClick = onClickAction)
    }
}
