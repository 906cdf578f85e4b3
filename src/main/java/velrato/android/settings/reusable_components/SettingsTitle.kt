/*
 * Shows a bold bodyLarge section heading from a string resource. It is padded by one keyline on
 * both sides, has no top padding and uses the smaller keyline1_minus_4dp gap below.
 */
package velrato.android.settings.reusable_components

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import velrato.android.compose.theme.typography
import velrato.android.virtuagym.pro.huxsport.R

@Composable
fun SettingsTitle(
    modifier: Modifier,
    @StringRes titleRes: Int,
) {
    // The padding is chained after the caller's modifier, so anything the caller sets, such as a
    // background, sits outside this padding.
    Text(
        text = stringResource(id = titleRes),
        modifier = modifier
            .padding(
                start = dimensionResource(id = R.dimen.keyline1),
                top = 0.dp,
                end = dimensionResource(id = R.dimen.keyline1),
                bottom = dimensionResource(id = R.dimen.keyline1_minus_4dp)
            ),
        fontWeight = FontWeight.Bold,
        style = typography.bodyLarge
    )
}
