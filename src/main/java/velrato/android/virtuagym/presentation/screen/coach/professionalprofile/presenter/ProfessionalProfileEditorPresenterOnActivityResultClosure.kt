/*
 * Handles a picked profile image: it clears the current picture, shows a loader, shrinks the
 * bitmap with BitmapResizer and uploads it on the presenter's coroutine scope. On success the
 * returned filename is stored on the presenter and displayed, so the next saveProfile sends it.
 */
package velrato.android.virtuagym.presentation.screen.coach.professionalprofile.presenter

import android.graphics.Bitmap
import android.view.View
import velrato.android.common.data.image.BitmapResizer
import velrato.android.common.domain.api.ApiResult
import velrato.android.virtuagym.presentation.widget.imagepicker.ImagePickerController
import kotlinx.coroutines.launch

class ProfessionalProfileEditorPresenterOnActivityResultClosure (
        val presenter: ProfessionalProfileEditorPresenter
) : ImagePickerController.Listener {
    override fun onBitmapReady(bitmap: Bitmap) {
        val activity = presenter.view
        activity.binding.profilePicture.setImageDrawable(null)
        activity.binding.pictureLoader.visibility = View.VISIBLE
        val scaledBitmap = BitmapResizer.resize(bitmap)
        presenter.coroutineScope.launch {
            when (val apiResult = presenter.userProfileImageInteractor.imageApiRepository.uploadImage(scaledBitmap)) {
                is ApiResult.Success -> {
                    presenter.profileImageFilename = apiResult.data.result.filename
                    presenter.view.displayProfileImage(apiResult.data.result.filename)
                }
                is ApiResult.Error -> {
                    // On failure the stored filename is left unchanged.
                    presenter.view.displayProfileImage("")
                }
                // Loading needs no action here.
                ApiResult.Loading -> {
                }
            }
        }
    }

    override fun onError() {
        // No-op
    }
}
