/*
 * Lays a floating action button over a CollapsingToolbarScaffold inside one Box. The scaffold
 * fills the Box and the button is drawn after it, so the button sits on top of the body.
 */
package velrato.android.compose.collapsingscaffold

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FabPosition
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import velrato.android.virtuagym.pro.huxsport.R

/**
 * A [CollapsingToolbarScaffold] with a floating action button over the bottom of the body.
 */
@Composable
fun ToolbarWithFabScaffold(
    modifier: Modifier,
    state: CollapsingToolbarScaffoldState,
    toolbarModifier: Modifier = Modifier,
    enabled: Boolean = true,
    toolbar: @Composable CollapsingToolbarScope.() -> Unit,
    fab: @Composable () -> Unit,
    fabPosition: FabPosition = FabPosition.End,
    body: @Composable CollapsingToolbarScaffoldScope.() -> Unit,
) {
    Box(modifier = modifier) {
        // Only enabled is passed on, and setting it false also stops collapsing; scrolling keeps
        // its default.
        CollapsingToolbarScaffold(
            modifier = Modifier.fillMaxSize(),
            state = state,
            enabled = enabled,
            toolbarModifier = toolbarModifier,
            toolbar = toolbar,
            body = body,
        )
        Box(
            modifier = Modifier
                .align(if (fabPosition == FabPosition.Center) Alignment.BottomCenter else Alignment.BottomEnd)
                .padding(dimensionResource(R.dimen.keyline1)),
        ) {
            fab()
        }
    }
}
