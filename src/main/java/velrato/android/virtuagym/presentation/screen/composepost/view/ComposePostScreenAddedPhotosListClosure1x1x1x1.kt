/*
 * Shows one selected photo as a list item with a delete control. Deleting removes the photo at
 * this item's index from the view model's image list and writes back a copied state. The outer
 * modifier makes the item a 132dp square with end padding taken from the given dimension resource.
 * The inner modifier is sized and padded from keyline dimensions.
 */
package velrato.android.virtuagym.presentation.screen.composepost.view

import android.net.Uri
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import velrato.android.compose.components.AddedPhotoItem
import velrato.android.virtuagym.pro.huxsport.R

internal class ComposePostScreenAddedPhotosListClosure1x1x1x1(
    private val spacingId: Int,
    private val uri: Uri,
    private val viewModel: ComposePostViewModel,
    private val index: Int
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(receiver: LazyItemScope) {
        val paddingEndSize = Modifier.padding(end = dimensionResource(spacingId))
            .size(132.dp)
        val padding = Modifier.padding(dimensionResource(R.dimen.keyline1_minus_4dp))
            .size(dimensionResource(R.dimen.keyline1_plus_8dp))
        // Keyed on viewModel and index, so the callback is rebuilt only when the position or view
        // model changes. It reads state.value when tapped, not when composed.
        val deleteIconListener: () -> Unit = remember(viewModel, index) {
            {
                // Removes this photo from the selection.
                val images = viewModel.state.value.images.toMutableList()
                images.removeAt(index)
                // The new list goes in through copy, so the other state fields stay as they are.
                viewModel.setState(viewModel.state.value.copy(images = images))
            }
        }
        AddedPhotoItem(
            uri,
            deleteIconListener,
            paddingEndSize,
            padding
        )
    }
}
