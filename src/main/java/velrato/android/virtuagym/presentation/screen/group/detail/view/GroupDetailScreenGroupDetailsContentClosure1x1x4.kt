/*
 * Draws the empty-state item of a lazy list: a box that fills the available size, is pushed down
 * by the keyline2 dimension and centres an EmptyState whose text and image come from the state's
 * noContentReason.
 */
package velrato.android.virtuagym.presentation.screen.group.detail.view

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import velrato.android.compose.emptystate.EmptyState
import velrato.android.virtuagym.presentation.screen.group.detail.model.GroupDetailState
import velrato.android.virtuagym.pro.huxsport.R

internal class GroupDetailScreenGroupDetailsContentClosure1x1x4(
    private val state: GroupDetailState,
    private val color: Color,
    private val showAction: Boolean
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        Box(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(top = dimensionResource(R.dimen.keyline2)),
            contentAlignment = Alignment.Center
        ) {
            with(state.noContentReason) {
                EmptyState(
                    text = stringResource(textResId!!),
                    image = imageResId!!,
                    color = color,
                    showAction = showAction,
                    addVerticalScroll = !showAction
                )
            }
        }
    }
}
