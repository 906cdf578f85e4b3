/*
 * Builds the header title slot for a row. It shows a semibold bodyLarge text whose string resource
 * and color are read from shared atomic references each time the slot composes.
 */
package velrato.android.virtuagym.presentation.screen.profile.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import velrato.android.compose.theme.typography
import velrato.android.virtuagym.pro.huxsport.R
import java.util.concurrent.atomic.AtomicReference

internal fun UserProfileCollapsibleToolbarUserProfileHeaderClosure1x2x2(
    titleColor: AtomicReference<Color?>,
    titleRes: AtomicReference<Int?>,
): @Composable RowScope.() -> Unit = {
    val scope = this
    Text(
        text = stringResource(
            id = titleRes.get()!!,
        ),
        color = titleColor.get()!!,
        fontWeight = FontWeight.SemiBold,
        style = typography.bodyLarge,
        modifier = Modifier.padding(
            horizontal = dimensionResource(
                id = R.dimen.content_spacing,
            ),
            vertical = dimensionResource(
                id = R.dimen.label_spacing,
            ),
        ),
    )
}
