/*
 * Draws the toolbar's edit icon, tinted white and fixed at 24 by 24 dp whatever the drawable's own
 * size.
 */
package velrato.android.virtuagym.presentation.screen.profile.compose

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import velrato.android.virtuagym.pro.huxsport.R

internal object UserProfileCollapsibleToolbarEditIconLambda : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val iconSize = Modifier.size(24.dp)
        val id = R.drawable.ic_edit
        // With a null content description the icon is treated as decorative, so screen readers
        // give it no label.
        Icon(
            painter = painterResource(id),
            contentDescription = null,
            modifier = iconSize,
            tint = Color.White,
        )
    }
}
