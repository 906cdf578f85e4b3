/*
 * Renders the promotion bottom sheet's body as an object that implements the `@Composable () ->
 * Unit` function type, so an instance can be passed wherever composable content is expected. Its
 * invoke lays out one column whose child order sets the visual order: image, heading, title,
 * description, then button. The four resource ids are resolved on each composition, so locale or
 * configuration changes appear on recomposition.
 */
package velrato.android.compose.bottomsheet

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import velrato.android.compose.button.RoundedActionButton
import velrato.android.compose.theme.typography
import velrato.android.virtuagym.pro.huxsport.R

/**
 * The promotion sheet's content: the caller's image, title, description and button label under a
 * fixed "What's new" heading; it holds no state.
 */
internal class PromotionBottomSheetPromotionBottomSheetClosure2(
    @DrawableRes val image: Int,
    @StringRes val title: Int,
    @StringRes val description: Int,
    @StringRes val buttonLabel: Int
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Every child fills the width and centres its own text, so the Start alignment barely
        // affects placement.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A null contentDescription marks the image as decorative, so accessibility services
            // skip it.
            Image(
                modifier = Modifier.fillMaxWidth(),
                painter = painterResource(image),
                contentDescription = null,
            )
            // The heading is uppercased after lookup, so its translations need not be stored in
            // capitals.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = dimensionResource(R.dimen.content_spacing)),
                text = stringResource(R.string.whats_new).uppercase(),
                color = colorResource(id = R.color.green),
                textAlign = TextAlign.Center,
                style = typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold)
            )
            // The two padding calls stack: the bottom gap is applied first, then the horizontal
            // keyline inset inside it.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = dimensionResource(R.dimen.content_spacing))
                    .padding(horizontal = dimensionResource(R.dimen.keyline_2_minus_16dp)),
                text = stringResource(title),
                color = colorResource(id = R.color.fg_text_primary),
                textAlign = TextAlign.Center,
                style = typography.displayMedium
            )
            // The description has no vertical padding; its gap to the button comes from the
            // button's own vertical padding.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(R.dimen.keyline1_plus_8dp)),
                text = stringResource(description),
                color = colorResource(id = R.color.fg_text_secondary),
                textAlign = TextAlign.Center,
                style = typography.bodyMedium
            )
            // The button label's resource id is passed as `variant`; the button is inset by
            // keyline2 on each side.
            RoundedActionButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = dimensionResource(R.dimen.keyline2),
                        vertical = dimensionResource(R.dimen.input_spacing)
                    ),
                variant = buttonLabel,
                containerColor = MaterialTheme.colorScheme.primary,
                onClick = remember(null) { {} }
            )
        }
    }
}
