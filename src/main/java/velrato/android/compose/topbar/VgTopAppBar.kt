/*
 * Draws a Material 3 top app bar whose navigation button, title block, shadow and container colour
 * all come from parameters. It first builds a navigation-icon slot and a title slot as composable
 * lambdas, then passes them to CenterAlignedTopAppBar or TopAppBar depending on centerAligned.
 * Both bars receive the same slots, actions and shadow modifier. The navigation slot prefers the
 * ImageVector over the drawable resource. The title slot draws nothing unless a title is given.
 */
package velrato.android.compose.topbar

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import velrato.android.compose.theme.typography
import velrato.android.virtuagym.pro.huxsport.R
import java.util.Locale

@Composable
fun VgTopAppBar(
    modifier: Modifier = Modifier,
    title: String? = null,
    /**
     * Subtitle shown under the title.
     */
    subtitle: String? = null,
    allCaps: Boolean = false,
    @ColorRes titleColorRes: Int = R.color.fg_text_primary,
    icon: ImageVector? = null,
    @DrawableRes iconRes: Int? = R.drawable.ic_arrow_back_white_24dp,
    @ColorRes navigationColorRes: Int = R.color.navigation_icon,
    elevated: Boolean = false,
    containerColor: Color = colorResource(R.color.bg_screen_primary),
    centerAligned: Boolean = false,
    actions: @Composable RowScope.() -> Unit = {},
    leadingContent: (@Composable RowScope.() -> Unit)? = null,
    onBackNavigationButtonClicked: () -> Unit
) {
    // Elevation is applied as a shadow on the modifier, not through the bar colours, so false
    // gives 0.dp and no visible shadow.
    val elevation = if (elevated) 4.dp else 0.dp
    // When both icon and iconRes are set, only the vector is shown. When both are null, the slot
    // stays empty and this bar offers no way to call onBackNavigationButtonClicked.
    val navigationIcon: @Composable () -> Unit = {
        if (icon != null) {
            IconButton(onClick = onBackNavigationButtonClicked) {
                Icon(
                    imageVector = icon,
                    contentDescription = "top_left_action",
                    tint = colorResource(navigationColorRes)
                )
            }
        } else if (iconRes != null) {
            IconButton(
                onClick = onBackNavigationButtonClicked
            ) {
                Icon(
                    painter = painterResource(iconRes),
                    contentDescription = "top_left_action",
                    tint = colorResource(navigationColorRes)
                )
            }
        }
    }
    val titleContent: @Composable () -> Unit = {
        title?.also {
            // The whole row depends on a non-null title, so a subtitle or leadingContent passed
            // without a title is never shown.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // leadingContent is invoked with the Row as its receiver, which places it to the
                // left of the text column.
                leadingContent?.invoke(this)
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Uppercasing uses Locale.ROOT so the result does not depend on the device
                    // language, for example "settings" becomes "SETTINGS". The subtitle is never
                    // uppercased.
                    Text(
                        text = if (allCaps) it.uppercase(Locale.ROOT) else it,
                        color = colorResource(titleColorRes),
                        fontWeight = FontWeight.Bold,
                        style = typography.headlineMedium,
                    )
                    subtitle?.also {
                        // The subtitle sits below the title, separated by the label_spacing
                        // dimension, in the secondary text colour and a lighter weight.
                        Text(
                            text = it,
                            modifier = Modifier.padding(top = dimensionResource(id = R.dimen.label_spacing)),
                            color = colorResource(R.color.fg_text_secondary),
                            fontWeight = FontWeight.Normal,
                            style = typography.bodyMedium,
                        )
                    }
                }
            }
        }
    }

    // The two branches differ only in the bar type and its matching colour defaults, so container
    // colour and shadow behave the same either way.
    if (centerAligned) {
        CenterAlignedTopAppBar(
            title = titleContent,
            modifier = modifier.shadow(elevation),
            navigationIcon = navigationIcon,
            actions = actions,
            colors = TopAppBarDefaults.centerAlignedTopAppBarColors(containerColor = containerColor)
        )
    } else {
        TopAppBar(
            title = titleContent,
            modifier = modifier.shadow(elevation),
            navigationIcon = navigationIcon,
            actions = actions,
            colors = TopAppBarDefaults.topAppBarColors(containerColor = containerColor)
        )
    }
}
