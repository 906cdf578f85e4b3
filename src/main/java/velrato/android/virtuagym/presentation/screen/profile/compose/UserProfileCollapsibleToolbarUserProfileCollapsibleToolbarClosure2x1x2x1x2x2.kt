/*
 * Supplies a Compose content slot as a class: when it is invoked, it draws the notification bell
 * icon at 24dp, tinted with the color given at construction.
 */
package velrato.android.virtuagym.presentation.screen.profile.compose

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import velrato.android.virtuagym.pro.huxsport.R

internal class UserProfileCollapsibleToolbarUserProfileCollapsibleToolbarClosure2x1x2x1x2x2(val tint: Color) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The content description comes from a string resource, so screen readers announce this
        // icon with the notification center title.
        Icon(
            modifier = Modifier.size(size = 24.dp),
            painter = painterResource(
                id = R.drawable.ic_notification_bell,
            ),
            contentDescription = stringResource(
                id = R.string.notification_center_title,
            ),
            tint = tint,
        )
    }
}
