/*
 * Defines a no-argument composable lambda that emits a Row stretched to the full width and height
 * it is given, with its children centred vertically.
 */
package velrato.android.compose.topbar

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * With no children, the Row draws nothing and only takes up that space.
 */
internal val PagerIndicatorTopBarPagerIndicatorTopBarClosure: @Composable () -> Unit = {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxHeight()
            .fillMaxWidth()
    ) {
    }
}
