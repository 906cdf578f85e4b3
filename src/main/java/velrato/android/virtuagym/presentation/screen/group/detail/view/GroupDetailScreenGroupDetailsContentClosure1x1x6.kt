/*
 * Shows a full-width loading spinner as a lazy-list item, tinted with the colour it is built with.
 */
package velrato.android.virtuagym.presentation.screen.group.detail.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import velrato.android.compose.loader.BrandAwareLoader
import velrato.android.virtuagym.pro.huxsport.R

internal class GroupDetailScreenGroupDetailsContentClosure1x1x6(
    private val color: Color
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        BrandAwareLoader(
            modifier = Modifier.Companion
                .padding(vertical = dimensionResource(R.dimen.content_spacing))
                .height(40.dp)
                .fillMaxWidth(),
            spinnerTint = color
        )
    }
}
