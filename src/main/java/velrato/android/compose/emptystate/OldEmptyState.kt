package velrato.android.compose.emptystate

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import velrato.android.compose.button.RoundedActionButton
import velrato.android.compose.theme.typography
import velrato.android.virtuagym.pro.huxsport.R

/**
 * Empty state with optional button
 *
 * @param description description body of empty state
 * @param title Optional title above description
 * @param iconRes Drawable resource for icon, or null to not show icon
 * @param iconTint Color of icon in [iconRes] if [tintIcon] is true
 * @param iconWrapContent If false, icon is cropped into a 48x48dp element. If true, the icon is left its original size
 * @param tintIcon If true, icon is tinted with [iconTint]
 * @param spacious If true, the horizontal text padding is a single keyline
 * @param buttonText Optional button text string resource
 * @param buttonColor Optional color of button
 * @param onButtonClick callback for when button is clicked
 */
@Composable
fun OldEmptyState(
    modifier: Modifier = Modifier,
    description: String,
    title: String? = null,
    @DrawableRes iconRes: Int?,
    iconTint: Color,
    iconWrapContent: Boolean = false,
    tintIcon: Boolean = true,
    spacious: Boolean = false,
    @StringRes buttonText: Int? = null,
    buttonColor: Color? = Color.Red,
    onButtonClick: () -> Unit = {},
) {
    // Both text blocks share this value as start and end padding, so title and description stay
    // aligned; spacious swaps in a single keyline.
    val startPadding = if (spacious) {
        R.dimen.keyline1
    } else {
        R.dimen.keyline_2_minus_16dp
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null icon drops the image entirely, so the first text then carries the keyline top
        // padding.
        if (iconRes != null) {
            Image(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = if (iconWrapContent) {
                    Modifier.wrapContentSize()
                } else {
                    // Without wrap content the icon is forced to 48x48dp and ContentScale.Crop
                    // trims anything that does not fit that square.
                    Modifier.size(48.dp)
                },
                contentScale = ContentScale.Crop,
                colorFilter = if (tintIcon) {
                    ColorFilter.tint(
                        color = iconTint
                    )
                } else {
                    null
                }
            )
        }

        if (title != null) {
            Text(
                text = title,
                modifier = Modifier.padding(
                    start = dimensionResource(id = startPadding),
                    top = dimensionResource(id = R.dimen.keyline1),
                    end = dimensionResource(id = startPadding)
                ),
                color = colorResource(id = R.color.fg_text_primary),
                textAlign = TextAlign.Center,
                style = typography.bodyLarge.copy(fontWeight = FontWeight.Bold)
            )
        }

        Text(
            text = description,
            modifier = Modifier.padding(
                start = dimensionResource(id = startPadding),
                top = if (title == null) dimensionResource(id = R.dimen.keyline1) else 0.dp,
                end = dimensionResource(id = startPadding)
            ),
            color = colorResource(id = R.color.fg_text_secondary),
            textAlign = TextAlign.Center,
            style = typography.bodyMedium
        )

        // The button exists only when a text resource is given; buttonColor must then be non-null
        // or the non-null assertion throws.
        if (buttonText != null) {
            RoundedActionButton(
                modifier = Modifier.padding(top = dimensionResource(id = R.dimen.keyline1)),
                variant = buttonText,
                containerColor = buttonColor!!,
                onClick = onButtonClick
            )
        }
    }
}
