/*
 * Draws the offline placeholder: an EmptyState with the no-network text and icon, tinted with the
 * given colour. It uses the same full-height, centred box as the no-visits item.
 */
package velrato.android.visit_history.screen.visits.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import velrato.android.compose.emptystate.EmptyState
import velrato.android.compose.loader.BrandAwareLoader
import velrato.android.virtuagym.pro.huxsport.R

/**
 * The offline item. Sizing to maxHeight centres the message on screen even though it lives inside
 * a lazy list item.
 */
@Composable
internal fun VisitDetailScreenVisitDetailScreenOfflineItemClosure(boxScope: BoxWithConstraintsScope, color: Color) {
    // The loader item, when given a box, uses the same height and width modifiers, so the loading,
    // offline and no-visits states all occupy the same space.
    Box(
        modifier = Modifier
            .height(boxScope.maxHeight)
            .fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        // Only the tint varies with the caller; the text and icon are fixed resources.
        EmptyState(
            text = stringResource(R.string.error_no_network_connection),
            iconResId = R.drawable.ic_no_network_empty_state,
            color = color,
        )
    }
}
