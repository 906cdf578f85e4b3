/*
 * Produces the item content for a loading row: a brand spinner that fills the width, is 40 dp tall
 * and is padded vertically by the content spacing dimension.
 */
package velrato.android.virtuagym.presentation.screen.profile.compose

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

/**
 * color is a packed Compose color value, which is converted through toULong into the spinner tint.
 */
internal fun UserProfileScreenPostsPageClosure1x1x4(color: Long): @Composable LazyItemScope.() -> Unit = {
    val itemScope = this
    BrandAwareLoader(
        modifier = Modifier.padding(vertical = dimensionResource(id = R.dimen.content_spacing)).height(height = 40.dp).fillMaxWidth(),
        spinnerTint = Color(color.toULong())
    )
}
