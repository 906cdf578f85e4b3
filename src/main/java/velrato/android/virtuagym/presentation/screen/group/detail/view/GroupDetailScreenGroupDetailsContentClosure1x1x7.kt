/*
 * Works as the content lambda of a lazy list item. When invoked, it draws a full-width box pushed
 * 150dp down from the item's top and centers a brand-aware spinner inside it, tinted with the
 * color supplied at construction.
 */
package velrato.android.virtuagym.presentation.screen.group.detail.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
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

/**
 * List item showing a centered loader while the group details are loading.
 */
internal class GroupDetailScreenGroupDetailsContentClosure1x1x7(private val color: Color) : @Composable (LazyItemScope) -> Unit {
    /**
     * The lazy item scope is accepted to match the lambda type, but layout here relies only on the
     * Box's own modifiers.
     */
    @Composable
    override operator fun invoke(scope: LazyItemScope) {
        // Bottom padding comes from the keyline1 dimension resource, so the space below the loader
        // follows the app's shared spacing, while the top offset stays fixed at 150dp.
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 0.dp,
                        top = 150.dp,
                        end = 0.dp,
                        bottom = dimensionResource(id = R.dimen.keyline1),
                    ),
            contentAlignment = Alignment.Center,
        ) {
            // The spinner fills the box, and the box's center alignment keeps it centered
            // horizontally within the row.
            BrandAwareLoader(
                modifier = Modifier.fillMaxSize(),
                spinnerTint = color,
            )
        }
    }
}
