/*
 * Draws the 24 dp icon for the toolbar's log button, as a composable function object: a stopwatch
 * when isTimer is true, otherwise a plus.
 */
package velrato.android.features.habits.presentation.screen.detail

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import velrato.android.virtuagym.pro.huxsport.R

internal class HabitCollapsibleToolbarLogButtonIcon(
    private val isTimer: Boolean
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // zIndex(1f) draws the icon above siblings in the same parent that keep the default zero,
        // and the tint uses the screen background color so it contrasts with the button.
        Icon(
            painter = painterResource(if (isTimer) R.drawable.ic_stopwatch else R.drawable.ic_plus),
            contentDescription = null,
            modifier = Modifier.size(24.dp).zIndex(1f),
            tint = colorResource(R.color.bg_screen_primary)
        )
    }
}
