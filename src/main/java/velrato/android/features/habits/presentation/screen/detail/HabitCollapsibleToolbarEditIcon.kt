/*
 * Draws a white 24 dp edit icon for the habit detail toolbar, as an object that can fill any slot
 * expecting a @Composable () -> Unit.
 */
package velrato.android.features.habits.presentation.screen.detail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import velrato.android.virtuagym.pro.huxsport.R

/**
 * Keeps the caller's RowScope because align(Alignment.CenterVertically) exists only inside a row,
 * so each instance must be invoked within that same row's content.
 */
internal class HabitCollapsibleToolbarEditIcon(
    private val rowScope: RowScope
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The edit icon is vertically centered inside the toolbar row.
        with(rowScope) {
            // With a null contentDescription, accessibility services treat the icon as decorative.
            Icon(
                painter = painterResource(R.drawable.ic_edit),
                contentDescription = null,
                modifier = Modifier.size(24.dp).align(Alignment.CenterVertically),
                tint = Color.White
            )
        }
    }
}
