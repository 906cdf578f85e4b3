package velrato.android.compose.emptystate

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import velrato.android.compose.theme.typography
import velrato.android.virtuagym.pro.huxsport.R

/*
 * The empty state of a list or screen: an icon or image, a title and/or a text, and optional
 * buttons, centred in a column. The screens call it in several forms (the overloads below); all of
 * them draw through EmptyStateContent.
 */

/**
 * Empty state with a title, a description, an optional image and up to two buttons, on
 * [backgroundColor].
 */
@Composable
fun EmptyState(
    modifier: Modifier = Modifier,
    title: String?,
    description: String?,
    @DrawableRes image: Int? = null,
    backgroundColor: Color = Color.Transparent,
    showPrimaryButton: Boolean = false,
    onPrimaryButtonClicked: () -> Unit = {},
    primaryButtonText: String? = null,
    showSecondaryButton: Boolean = false,
    onSecondaryButtonClicked: () -> Unit = {},
    secondaryButtonText: String? = null,
) {
    EmptyStateContent(
        modifier = modifier.background(backgroundColor),
        title = title,
        text = description,
        iconRes = image,
        iconTint = null,
        textColor = colorResource(R.color.fg_text_secondary),
        primaryButtonText = primaryButtonText.takeIf { showPrimaryButton },
        onPrimaryButtonClicked = onPrimaryButtonClicked,
        secondaryButtonText = secondaryButtonText.takeIf { showSecondaryButton },
        onSecondaryButtonClicked = onSecondaryButtonClicked,
    )
}

/**
 * The older form, with the parameters of [OldEmptyState] in the same order; it draws that one.
 */
@Composable
fun EmptyState(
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
    OldEmptyState(
        modifier = modifier,
        description = description,
        title = title,
        iconRes = iconRes,
        iconTint = iconTint,
        iconWrapContent = iconWrapContent,
        tintIcon = tintIcon,
        spacious = spacious,
        buttonText = buttonText,
        buttonColor = buttonColor,
        onButtonClick = onButtonClick,
    )
}

/**
 * A text under an icon tinted with [color]. The icon is given as [iconResId] or
 * [emptyStateIconRes], or as an untinted [image]. [emptyStateId] becomes the test tag of the
 * column; [addVerticalScroll] lets a long text scroll. [showAction] is accepted for the callers
 * that pass it; this form has no action of its own to show.
 */
@Composable
fun EmptyState(
    modifier: Modifier = Modifier,
    text: String,
    @DrawableRes iconResId: Int? = null,
    @DrawableRes emptyStateIconRes: Int? = null,
    color: Color = colorResource(R.color.fg_text_secondary),
    @DrawableRes image: Int? = null,
    emptyStateId: Long? = null,
    showAction: Boolean = false,
    addVerticalScroll: Boolean = false,
) {
    var columnModifier = modifier
    if (emptyStateId != null) {
        columnModifier = columnModifier.testTag("empty_state_$emptyStateId")
    }
    if (addVerticalScroll) {
        columnModifier = columnModifier.verticalScroll(rememberScrollState())
    }
    val tintedIcon = iconResId ?: emptyStateIconRes
    EmptyStateContent(
        modifier = columnModifier,
        title = null,
        text = text,
        iconRes = tintedIcon ?: image,
        iconTint = if (tintedIcon != null) color else null,
        textColor = colorResource(R.color.fg_text_secondary),
    )
}

/**
 * A [label] under an icon tinted with [iconTint].
 */
@Composable
fun EmptyState(
    modifier: Modifier = Modifier,
    label: String,
    @DrawableRes iconResId: Int,
    iconTint: Color,
) {
    EmptyStateContent(
        modifier = modifier,
        title = null,
        text = label,
        iconRes = iconResId,
        iconTint = iconTint,
        textColor = colorResource(R.color.fg_text_secondary),
    )
}

/**
 * A [message] in [textColor], under an optional icon ([iconResId] or [icon]) tinted with
 * [iconTint].
 */
@Composable
fun EmptyState(
    modifier: Modifier = Modifier,
    message: String,
    @DrawableRes iconResId: Int? = null,
    @DrawableRes icon: Int? = null,
    iconTint: Color = colorResource(R.color.fg_text_secondary),
    textColor: Color = colorResource(R.color.fg_text_secondary),
) {
    EmptyStateContent(
        modifier = modifier,
        title = null,
        text = message,
        iconRes = iconResId ?: icon,
        iconTint = iconTint,
        textColor = textColor,
    )
}

/**
 * The drawing shared by the forms above. A null [iconTint] leaves the icon in its own colours;
 * a null button text hides that button.
 */
@Composable
private fun EmptyStateContent(
    modifier: Modifier,
    title: String?,
    text: String?,
    @DrawableRes iconRes: Int?,
    iconTint: Color?,
    textColor: Color,
    primaryButtonText: String? = null,
    onPrimaryButtonClicked: () -> Unit = {},
    secondaryButtonText: String? = null,
    onSecondaryButtonClicked: () -> Unit = {},
) {
    val horizontalPadding = dimensionResource(R.dimen.keyline_2_minus_16dp)
    val spacing = dimensionResource(R.dimen.keyline1)
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (iconRes != null) {
            Image(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(48.dp),
                contentScale = ContentScale.Fit,
                colorFilter = iconTint?.let { ColorFilter.tint(it) },
            )
        }
        if (!title.isNullOrEmpty()) {
            Text(
                text = title,
                modifier = Modifier.padding(start = horizontalPadding, top = spacing, end = horizontalPadding),
                color = colorResource(R.color.fg_text_primary),
                textAlign = TextAlign.Center,
                style = typography.bodyLarge.copy(fontWeight = FontWeight.Bold),
            )
        }
        if (!text.isNullOrEmpty()) {
            Text(
                text = text,
                modifier = Modifier.padding(
                    start = horizontalPadding,
                    top = if (title.isNullOrEmpty()) spacing else 8.dp,
                    end = horizontalPadding,
                ),
                color = textColor,
                textAlign = TextAlign.Center,
                style = typography.bodyMedium,
            )
        }
        if (primaryButtonText != null) {
            Button(
                onClick = onPrimaryButtonClicked,
                modifier = Modifier.padding(top = spacing, start = horizontalPadding, end = horizontalPadding).fillMaxWidth(),
            ) {
                Text(text = primaryButtonText)
            }
        }
        if (secondaryButtonText != null) {
            OutlinedButton(
                onClick = onSecondaryButtonClicked,
                modifier = Modifier.padding(top = 8.dp, start = horizontalPadding, end = horizontalPadding).fillMaxWidth(),
            ) {
                Text(text = secondaryButtonText)
            }
        }
    }
}
