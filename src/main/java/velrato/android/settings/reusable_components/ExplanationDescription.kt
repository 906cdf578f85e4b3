/*
 * Shows a string resource as a full-width paragraph in the medium body style and the
 * fg_text_secondary color, inset by keyline1 on the left and right.
 */
package velrato.android.settings.reusable_components

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import velrato.android.compose.theme.typography
import velrato.android.virtuagym.pro.huxsport.R

@Composable
fun ExplanationDescription(
    @StringRes textRes: Int,
) {
    // No vertical padding is applied here, so the space above and below depends entirely on the
    // surrounding layout.
    Text(
        text = stringResource(textRes),
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(R.dimen.keyline1),
            ),
        color = colorResource(R.color.fg_text_secondary),
        style = typography.bodyMedium,
    )
}
