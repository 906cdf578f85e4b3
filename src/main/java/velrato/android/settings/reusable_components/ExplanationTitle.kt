/*
 * Shows a string resource as a bold, full-width heading in the fg_text_primary color, at the same
 * body-medium size as ExplanationDescription, so weight and color are what set it apart.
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import velrato.android.compose.theme.typography
import velrato.android.virtuagym.pro.huxsport.R

@Composable
fun ExplanationTitle(@StringRes textRes: Int) {
    Text(
        text = stringResource(textRes),
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = dimensionResource(R.dimen.keyline1),
                start = dimensionResource(R.dimen.keyline1),
                end = dimensionResource(R.dimen.keyline1),
                bottom = 0.dp,
            ),
        color = colorResource(R.color.fg_text_primary),
        fontWeight = FontWeight.Bold,
        style = typography.bodyMedium,
    )
}
