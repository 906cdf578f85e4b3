/*
 * Draws a promotional banner with a pro badge image on the left, centred vertically, beside a
 * column holding a semibold title and a smaller subtitle. The title, subtitle and background
 * colour are resource IDs with defaults, so callers can reuse the layout with other texts or
 * colours. All spacing comes from shared dimension helpers, not literal values, except the badge's
 * own 32 by 20 dp size.
 */
package velrato.android.compose.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import velrato.android.compose.extensions.contentSpacing
import velrato.android.compose.extensions.keyline1Minus4Dp
import velrato.android.compose.extensions.keyline1Plus8Dp
import velrato.android.compose.theme.typography
import velrato.android.virtuagym.pro.huxsport.R

/**
 * The three Int parameters must be valid resource IDs, because they are resolved with
 * stringResource and colorResource during composition.
 */
@Composable
fun BecomeProCard(
    modifier: Modifier = Modifier,
    titleRes: Int = R.string.become_pro_become_pro,
    subtitleRes: Int = R.string.pro_promotion,
    backgroundColorRes: Int = R.color.bg_pro_yellow
) {
    // The background comes after the caller's modifier. Any padding the caller passes therefore
    // sits outside the coloured area.
    Row(
        modifier = modifier
            .background(colorResource(backgroundColorRes)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The row aligns children to the top, but this box overrides that with CenterVertically.
        // The badge is thus centred against the row height, which the text column sets.
        Box(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(horizontal = keyline1Plus8Dp())
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_pro_label_no_spacing),
                contentDescription = stringResource(R.string.pro),
                modifier = Modifier
                    .width(32.dp)
                    .height(20.dp)
            )
        }
        // The vertical padding sets the banner's height around the text. Only end padding is added
        // here, because the badge box's horizontal padding already separates the column from the
        // badge.
        Column(
            modifier = Modifier
                .padding(vertical = keyline1Minus4Dp())
                .padding(end = contentSpacing()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title copies bodyLarge and changes only the font weight to SemiBold.
            Text(
                text = stringResource(titleRes),
                style = typography.bodyLarge.copy(fontWeight = FontWeight.SemiBold)
            )
            Text(
                text = stringResource(subtitleRes),
                style = typography.bodySmall
            )
        }
    }
}
