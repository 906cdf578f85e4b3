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
 * The loader item: centred in the whole box while the first page loads ([boxScope] given), or a
 * small row below the list while a further page loads (no box).
 */
@Composable
internal fun VisitDetailScreenVisitDetailScreenLoaderItemClosure(boxScope: BoxWithConstraintsScope?, color: Color) {
    val modifier = if (boxScope != null) {
        // The box scope is needed for maxHeight, which the lazy item scope does not provide.
        Modifier.height(boxScope.maxHeight).fillMaxWidth()
    } else {
        Modifier.fillMaxWidth().padding(16.dp)
    }
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // The colour is passed in by the caller rather than chosen here.
        BrandAwareLoader(spinnerTint = color)
    }
}
