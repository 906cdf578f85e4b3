/*
 * Supplies a Compose content slot as a class that draws the painter passed at construction as a
 * 24dp icon tinted white.
 */
package velrato.android.virtuagym.presentation.screen.profile.compose

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

internal class UserProfileCollapsibleToolbarUserProfileCollapsibleToolbarClosure4x2x3x2(val icon: Painter) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The content description is null, so accessibility services treat this icon as decorative
        // and skip it.
        Icon(
            modifier = Modifier.size(size = 24.dp),
            painter = icon,
            tint = Color.White,
            contentDescription = null,
        )
    }
}
