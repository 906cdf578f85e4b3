/*
 * Renders a lazy-list loading item: a brand-aware spinner, tinted with the given colour, centred
 * in a full-width box. The box has a fixed 60dp top gap and keyline bottom padding.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import velrato.android.compose.loader.BrandAwareLoader
import velrato.android.virtuagym.pro.huxsport.R

internal class PostDetailScreenPostDetailScreenClosure10x2x1x2x3(
    private val color: Color
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // Uses the same padding and centring as the empty-state item in this package, so both
        // placeholders sit in the same spot in the list.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 60.dp, bottom = dimensionResource(R.dimen.keyline1)),
            contentAlignment = Alignment.Center,
        ) {
            BrandAwareLoader(spinnerTint = color)
        }
    }
}
