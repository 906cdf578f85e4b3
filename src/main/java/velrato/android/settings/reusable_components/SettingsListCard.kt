/*
 * Draws a list of settings options as one full-width, rounded, elevated card, with each option
 * rendered as a SettingsRow stacked in a column. A divider separates consecutive rows. The card's
 * padding, corner radius, background colour and elevation all come from app resources.
 */
package velrato.android.settings.reusable_components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import velrato.android.settings.models.SettingsOption
import velrato.android.virtuagym.pro.huxsport.R

@Composable
internal fun SettingsListCard(
    options: List<SettingsOption>,
    modifier: Modifier = Modifier,
) {
    // An empty options list still draws the card, just with nothing inside it.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(R.dimen.keyline1)),
        shape = RoundedCornerShape(dimensionResource(R.dimen.items_corner_radius)),
        colors = CardDefaults.cardColors(containerColor = colorResource(R.color.default_card_background)),
        elevation = CardDefaults.cardElevation(defaultElevation = dimensionResource(R.dimen.card_elevation)),
    ) {
        Column {
            // Destructuring matches SettingsOption's components by position, not by name, so
            // reordering that type's properties would silently pass values to the wrong
            // SettingsRow parameters.
            options.forEachIndexed { index, (
                icon,
                color,
                titleStringID,
                title,
                titleTextStyle,
                titleWeight,
                isRotating,
                isActive,
                hasExtraSpacing,
                onClick,
                trailing,
                bottomPart
                ) ->
                val titleText = if (titleStringID != null) stringResource(titleStringID) else title
                // The title comes from the string resource when titleStringID is non-null;
                // otherwise the plain title is passed through unchanged.
                SettingsRow(
                    icon = icon,
                    color = color,
                    title = titleText,
                    titleTextStyle = titleTextStyle,
                    titleWeight = titleWeight,
                    isRotating = isRotating,
                    isActive = isActive,
                    hasExtraSpacing = hasExtraSpacing,
                    onClick = onClick,
                    trailing = trailing,
                    bottomPart = bottomPart
                )

                // With three options, indices 0 and 1 give 3 > 1 and 3 > 2, which are true, while
                // index 2 gives 3 > 3, which is false. So there are two dividers and none below
                // the last row.
                val isNotFinalOption = options.size > index + 1

                if (isNotFinalOption) {
                    Divider(
                        modifier = Modifier.fillMaxWidth(),
                        color = colorResource(id = R.color.divider),
                    )
                }
            }
        }
    }
}
