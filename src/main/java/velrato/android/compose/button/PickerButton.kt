/*
 * Draws a 48 dp circular tap target with a 28 dp tinted icon centered in it, calling onClick when
 * tapped.
 */
package velrato.android.compose.button

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
public fun PickerButton(
    @DrawableRes icon: Int,
    color: Color,
    modifier: Modifier?,
    onClick: () -> Unit,
) {
    Box(
        modifier = Modifier
            .then(modifier ?: Modifier)
            .clip(RoundedCornerShape(50))
            .size(48.dp)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.TopStart,
    ) {
        Icon(
            painter = painterResource(icon),
            contentDescription = "",
            modifier = Modifier
                .size(28.dp)
                .align(Alignment.Center),
            tint = color,
        )
    }
}
