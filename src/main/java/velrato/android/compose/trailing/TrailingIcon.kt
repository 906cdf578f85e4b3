/*
 * Draws one decorative trailing icon from resource ids. By default it is a right chevron tinted
 * with the neutral colour.
 */
package velrato.android.compose.trailing

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import velrato.android.virtuagym.pro.huxsport.R

@Composable
fun TrailingIcon(iconResId: Int = R.drawable.ic_chevron_right_black, tintColor: Int = R.color.neutral) {
    val painter = painterResource(iconResId)
    val colorFilter = ColorFilter.tint(colorResource(tintColor))
    // Padding comes before size, so the drawn icon is 20 dp and the keyline padding is added
    // outside it on every side.
    val modifier = Modifier
        .padding(
            all = dimensionResource(R.dimen.keyline1)
        )
        .size(20.dp)

    Image(
        painter = painter,
        contentDescription = null,
        modifier = modifier,
        colorFilter = colorFilter
    )
}
