/*
 * Renders an expandable card's header row as a composable lambda over ColumnScope. Its string,
 * colours and spacings are read from app resources during composition, so they follow the current
 * configuration.
 */
package velrato.android.compose.interactivecards

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import velrato.android.compose.theme.typography
import velrato.android.virtuagym.pro.huxsport.R

/**
 * Builds the card header: a full-width column on the primary screen background, with keyline
 * padding on every side except the bottom, showing the caller's [title]; a tap on it runs the
 * caller's [onClick].
 */
internal class ExpandableCardExpandableCardClosure(@StringRes val title: Int, val onClick: () -> Unit) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(scope: ColumnScope) {
        // Positional padding arguments are start, top, end and bottom, so the header's bottom edge
        // gets no padding and the inner box supplies the gap instead.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.bg_screen_primary))
                .padding(
                    dimensionResource(R.dimen.keyline1),
                    dimensionResource(R.dimen.keyline1),
                    dimensionResource(R.dimen.keyline1),
                    0.dp
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Padding comes before clickable in the chain, so the content_spacing gap below the
            // title lies outside the tap target and only the inner area responds to taps.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = dimensionResource(R.dimen.content_spacing))
                    .clickable(onClick = { onClick() }),
                contentAlignment = Alignment.TopStart
            ) {
                val modifier: Modifier = Modifier

                // The title sits at the vertical centre of the box's start edge, in green, on a
                // single line; label_spacing adds space under the text inside the tappable area.
                Text(
                    text = stringResource(title),
                    modifier = modifier
                        .padding(bottom = dimensionResource(R.dimen.label_spacing))
                        .align(Alignment.CenterStart),
                    color = colorResource(R.color.green),
                    maxLines = 1,
                    style = typography.bodyMedium
                )

                val modifier2: Modifier = Modifier.align(Alignment.CenterEnd)
            }
        }
    }
}
