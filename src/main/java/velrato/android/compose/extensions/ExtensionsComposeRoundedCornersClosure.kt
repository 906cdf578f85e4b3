/*
 * Composable Modifier transform that resolves a dimension resource to Dp during composition and
 * clips the content to a shape with that radius on all four corners.
 */
package velrato.android.compose.extensions

import androidx.annotation.DimenRes
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource

internal class ExtensionsComposeRoundedCornersClosure(
    @DimenRes val cornerRadiusRes: Int,
) : @Composable (Modifier) -> Modifier {
    @Composable
    override fun invoke(modifier: Modifier): Modifier =
        modifier.clip(RoundedCornerShape(dimensionResource(cornerRadiusRes)))
}
