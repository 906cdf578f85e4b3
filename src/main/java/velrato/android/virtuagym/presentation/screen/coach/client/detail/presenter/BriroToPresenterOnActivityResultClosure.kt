/*
 * Image picker listener for the BriroTo presenter that hands each ready bitmap to a coroutine in
 * the presenter's scope.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.detail.presenter

import android.graphics.Bitmap
import velrato.android.virtuagym.presentation.widget.imagepicker.ImagePickerController
import kotlinx.coroutines.launch

class BriroToPresenterOnActivityResultClosure(
    val presenter: BriroToPresenter
) : ImagePickerController.Listener {
    override fun onBitmapReady(bitmap: Bitmap) {
        // The picked-image work runs as that closure, so cancelling the presenter's scope cancels
        // it.
        presenter.coroutineScope.launch(
            block = BriroToPresenterOnActivityResultOnImagePickedClosure1x1(presenter, bitmap)
        )
    }

    /**
     * A failed pick has no effect on this screen.
     */
    override fun onError() {
    }
}
