/*
 * Draws the add-image icon as composable content, 28 dp square, tinted with the color given at
 * construction.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.screen

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import velrato.android.virtuagym.pro.huxsport.R

internal class PostDetailScreenSendMessageComponentClosure1x3(private val tint: Color) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Icon applies the tint as a colour filter over the whole drawable, so the drawable's own
        // colours do not show through unless Color.Unspecified is passed.
        Icon(
            painter = painterResource(R.drawable.ic_image_add),
            contentDescription = "add_image_action",
            modifier = Modifier.size(28.dp),
            tint = tint
        )
    }
}
