/*
 * Opens the image viewer activity for a post's images, starting at the tapped one. The URIs are
 * turned into strings and put in an ArrayList extra next to the selected index. The intent is
 * started through the view model's navigator, whose activity serves as the intent context.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.screen

import android.content.Intent
import android.net.Uri

import velrato.android.virtuagym.presentation.screen.imagedetail.ImageViewerActivity
import velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.model.PostDetailViewModel

class OpenImageViewerAction(
    private val viewModel: PostDetailViewModel,
    private val imageUris: List<Uri>,
    private val selectedIndex: Int
) : () -> Unit {
    override fun invoke() {
        val navigator = viewModel.navigator
        val context = navigator.activity
        val arrayListOf = arrayListOf<Uri>().apply {
            addAll(imageUris)
        }
        val intent = Intent(context, ImageViewerActivity::class.java).apply {
            // The Uris are sent as strings so that they fit a String ArrayList extra.
            putExtra(
                "extra_image_uris",
                ArrayList(arrayListOf.map { item -> item.toString() })
            )
            // selectedIndex is passed as is, with no bounds check against imageUris.
            putExtra("extra_selected_image_index", selectedIndex)
        }
        navigator.startActivity(intent)
    }
}
