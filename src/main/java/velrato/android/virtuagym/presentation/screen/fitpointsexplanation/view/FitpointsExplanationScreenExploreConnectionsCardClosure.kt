/*
 * A composable, written as a class that implements the (ColumnScope) -> Unit lambda type, fills a
 * card with one padded row. The row holds a bold label on the left and a 16 dp chevron on the
 * right, both tinted with contentColor. showWearables picks which of two string resources the
 * label shows.
 */
package velrato.android.virtuagym.presentation.screen.fitpointsexplanation.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import velrato.android.compose.extensions.keyline1
import velrato.android.compose.theme.typography
import velrato.android.virtuagym.pro.huxsport.R

/**
 * Card content of the explore connections card: a bold label and a chevron in one row.
 */
internal class FitpointsExplanationScreenExploreConnectionsCardClosure(
    val showWearables: Boolean,
    val contentColor: Color
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(scope: ColumnScope) {
        // The bare Modifier that each child builds on, so the row's keyline padding does not carry
        // over to the text or the icon.
        val companion: Modifier = Modifier
        val modifier = companion.padding(keyline1())
        val centerVertically = Alignment.CenterVertically
        Row(modifier, Arrangement.SpaceBetween, centerVertically) {
            // Weight 1 makes the label take all the width the icon leaves, which pins the chevron
            // to the row's end even when the label is short.
            val textModifier = companion.weight(1.0f)
            val text = stringResource(
                if (showWearables) R.string.explore_connections_wearables else R.string.explore_connections,
            )
            val style = typography.bodyMedium.copy(fontWeight = FontWeight.Bold)
            Text(text, textModifier, contentColor, style = style)

            val iconModifier = companion.size(Dp(16f))
            Icon(
                painterResource(R.drawable.ic_chevron_right_black),
                null,
                iconModifier,
                contentColor,
            )
        }
    }
}
