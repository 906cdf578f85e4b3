package velrato.android.virtuagym.presentation.screen.workout.editor.view

import android.content.Intent
import velrato.android.virtuagym.presentation.widget.imagepicker.ImagePickerController

/**
 * Handles the workout image strip: a tapped image becomes the only selected one, and the add item
 * lets the user pick an image from the gallery (the picked image comes back through the editor's
 * activity result).
 */
class JalsaRelActivityInitWorkoutImagesListClosure(val activity: JalsaRelActivity) : JalsaRelImagesAdapter.ClickListener {

    override fun onImageItemClick(holder: JalsaRelImagesAdapter.WorkoutImageViewHolder) {
        val clickedItem = holder.item
        val images = activity.presenter.getImagesModel().images
        for (item in images) {
            item.isSelected = item == clickedItem
        }
        activity.presenter.isDirty = true
        activity.setWorkoutImages(ArrayList<Any>(images))
    }

    override fun onAddImageClick() {
        activity.presenter.imagePickerController.pickFromGallery(object : ImagePickerController.ActivityStarter {
            override fun startActivityForResult(intent: Intent, requestCode: Int) {
                activity.startActivityForResult(intent, requestCode)
            }
        })
    }
}
