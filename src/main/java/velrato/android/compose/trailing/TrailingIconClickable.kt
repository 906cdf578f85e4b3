/*
 * Draws a trailing icon sized from a dimension resource and inset from the top and end. It calls
 * an optional click handler when tapped.
 */
package velrato.android.compose.trailing

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import velrato.android.virtuagym.pro.huxsport.R

@Composable
fun TrailingIconClickable(iconResId: Int, tintColor: Int = R.color.neutral, onClick: (() -> Unit)?) {
    val painter = painterResource(iconResId)
    val colorFilter = ColorFilter.tint(colorResource(tintColor))
    val modifier = Modifier
        .padding(
            top = dimensionResource(R.dimen.keyline1),
            end = dimensionResource(R.dimen.keyline1)
        )
        .size(dimensionResource(R.dimen.edit_text_icon_size))

    Image(
        painter = painter,
        contentDescription = null,
        modifier = modifier.clickable(onClick = { onClick?.invoke() }),
        colorFilter = colorFilter
    )
}
