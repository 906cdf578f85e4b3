/*
 * Draws a Material 3 center-aligned top app bar whose title is a rounded search text field, with a
 * navigation button on the left and an optional action on the right. The typed text lives in state
 * remembered inside this composable. Each edit updates that state and then passes the plain string
 * to onSearchChange. The keyboard's search action calls onSearchClicked, and gaining focus calls
 * onSearchFocus. The right-hand slot shows the action button when actionIcon is set, and otherwise
 * a spacer whose width depends on hintResId.
 */
package velrato.android.compose.topbar

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import velrato.android.compose.edittext.RoundedBackgroundEditText
import velrato.android.compose.theme.typography
import velrato.android.virtuagym.pro.huxsport.R

@Suppress("FunctionNaming")
@Composable
fun SearchBarTopBar(
    @DrawableRes actionIcon: Int? = null,
    enabled: Boolean,
    focusRequester: FocusRequester?,
    onActionClick: (() -> Unit)? = null,
    @DrawableRes searchIconResId: Int,
    onSearchChange: (String) -> Unit,
    onSearchClicked: () -> Unit = { },
    onSearchFocus: (() -> Unit)?,
    onNavigationIconClicked: () -> Unit,
    @StringRes hintResId: Int,
    @DrawableRes navigationIconResId: Int = R.drawable.ic_close,
    @ColorRes iconColorResId: Int = R.color.green,
    isLoading: Boolean = false,
) {
    // The query starts empty and survives recomposition, but not configuration changes, because it
    // uses remember rather than rememberSaveable; the caller gets the text only through
    // onSearchChange.
    val query = remember { mutableStateOf(TextFieldValue(text = "")) }

    // Keyed on onSearchChange so that a new callback from the caller rebuilds the lambda instead
    // of leaving the old one in use.
    val onQueryChanged = remember(onSearchChange) {
        { newQuery: TextFieldValue ->
            query.value = newQuery
            // Only the text is forwarded; the selection and composition parts of the
            // TextFieldValue stay internal.
            onSearchChange(newQuery.text)
        }
    }

    // Elevation 0 on the shadow leaves the bar without a drawn shadow, and the container takes the
    // bg_screen_primary color.
    CenterAlignedTopAppBar(
        title = {
            RoundedBackgroundEditText(
                enabled = enabled,
                isLoading = isLoading,
                focusRequester = focusRequester ?: FocusRequester(),
                placeholder = stringResource(id = hintResId),
                trailingContent = {
                    Icon(
                        painter = painterResource(id = searchIconResId),
                        contentDescription = "search_field_icon",
                        tint = colorResource(id = R.color.fg_text_secondary),
                    )
                },
                onValueChange = onQueryChanged,
                modifier = Modifier.onFocusChanged { if (it.isFocused) onSearchFocus?.invoke() },
                onImeAction = onSearchClicked,
                inputValue = query,
                textStyle = typography.bodyLarge.copy(
                    textAlign = TextAlign.Start,
                    color = colorResource(id = R.color.fg_text_primary)
                ),
                imeAction = ImeAction.Search,
                contentPadding = PaddingValues(horizontal = dimensionResource(id = R.dimen.content_spacing)),
            )
        },
        modifier = Modifier.shadow(elevation = 0.dp),
        navigationIcon = {
            IconButton(onClick = onNavigationIconClicked) {
                // The navigation icon always uses the navigation_icon tint; iconColorResId tints
                // only the right-hand action icon.
                Icon(
                    painter = painterResource(id = navigationIconResId),
                    contentDescription = "top_left_action",
                    tint = colorResource(id = R.color.navigation_icon)
                )
            }
        },
        actions = {
            if (actionIcon != null) {
                // If onActionClick is null, the button is still shown and clickable but does
                // nothing.
                IconButton(onClick = onActionClick ?: { }) {
                    Icon(
                        painter = painterResource(id = actionIcon),
                        contentDescription = "top_right_action",
                        tint = colorResource(id = iconColorResId)
                    )
                }
            } else if (hintResId != R.string.search) {
                // When hintResId is anything other than R.string.search, this spacer takes the
                // minimum interactive size, the space an icon button would occupy.
                Spacer(modifier = Modifier.minimumInteractiveComponentSize())
            } else {
                // With the R.string.search hint, the slot keeps only a content_spacing-wide gap.
                Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.content_spacing)))
            }
        },
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
            containerColor = colorResource(id = R.color.bg_screen_primary)
        ),
    )
}
