/*
 * Holds the viewer's images and the index to open first; EMPTY has neither.
 */
package velrato.android.virtuagym.presentation.screen.imagedetail

data class ImageViewerState(
    val images: List<Any>,
    val preselectedImageIndex: Int,
) {
    companion object {
        val EMPTY = ImageViewerState(images = emptyList(), preselectedImageIndex = 0)
    }
}
