/*
 * Defines two composable lambdas that draw 24 dp white icons: a back arrow and an overflow menu.
 * Each lambda is stored in an object field, so it is created once and the same instance can be
 * passed to every toolbar icon slot. @JvmField exposes each one to Java as a static field with no
 * getter.
 */
package velrato.android.virtuagym.presentation.screen.group.detail.view

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import velrato.android.virtuagym.pro.huxsport.R

/**
 * Shared composable lambdas for the group detail collapsible toolbar icons.
 */
object ComposableSingletonsGroupDetailCollapsibleToolbarKt {
    @JvmField
    val ArrowBackIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_arrow_back_white_24dp),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = Color.White,
        )
    }

    /**
     * The white tint replaces the drawable's own colors, so this icon renders white, the same as
     * the back arrow.
     */
    @JvmField
    val MoreOverflowIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_menu_moreoverflow_mtrl_alpha_grey),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = Color.White,
        )
    }
}
