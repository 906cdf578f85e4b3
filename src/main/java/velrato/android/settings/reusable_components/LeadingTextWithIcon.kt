/*
 * Lays out an optional tinted icon followed by light-weight text in one row, both centred
 * vertically, with keyline1 padding at the start and bottom. The row is clickable only when a
 * handler is supplied, and the icon is drawn only when a drawable id is given. Both parts are
 * therefore opt-in, and the text alone is the minimal form.
 */
package velrato.android.settings.reusable_components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import velrato.android.compose.theme.typography
import velrato.android.virtuagym.pro.huxsport.R

/**
 * iconTint must be given even when iconRes is null; in that case it has no effect.
 */
@Composable
fun LeadingTextWithIcon(
    text: String,
    color: Color,
    iconRes: Int? = null,
    iconTint: Color,
    onClick: (() -> Unit)? = null,
) {
    Row(
        modifier = Modifier
            .padding(
                start = dimensionResource(R.dimen.keyline1),
                bottom = dimensionResource(R.dimen.keyline1),
            )
            .then(
                if (onClick != null) Modifier.clickable { onClick() }
                else Modifier
            ),
        horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
    ) {
        // When iconRes is null the text starts right at the keyline1 inset with no gap, because
        // the content_spacing padding belongs to the image.
        if (iconRes != null) {
            // A null contentDescription marks the icon as decorative, so accessibility services
            // read only the text; the tint fill replaces the drawable's own colors.
            Image(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                modifier = Modifier
                    .padding(
                        end = dimensionResource(R.dimen.content_spacing),
                    )
                    .size(dimensionResource(R.dimen.edit_text_icon_size))
                    .align(Alignment.CenterVertically),
                colorFilter = ColorFilter.tint(iconTint)
            )
        }
        Text(
            text = text,
            modifier = Modifier.align(Alignment.CenterVertically),
            color = color,
            fontWeight = FontWeight.Light,
            style = typography.bodyMedium,
        )
    }
}
