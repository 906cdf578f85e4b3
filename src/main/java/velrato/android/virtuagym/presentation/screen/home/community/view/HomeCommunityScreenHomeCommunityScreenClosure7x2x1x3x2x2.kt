/*
 * Draws the community tab icon using the search drawable, tinted with the colour passed in. The
 * community string is its content description.
 */
package velrato.android.virtuagym.presentation.screen.home.community.view

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import velrato.android.virtuagym.pro.huxsport.R

internal class HomeCommunityScreenHomeCommunityScreenClosure7x2x1x3x2x2(
    private val activeTabColor: Color,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The content description is what accessibility services read out, and the tint replaces
        // the drawable's own colours.
        Icon(
            painterResource(R.drawable.ic_search_new),
            stringResource(R.string.community),
            tint = activeTabColor,
        )
    }
}
