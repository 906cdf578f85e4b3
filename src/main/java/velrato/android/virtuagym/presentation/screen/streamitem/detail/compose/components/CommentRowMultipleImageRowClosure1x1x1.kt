package velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Leading item of the multiple image row: an empty gap of [spacing] dp before the first image.
 */
internal class CommentRowMultipleImageRowClosure1x1x1(
    private val spacing: Float
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        Spacer(modifier = Modifier.width(Dp(spacing)))
    }
}
