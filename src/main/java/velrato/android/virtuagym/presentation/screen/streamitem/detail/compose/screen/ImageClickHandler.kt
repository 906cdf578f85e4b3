/*
 * Handles a tap on one image in a list by opening the navigator's image viewer at the tapped
 * index, over all the image URIs.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.screen

import velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.model.PostDetailViewModel

class ImageClickHandler(
    val viewModel: PostDetailViewModel,
    val action: Int,
) : (List<String>, Int) -> Unit {

    /**
     * index goes first and the list second when passed on, and neither is range-checked here.
     */
    override fun invoke(imageUris: List<String>, index: Int) {
        when (action) {
            0 -> {
                viewModel.navigator.openImageViewer(index, imageUris)
            }
            else -> {
                viewModel.navigator.openImageViewer(index, imageUris)
            }
        }
    }
}
