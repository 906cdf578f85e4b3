/*
 * Keeps two composable lambdas that draw toolbar icons, created once with the object. The back
 * arrow is tinted white, and the minus icon is 24dp, tinted with the primary screen background
 * colour and given zIndex 1 so it draws above siblings with a lower z. Both have a null
 * contentDescription, so accessibility services treat them as decoration.
 */
package velrato.android.features.habits.presentation.screen.detail

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import velrato.android.virtuagym.pro.huxsport.R

object HabitCollapsibleToolbarComposables {
    val backIconLambda = @Composable {
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_back_white_24dp),
            contentDescription = null,
            tint = Color.White
        )
    }

    val minusIconLambda = @Composable {
        Icon(
            painter = painterResource(id = R.drawable.ic_minus),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .zIndex(1f),
            tint = colorResource(id = R.color.bg_screen_primary)
        )
    }
}
