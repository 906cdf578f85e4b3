/*
 * Draws the toolbar's back arrow as a white icon from a drawable resource; the null content
 * description marks it as decorative, so accessibility services announce nothing for it.
 */
package velrato.android.virtuagym.presentation.screen.profile.compose

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import velrato.android.virtuagym.pro.huxsport.R

internal object UserProfileCollapsibleToolbarBackIconLambda : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val id = R.drawable.ic_arrow_back_white_24dp
        Icon(
            painter = painterResource(id),
            contentDescription = null,
            tint = Color.White,
        )
    }
}
