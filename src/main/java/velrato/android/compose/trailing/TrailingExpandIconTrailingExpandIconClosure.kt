/*
 * Implements a composable content lambda that takes a ColumnScope as a class. An instance can be
 * passed wherever content of that type is expected, and the caller invokes it during composition.
 */
package velrato.android.compose.trailing

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import velrato.android.virtuagym.pro.huxsport.R

// Content of the expand icon card: a centered, tinted plus icon.
internal class TrailingExpandIconTrailingExpandIconClosure : @Composable (ColumnScope) -> Unit {

    /**
     * The ColumnScope argument is never used. The content fills whatever size it is given instead
     * of arranging itself within the column.
     */
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // The null content description makes accessibility services treat the icon as
            // decorative. The padding keeps the icon inset from the edges of the box.
            Image(
                painter = painterResource(id = R.drawable.ic_plus),
                contentDescription = null,
                modifier = Modifier.padding(dimensionResource(R.dimen.content_spacing)),
                colorFilter = ColorFilter.tint(colorResource(R.color.navigation_icon))
            )
        }
    }
}
