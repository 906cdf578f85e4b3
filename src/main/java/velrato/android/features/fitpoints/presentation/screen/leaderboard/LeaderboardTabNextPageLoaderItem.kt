/*
 * Callable lazy list item that draws a full-width loader whose spinner is tinted with the text
 * color passed in.
 */
package velrato.android.features.fitpoints.presentation.screen.leaderboard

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

internal class LeaderboardTabNextPageLoaderItem(
    private val textColor: Color
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Padding comes before height, so the 40dp applies to the loader alone and the item is
        // 40dp plus the content_spacing dimension tall. For example, if content_spacing were 16dp,
        // the item would be 56dp tall.
        BrandAwareLoader(
            modifier = Modifier
                .padding(bottom = dimensionResource(R.dimen.content_spacing))
                .height(40.dp)
                .fillMaxWidth(),
            spinnerTint = textColor
        )
    }
}
