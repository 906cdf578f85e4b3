/*
 * Handles the profile image picked for the coach's account. onBitmapReady resizes the bitmap,
 * uploads it in the presenter's coroutine scope, saves the returned URL and refreshes the profile
 * card. onError shows the upload error on the presenter's view.
 */
package velrato.android.virtuagym.presentation.screen.coach.home.account.presenter

import android.graphics.Bitmap
import velrato.android.common.data.image.BitmapResizer
import velrato.android.features.habits.presentation.screen.detail.WidgetLambdaDispatcher
import velrato.android.virtuagym.presentation.screen.coach.client.select.model.CoachClientSelectFunction
import velrato.android.virtuagym.presentation.widget.imagepicker.ImagePickerController
import kotlinx.coroutines.launch

class CoachHomeAccountImageListener(private val presenter: CoachHomeAccountPresenter): ImagePickerController.Listener {

    override fun onBitmapReady(bitmap: Bitmap) {
        // Requires the bitmap resizer to be injected
        presenter.bitmapResizer
        // Resizing runs on the calling thread, before the coroutine starts.
        val resized = BitmapResizer.resize(bitmap)
        presenter.coroutineScope.launch {
            // A null result ends the launch block early, so nothing is saved and the card is not
            // refreshed.
            val url = presenter.userProfileImageInteractor.uploadImageAndHandleCallbacks(
                resized,
                { url: String -> WidgetLambdaDispatcher(29).invoke(url) },
                { error: String? -> CoachClientSelectFunction(presenter, 2).invoke(error) }
            ) ?: return@launch
            presenter.userProfileImageInteractor.saveProfileImageUrl(url)
            // Runs only after the URL is saved, so the card shows the new image.
            presenter.view.binding.coachUserProfileCard.refresh()
        }
    }

    override fun onError() {
        presenter.view.showUploadImageError()
    }
}
