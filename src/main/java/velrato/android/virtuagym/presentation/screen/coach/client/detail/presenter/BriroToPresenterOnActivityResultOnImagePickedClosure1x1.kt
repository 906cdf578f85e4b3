/*
 * Packages a presenter and a picked bitmap as a suspend coroutine block that, when launched,
 * passes the bitmap to onImageRetrieved.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.detail.presenter

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope

internal class BriroToPresenterOnActivityResultOnImagePickedClosure1x1(
    private val presenter: BriroToPresenter,
    private val bitmap: Bitmap
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        presenter.onImageRetrieved(bitmap)
    }
}
