package velrato.android.compose.emptystate

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource

import velrato.android.virtuagym.pro.huxsport.R

/**
 * A wrapper for [EmptyState] that uses a white background.
 *
 * @param title Title of the empty state.
 * @param description Description of the empty state.
 * @param image Optional empty state image.
 * @param showPrimaryButton Whether the primary button is shown.
 * @param onPrimaryButtonClicked Invoked when the primary button is clicked.
 * @param primaryButtonText Text of the primary button.
 * @param showSecondaryButton Whether the secondary button is shown.
 * @param onSecondaryButtonClicked Invoked when the secondary button is clicked.
 * @param secondaryButtonText Text of the secondary button.
 */
@Composable
fun BrandedEmptyState(
    modifier: Modifier = Modifier,
    title: String?,
    description: String?,
    @DrawableRes image: Int? = null,
    showPrimaryButton: Boolean = false,
    onPrimaryButtonClicked: () -> Unit = {},
    primaryButtonText: String? = null,
    showSecondaryButton: Boolean = false,
    onSecondaryButtonClicked: () -> Unit = {},
    secondaryButtonText: String? = null
) {
    // Every argument is forwarded unchanged. Only the background is fixed to the always_white
    // color, so callers of this wrapper cannot choose another background. The button flags and
    // texts are passed through as given, so EmptyState decides what happens when a button is shown
    // without text.
    EmptyState(
        modifier = modifier,
        title = title,
        description = description,
        image = image,
        backgroundColor = colorResource(R.color.always_white),
        showPrimaryButton = showPrimaryButton,
        onPrimaryButtonClicked = onPrimaryButtonClicked,
        primaryButtonText = primaryButtonText,
        showSecondaryButton = showSecondaryButton,
        onSecondaryButtonClicked = onSecondaryButtonClicked,
        secondaryButtonText = secondaryButtonText
    )
}
