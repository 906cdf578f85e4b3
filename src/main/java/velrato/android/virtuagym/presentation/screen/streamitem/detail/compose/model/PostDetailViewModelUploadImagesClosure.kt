/*
 * Uploads the picked image uris of the post one by one and returns, in pick order, the server
 * filenames of the uploads that succeeded.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.model

import velrato.android.common.domain.api.ApiResult
import velrato.android.common.extensions.decodeBitmapFromContext
import kotlinx.coroutines.CoroutineScope

// Uploads every selected image and collects the filenames of the successful uploads.
internal class PostDetailViewModelUploadImagesClosure(
    private val viewModel: PostDetailViewModel
) : suspend (CoroutineScope) -> List<String> {

    override suspend fun invoke(scope: CoroutineScope): List<String> {
        // The fullscreen loader is switched on before the first upload; nothing in this closure
        // switches it off again.
        viewModel.setState(viewModel.state.value.copy(showFullscreenLoader = true))
        val filenames = ArrayList<String>()
        for (uri in viewModel.state.value.images) {
            val bitmap = uri.decodeBitmapFromContext(viewModel.activity)
            val result = viewModel.imageApiRepository.uploadImage(bitmap)
            // A failed upload is skipped without any error, so three picks with one failure give
            // two filenames.
            if (result is ApiResult.Success) {
                filenames.add(result.data.result.filename)
            }
        }
        return filenames
    }
}
