/*
 * Holds one composable lambda that draws the switch-club icon from a drawable resource, tinted
 * with the theme's primary color. Because it lives in an object, every caller shares the same
 * lambda instance.
 */
package velrato.android.virtuagym.presentation.screen.home.limiteddevicesguard

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import velrato.android.compose.extensions.primaryColor
import velrato.android.virtuagym.pro.huxsport.R

internal object ComposableSingletons {
    val switchClubIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_resource_switch),
            contentDescription = "Switch Club",
            tint = primaryColor(),
        )
    }
}
