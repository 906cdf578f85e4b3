/*
 * Composable Modifier transform that attaches a click handler built by ThrottledClickAction from
 * guardInterval, onClick and a time value that is remembered across recompositions.
 */
package velrato.android.compose.extensions

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

internal class ExtensionsComposeClickableWithClickGuardClosure(
    val guardInterval: Long,
    val onClick: () -> Unit,
    val enabled: Boolean,
) : @Composable (Modifier) -> Modifier {
    @Composable
    override fun invoke(modifier: Modifier): Modifier {
        // Remembered without keys, so it starts at 0 and keeps its value when the action below is
        // rebuilt.
        val lastClickTimeDelta = remember {
            mutableStateOf(0L)
        }

        val onClickAction: () -> Unit = remember(guardInterval, onClick) {
            ThrottledClickAction(guardInterval, onClick, lastClickTimeDelta, 0)
        }
        return modifier.clickable(enabled = enabled, onClick = onClickAction)
    }
}
